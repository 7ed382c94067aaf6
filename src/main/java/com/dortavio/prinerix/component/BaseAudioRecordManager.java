package com.dortavio.prinerix.component;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imkit.manager.AudioStateMessage;

import java.io.File;

/**
 * Records a voice while the user holds the talk button. It is a small state machine driven by
 * events: idle, recording, will-cancel and the last-seconds countdown, then sending, which keeps or
 * drops the file. This class holds the recorder, the file, the recording window, audio focus and the
 * countdown; a subclass says what keeping a recording means and what each state does when a
 * recording ends (M is the subclass itself, so each state's manager has the subclass's type).
 */
public abstract class BaseAudioRecordManager<M extends BaseAudioRecordManager<M>> implements Handler.Callback {
    public static final int EVENT_TRIGGER = 1;
    public static final int EVENT_WILL_CANCEL = 3;
    public static final int EVENT_CONTINUE = 4;
    public static final int EVENT_RELEASE = 5;
    public static final int EVENT_ABORT = 6;
    public static final int EVENT_TIME_OUT = 7;
    public static final int EVENT_TICKER = 8;
    public static final int EVENT_SEND_FILE = 9;

    /**
     * Longest recording in seconds; the countdown shows for its last 10 seconds.
     */
    public static final int RECORD_INTERVAL = 60;
    /**
     * Recordings shorter than this, in milliseconds, are dropped as too short.
     */
    public static final int MIN_RECORD_TIME = 1000;

    protected final String tag;
    private final String voiceDir;

    public final IdleState<M> idleState = new IdleState<>(self());
    public final RecordingState<M> recordingState = newRecordingState();
    public final CancelState<M> cancelState = newCancelState();
    public final TimerState<M> timerState = newTimerState();
    public final SendingState<M> sendingState = new SendingState<>(self());

    protected AudioState<M> currentState = idleState;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper(), this);
    private Context context;
    private View rootView;
    protected AudioManager audioManager;
    protected AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private PhoneStateListener phoneStateListener;
    private MediaRecorder mediaRecorder;
    private PopupWindow recordWindow;
    protected TextView stateText;
    protected Uri audioPath;
    protected long startTime;

    /**
     * @param tag      log tag of the subclass
     * @param voiceDir folder under the cache dir that holds the recorded files
     */
    protected BaseAudioRecordManager(String tag, String voiceDir) {
        this.tag = tag;
        this.voiceDir = voiceDir;
    }

    // The states below are made while this base is constructed: they only keep the manager.

    protected abstract RecordingState<M> newRecordingState();

    protected abstract CancelState<M> newCancelState();

    protected abstract TimerState<M> newTimerState();

    protected abstract AudioManager.OnAudioFocusChangeListener newAudioFocusListener();

    protected abstract PhoneStateListener newPhoneStateListener();

    /**
     * Keeps the recorded file (the send event with true, and the subclass's own ends of a recording).
     */
    protected abstract void keepAudioFile();

    @SuppressWarnings("unchecked")
    private M self() {
        // Every subclass is declared as X extends BaseAudioRecordManager<X>.
        return (M) this;
    }

    // ---- static bridges for the state tasks ----

    public static void releaseRecorder(BaseAudioRecordManager<?> manager) {
        manager.stopRecorder();
    }

    public static void clearState(BaseAudioRecordManager<?> manager) {
        manager.destroyView();
    }

    public static AudioManager getAudioManager(BaseAudioRecordManager<?> manager) {
        return manager.audioManager;
    }

    // ---- public API ----

    public void willCancelRecord() {
        dispatch(EVENT_WILL_CANCEL);
    }

    public void continueRecord() {
        dispatch(EVENT_CONTINUE);
    }

    public void stopRecord() {
        dispatch(EVENT_RELEASE);
    }

    public AudioState<M> getCurrentState() {
        return currentState;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = msg.what;
        message.obj = msg.obj;
        currentState.handleMessage(message);
        return true;
    }

    /**
     * Starts recording; rootView hosts the recording window.
     */
    protected void beginRecord(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext().getApplicationContext();
        dispatch(EVENT_TRIGGER);
    }

    protected void dispatch(AudioStateMessage message) {
        currentState.handleMessage(message);
    }

    protected void dispatch(int event) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = event;
        currentState.handleMessage(message);
    }

    // ---- recording ----

    protected void startRecorder() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        audioFocusListener = newAudioFocusListener();
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            phoneStateListener = newPhoneStateListener();
            try {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                // Without the phone-state permission a ringing phone does not end the recording.
                RLog.e(tag, "listen call state", e);
                phoneStateListener = null;
            }
        }
        try {
            File dir = new File(context.getCacheDir(), voiceDir);
            dir.mkdirs();
            File file = new File(dir, SystemClock.elapsedRealtime() + ".voice");
            audioPath = Uri.fromFile(file);
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            RLog.e(tag, "startRec", e);
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            mediaRecorder = null;
        }
        startTime = SystemClock.elapsedRealtime();
        // Ticks start 10 s before the limit; the limit itself ends the recording.
        mainHandler.sendEmptyMessageDelayed(EVENT_TICKER, (RECORD_INTERVAL - 10) * 1000L);
    }

    protected void stopRecorder() {
        mainHandler.removeMessages(EVENT_TICKER);
        mainHandler.removeMessages(EVENT_TIME_OUT);
        if (audioManager != null && audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioFocusListener = null;
        }
        if (phoneStateListener != null && context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                } catch (SecurityException e) {
                    RLog.e(tag, "stop listening call state", e);
                }
            }
            phoneStateListener = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                RLog.e(tag, "stopRec", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    protected void deleteAudioFile() {
        if (audioPath != null) {
            new File(audioPath.getPath()).delete();
            audioPath = null;
        }
    }

    /**
     * Stops the recorder and deletes its file.
     */
    protected void dropRecording() {
        stopRecorder();
        deleteAudioFile();
    }

    protected boolean isTooShort() {
        return SystemClock.elapsedRealtime() - startTime < MIN_RECORD_TIME;
    }

    /**
     * Whole seconds left before the time limit; 0 or less once it is reached.
     */
    protected long secondsLeft() {
        return RECORD_INTERVAL - (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    // ---- recording window ----

    protected void showView() {
        if (rootView == null) {
            return;
        }
        stateText = new TextView(rootView.getContext());
        stateText.setBackgroundColor(0xAA000000);
        stateText.setTextColor(0xFFFFFFFF);
        stateText.setGravity(Gravity.CENTER);
        int size = (int) (rootView.getResources().getDisplayMetrics().density * 150);
        stateText.setMinimumWidth(size);
        stateText.setMinimumHeight(size);
        recordWindow = new PopupWindow(stateText, size, size);
        try {
            recordWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            RLog.e(tag, "showView", e);
        }
        setStateText(R.string.rc_voice_rec);
    }

    protected void setStateText(int resId) {
        if (stateText != null) {
            stateText.setText(resId);
        }
    }

    protected void destroyView() {
        if (recordWindow != null) {
            recordWindow.dismiss();
            recordWindow = null;
        }
        stateText = null;
    }

    // ---- states ----

    public abstract static class AudioState<M extends BaseAudioRecordManager<M>> {
        public final M manager;

        protected AudioState(M manager) {
            this.manager = manager;
        }

        public abstract void handleMessage(AudioStateMessage message);
    }

    public static class IdleState<M extends BaseAudioRecordManager<M>> extends AudioState<M> {
        public IdleState(M manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(manager.tag, "IdleState handleMessage : " + message.what);
            if (message.what == EVENT_TRIGGER) {
                manager.showView();
                manager.startRecorder();
                manager.currentState = manager.recordingState;
            }
        }
    }

    /**
     * Recording: a release keeps the recording (or drops it when too short) and the file is settled
     * 500 ms later, while the "too short" text is shown.
     */
    public abstract static class RecordingState<M extends BaseAudioRecordManager<M>> extends AudioState<M> {
        protected RecordingState(M manager) {
            super(manager);
        }

        /**
         * After a release has stopped the recorder: settles the file, then the manager waits in the
         * sending state.
         */
        protected abstract void onRelease(boolean tooShort);

        /**
         * After an abort has stopped the recorder and deleted its file.
         */
        protected abstract void onAbort();

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(manager.tag, "RecordState handleMessage : " + message.what);
            switch (message.what) {
                case EVENT_WILL_CANCEL:
                    manager.setStateText(R.string.rc_voice_cancel);
                    manager.currentState = manager.cancelState;
                    break;
                case EVENT_RELEASE:
                    boolean tooShort = manager.isTooShort();
                    if (tooShort) {
                        manager.setStateText(R.string.rc_voice_short);
                    }
                    manager.stopRecorder();
                    onRelease(tooShort);
                    manager.currentState = manager.sendingState;
                    break;
                case EVENT_TICKER:
                    manager.currentState = manager.timerState;
                    manager.timerState.handleMessage(message);
                    break;
                case EVENT_ABORT:
                    manager.dropRecording();
                    onAbort();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Waits for the send event: obj true keeps the file, false drops it.
     */
    public static class SendingState<M extends BaseAudioRecordManager<M>> extends AudioState<M> {
        public SendingState(M manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(manager.tag, "SendingState handleMessage : " + message.what);
            if (message.what == EVENT_SEND_FILE) {
                if (message.obj instanceof Boolean && (Boolean) message.obj) {
                    manager.keepAudioFile();
                } else {
                    manager.deleteAudioFile();
                }
                manager.destroyView();
                manager.currentState = manager.idleState;
            }
        }
    }

    /**
     * Finger above the cancel line: releasing drops the recording, moving back resumes it.
     */
    public abstract static class CancelState<M extends BaseAudioRecordManager<M>> extends AudioState<M> {
        protected CancelState(M manager) {
            super(manager);
        }

        /**
         * After a release, an abort or the time limit (the event) has stopped the recorder and
         * deleted its file.
         */
        protected abstract void onDrop(int event);

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(manager.tag, "CancelState handleMessage : " + message.what);
            switch (message.what) {
                case EVENT_CONTINUE:
                    manager.setStateText(R.string.rc_voice_rec);
                    manager.currentState = manager.recordingState;
                    break;
                case EVENT_TICKER:
                    if (manager.secondsLeft() <= 0) {
                        manager.mainHandler.sendEmptyMessage(EVENT_TIME_OUT);
                    } else {
                        manager.mainHandler.sendEmptyMessageDelayed(EVENT_TICKER, 1000);
                    }
                    break;
                case EVENT_RELEASE:
                case EVENT_ABORT:
                case EVENT_TIME_OUT:
                    manager.dropRecording();
                    onDrop(message.what);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The last 10 seconds: the window counts down, and the limit or a release keeps the recording.
     */
    public abstract static class TimerState<M extends BaseAudioRecordManager<M>> extends AudioState<M> {
        protected TimerState(M manager) {
            super(manager);
        }

        /**
         * A release or the time limit: keeps the recording.
         */
        protected abstract void onFinish();

        /**
         * After an abort has stopped the recorder and deleted its file.
         */
        protected abstract void onAbort();

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(manager.tag, "TimerState handleMessage : " + message.what);
            switch (message.what) {
                case EVENT_TICKER:
                    long left = manager.secondsLeft();
                    if (left <= 0) {
                        manager.mainHandler.sendEmptyMessage(EVENT_TIME_OUT);
                    } else {
                        if (manager.stateText != null) {
                            manager.stateText.setText(String.valueOf(left));
                        }
                        manager.mainHandler.sendEmptyMessageDelayed(EVENT_TICKER, 1000);
                    }
                    break;
                case EVENT_WILL_CANCEL:
                    manager.setStateText(R.string.rc_voice_cancel);
                    manager.currentState = manager.cancelState;
                    break;
                case EVENT_RELEASE:
                case EVENT_TIME_OUT:
                    onFinish();
                    break;
                case EVENT_ABORT:
                    manager.dropRecording();
                    onAbort();
                    break;
                default:
                    break;
            }
        }
    }
}
