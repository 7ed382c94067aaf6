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

import app.rong.callback.AnonymousAudioFocusListener;
import app.rong.callback.AnonymousCleanupTask;
import app.rong.callback.AnonymousCleanupTaskB;
import app.rong.callback.AnonymousCleanupTaskC;
import app.rong.callback.AnonymousCleanupTaskD;
import app.rong.callback.AnonymousPhoneStateListener;
import app.rong.callback.AudioStateMessageTask;
import app.rong.callback.MediaSendCallback;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioStateMessage;
import io.rong.imlib.model.Conversation;
import io.rong.message.VoiceMessage;

import java.io.File;

/**
 * Records a voice message in an anonymous (discussion) chat while the user holds the talk button,
 * and sends it to the conversation when kept. It is a small state machine driven by events: idle,
 * recording, will-cancel and the last-seconds countdown.
 */
public class RongAnonymousAudioRecordManager implements Handler.Callback {
    public static final String TAG = "RongAnonymousAudioRecordManager";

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

    private static RongAnonymousAudioRecordManager instance;

    public final IdleState idleState = new IdleState(this);
    public final RecordStateCallback recordingState = new RecordStateCallback(this);
    public final RecordCallback cancelState = new RecordCallback(this);
    public final RecordFinishCallback timerState = new RecordFinishCallback(this);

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
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long startTime;

    public static RongAnonymousAudioRecordManager getInstance() {
        if (instance == null) {
            instance = new RongAnonymousAudioRecordManager();
        }
        return instance;
    }

    // ---- static bridges for the state tasks ----

    public static void releaseRecorder(RongAnonymousAudioRecordManager manager) {
        manager.stopRecorder();
    }

    public static void clearState(RongAnonymousAudioRecordManager manager) {
        manager.destroyView();
    }

    /**
     * Ends the gesture: the manager is idle again and accepts a new recording.
     */
    public static void notifyStopped(RongAnonymousAudioRecordManager manager) {
        manager.currentState = manager.idleState;
    }

    public static AudioManager getAudioManager(RongAnonymousAudioRecordManager manager) {
        return manager.audioManager;
    }

    public static AudioManager.OnAudioFocusChangeListener getFocusListener(RongAnonymousAudioRecordManager manager) {
        return manager.audioFocusListener;
    }

    public static AudioManager.OnAudioFocusChangeListener setFocusListener(RongAnonymousAudioRecordManager manager, AudioManager.OnAudioFocusChangeListener listener) {
        manager.audioFocusListener = listener;
        return listener;
    }

    public static Handler getHandler(RongAnonymousAudioRecordManager manager) {
        return manager.mainHandler;
    }

    // ---- public API ----

    /**
     * Starts recording a voice message for the given conversation; rootView hosts the recording
     * window.
     */
    public void startRecord(View rootView, Conversation.ConversationType conversationType, String targetId) {
        this.rootView = rootView;
        this.context = rootView.getContext().getApplicationContext();
        this.conversationType = conversationType;
        this.targetId = targetId;
        setState(EVENT_TRIGGER);
    }

    public void willCancelRecord() {
        setState(EVENT_WILL_CANCEL);
    }

    public void continueRecord() {
        setState(EVENT_CONTINUE);
    }

    public void stopRecord() {
        setState(EVENT_RELEASE);
    }

    /**
     * Ends any recording at once and drops it, e.g. when the chat screen goes away.
     */
    public void destroyRecord() {
        setState(EVENT_ABORT);
    }

    public AudioState getCurrentState() {
        return currentState;
    }

    public void handleStateMessage(AudioStateMessage message) {
        currentState.handleMessage(message);
    }

    public void setState(int event) {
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
        audioFocusListener = new AnonymousAudioFocusListener(this);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            phoneStateListener = new AnonymousPhoneStateListener(this);
            try {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                // Without the phone-state permission a ringing phone does not end the recording.
                RLog.e(TAG, "listen call state", e);
                phoneStateListener = null;
            }
        }
        try {
            File dir = new File(context.getCacheDir(), "voice");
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

    /**
     * Sends the recorded file to the conversation as a voice message; sending clears the path, so a
     * second call sends nothing.
     */
    private void sendAudioFile() {
        if (audioPath == null || targetId == null) {
            return;
        }
        int duration = (int) Math.min(RECORD_INTERVAL, Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000));
        VoiceMessage content = VoiceMessage.obtain(audioPath, duration);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, content);
        RongIM.getInstance().sendMessage(message, null, null, new MediaSendCallback(this));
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
        public final RongAnonymousAudioRecordManager manager;

        protected AudioState(RongAnonymousAudioRecordManager manager) {
            this.manager = manager;
        }

        public abstract void handleMessage(AudioStateMessage message);
    }

    public static class IdleState extends AudioState {
        public IdleState(RongAnonymousAudioRecordManager manager) {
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
    public static class RecordStateCallback extends AudioState {
        public RecordStateCallback(RongAnonymousAudioRecordManager manager) {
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
                    // The recorder stops at once; the send event sends or drops the file 500 ms
                    // later.
                    manager.stopRecorder();
                    manager.mainHandler.postDelayed(new AudioStateMessageTask(this, tooShort), 500);
                    manager.currentState = manager.sendingState;
                    break;
                case EVENT_TICKER:
                    manager.currentState = manager.timerState;
                    manager.timerState.handleMessage(message);
                    break;
                case EVENT_ABORT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.mainHandler.post(new AnonymousCleanupTaskB(this));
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
        public SendingState(RongAnonymousAudioRecordManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(AudioStateMessage message) {
            RLog.d(TAG, "SendingState handleMessage : " + message.what);
            if (message.what == EVENT_SEND_FILE) {
                if (message.obj instanceof Boolean && (Boolean) message.obj) {
                    manager.sendAudioFile();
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
    public static class RecordCallback extends AudioState {
        public RecordCallback(RongAnonymousAudioRecordManager manager) {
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
                    manager.mainHandler.post(new AnonymousCleanupTask(this));
                    break;
                case EVENT_TIME_OUT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.mainHandler.post(new AnonymousCleanupTask(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The last 10 seconds: the window counts down, and the limit or a release keeps the recording.
     */
    public static class RecordFinishCallback extends AudioState {
        public RecordFinishCallback(RongAnonymousAudioRecordManager manager) {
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
                    manager.stopRecorder();
                    manager.sendAudioFile();
                    manager.mainHandler.post(new AnonymousCleanupTaskC(this));
                    break;
                case EVENT_ABORT:
                    manager.stopRecorder();
                    manager.deleteAudioFile();
                    manager.mainHandler.post(new AnonymousCleanupTaskD(this));
                    break;
                default:
                    break;
            }
        }
    }
}
