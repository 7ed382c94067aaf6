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

import app.rong.callback.AudioStateRunnable;
import app.rong.callback.CallStateRecordListener;
import app.rong.callback.PaomianFinishTask;
import app.rong.callback.PaomianResetTask;
import app.rong.callback.PaomianStopTask;
import app.rong.callback.RecordAudioFocusListener;
import app.rong.callback.RecordingResetRunnable;

import io.rong.common.RLog;
import io.rong.imkit.manager.AudioStateMessage;

import java.io.File;

/**
 * Records the voice of a bottle (paomian) while the user holds the talk button. It is a small state
 * machine driven by events: idle, recording, will-cancel and the last-seconds countdown. A kept
 * recording stays in getRecordedAudio() for the paomian screen to upload.
 */
public class PaomianAudioRecordManager implements Handler.Callback {
    public static final String TAG = "PaomianAudioRecordManager";

    public static final int EVENT_TRIGGER = 1;
    public static final int EVENT_SAMPLING = 2;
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

    private static PaomianAudioRecordManager instance;

    public final IdleState idleState = new IdleState(this);
    public final AudioStateOwner recordingState = new AudioStateOwner(this);
    public final RecordingCallback cancelState = new RecordingCallback(this);
    public final RecordResetOwner timerState = new RecordResetOwner(this);

    private AudioState currentState = idleState;
    private final Handler mainHandler = new Handler(Looper.getMainLooper(), this);
    private Context context;
    private View rootView;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    private PhoneStateListener phoneStateListener;
    private MediaRecorder mediaRecorder;
    private PopupWindow recordWindow;
    private TextView stateText;
    private Uri audioPath;
    private Uri recordedAudio;
    private long startTime;
    private int duration;

    public static PaomianAudioRecordManager getInstance() {
        if (instance == null) {
            instance = new PaomianAudioRecordManager();
        }
        return instance;
    }

    // ---- static bridges for the state tasks ----

    /**
     * Stops the recorder and keeps its file as the recorded audio.
     */
    public static void finishRecording(PaomianAudioRecordManager manager) {
        manager.stopRecorder();
        manager.keepAudioFile();
    }

    public static void resetRecording(PaomianAudioRecordManager manager) {
        manager.destroyView();
        manager.currentState = manager.idleState;
    }

    public static void releaseRecorder(PaomianAudioRecordManager manager) {
        manager.stopRecorder();
    }

    public static void clearState(PaomianAudioRecordManager manager) {
        manager.destroyView();
    }

    public static AudioManager getAudioManager(PaomianAudioRecordManager manager) {
        return manager.audioManager;
    }

    public static AudioManager.OnAudioFocusChangeListener getAudioFocusListener(PaomianAudioRecordManager manager) {
        return manager.audioFocusListener;
    }

    public static AudioManager.OnAudioFocusChangeListener setAudioFocusListener(PaomianAudioRecordManager manager, AudioManager.OnAudioFocusChangeListener listener) {
        manager.audioFocusListener = listener;
        return listener;
    }

    public static Handler getMainHandler(PaomianAudioRecordManager manager) {
        return manager.mainHandler;
    }

    // ---- public API ----

    public void startRecord(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext().getApplicationContext();
        sendEmptyMessage(EVENT_TRIGGER);
    }

    public void willCancelRecord() {
        sendEmptyMessage(EVENT_WILL_CANCEL);
    }

    public void continueRecord() {
        sendEmptyMessage(EVENT_CONTINUE);
    }

    public void stopRecord() {
        sendEmptyMessage(EVENT_RELEASE);
    }

    public AudioState getCurrentState() {
        return currentState;
    }

    /**
     * True while the finger is above the cancel line, so releasing drops the recording.
     */
    public boolean isCanceled() {
        return currentState == cancelState;
    }

    /**
     * The last kept recording, or null before any.
     */
    public Uri getRecordedAudio() {
        return recordedAudio;
    }

    public Uri getAudioUri() {
        return recordedAudio;
    }

    /**
     * Length of the last kept recording in seconds.
     */
    public int getDuration() {
        return duration;
    }

    public void sendMessage(AudioStateMessage message) {
        currentState.handleMessage(message);
    }

    public void sendEmptyMessage(int event) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = event;
        currentState.handleMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = msg.what;
        message.obj = msg.obj;
        currentState.handleMessage(message);
        return true;
    }

    // ---- recording ----

    private void startRecorder() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioFocusListener != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        audioFocusListener = new RecordAudioFocusListener(this);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            phoneStateListener = new CallStateRecordListener(this);
            try {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                // Without the phone-state permission a ringing phone does not end the recording.
                RLog.e(TAG, "listen call state", e);
                phoneStateListener = null;
            }
        }
        try {
            File dir = new File(context.getCacheDir(), "paomian");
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
            RLog.e(TAG, "startRec", e);
            mediaRecorder = null;
        }
        startTime = SystemClock.elapsedRealtime();
        // Ticks start 10 s before the limit; the limit itself ends the recording.
        mainHandler.sendEmptyMessageDelayed(EVENT_TICKER, (RECORD_INTERVAL - 10) * 1000L);
    }

    private void stopRecorder() {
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
                    RLog.e(TAG, "stop listening call state", e);
                }
            }
            phoneStateListener = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                RLog.e(TAG, "stopRec", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void keepAudioFile() {
        if (audioPath == null) {
            return;
        }
        recordedAudio = audioPath;
        duration = (int) Math.min(RECORD_INTERVAL, (SystemClock.elapsedRealtime() - startTime) / 1000);
        audioPath = null;
    }

    private void deleteAudioFile() {
        if (audioPath != null) {
            new File(audioPath.getPath()).delete();
            audioPath = null;
        }
    }

    private boolean isTooShort() {
        return SystemClock.elapsedRealtime() - startTime < MIN_RECORD_TIME;
    }

    // ---- recording window ----

    private void showView() {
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
            RLog.e(TAG, "showView", e);
        }
        setStateText(R.string.rc_voice_rec);
    }

    private void setStateText(int resId) {
        if (stateText != null) {
            stateText.setText(resId);
        }
    }

    private void destroyView() {
        if (recordWindow != null) {
            recordWindow.dismiss();
            recordWindow = null;
        }
        stateText = null;
    }

    // ---- states ----

    public abstract static class AudioState {
        public final PaomianAudioRecordManager manager;

        protected AudioState(PaomianAudioRecordManager manager) {
            this.manager = manager;
        }

        public abstract void handleMessage(AudioStateMessage message);
    }

    public static class IdleState extends AudioState {
        public IdleState(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(TAG, "IdleState handleMessage : " + message.what);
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
    public static class AudioStateOwner extends AudioState {
        public AudioStateOwner(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(TAG, "RecordState handleMessage : " + message.what);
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
                    // The recorder stops and the file is kept at once, so it is complete when the
                    // screen uploads it 500 ms later (the screen sends every release that was not
                    // cancelled; a too-short one only gets the "too short" text as well).
                    manager.stopRecorder();
                    manager.keepAudioFile();
                    manager.mainHandler.postDelayed(new AudioStateRunnable(this, tooShort), 500);
                    manager.currentState = manager.sendingState;
                    break;
                case EVENT_TICKER:
                    manager.currentState = manager.timerState;
                    manager.timerState.handleMessage(message);
                    break;
                case EVENT_ABORT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.mainHandler.post(new PaomianFinishTask(this));
                    manager.currentState = manager.idleState;
                    break;
                default:
                    break;
            }
        }
    }

    public final SendingState sendingState = new SendingState(this);

    /**
     * Waits for the send event: obj true keeps the file, false drops it.
     */
    public static class SendingState extends AudioState {
        public SendingState(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(TAG, "SendingState handleMessage : " + message.what);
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
    public static class RecordingCallback extends AudioState {
        public RecordingCallback(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(TAG, "CancelState handleMessage : " + message.what);
            switch (message.what) {
                case EVENT_CONTINUE:
                    manager.setStateText(R.string.rc_voice_rec);
                    manager.currentState = manager.recordingState;
                    break;
                case EVENT_RELEASE:
                case EVENT_ABORT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.mainHandler.post(new PaomianStopTask(this));
                    manager.currentState = manager.idleState;
                    break;
                case EVENT_TIME_OUT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.mainHandler.post(new PaomianResetTask(this));
                    manager.currentState = manager.idleState;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The last 10 seconds: the window counts down, and the limit or a release keeps the recording.
     */
    public static class RecordResetOwner extends AudioState {
        public RecordResetOwner(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(TAG, "TimerState handleMessage : " + message.what);
            switch (message.what) {
                case EVENT_TICKER:
                    long left = RECORD_INTERVAL - (SystemClock.elapsedRealtime() - manager.startTime) / 1000;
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
                    manager.mainHandler.post(new RecordingResetRunnable(this));
                    break;
                case EVENT_ABORT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.destroyView();
                    manager.currentState = manager.idleState;
                    break;
                default:
                    break;
            }
        }
    }
}
