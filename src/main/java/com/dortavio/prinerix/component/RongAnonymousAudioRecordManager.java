package com.dortavio.prinerix.component;

import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.view.View;

import app.rong.callback.AnonymousAudioFocusListener;
import app.rong.callback.AnonymousCleanupTask;
import app.rong.callback.AnonymousCleanupTaskB;
import app.rong.callback.AnonymousCleanupTaskC;
import app.rong.callback.AnonymousCleanupTaskD;
import app.rong.callback.AnonymousPhoneStateListener;
import app.rong.callback.AudioStateMessageTask;
import app.rong.callback.MediaSendCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioStateMessage;
import io.rong.imlib.model.Conversation;
import io.rong.message.VoiceMessage;

/**
 * Records a voice message in an anonymous (discussion) chat while the user holds the talk button,
 * and sends it to the conversation when kept. It is a small state machine driven by events: idle,
 * recording, will-cancel and the last-seconds countdown.
 */
public class RongAnonymousAudioRecordManager extends BaseAudioRecordManager<RongAnonymousAudioRecordManager> {
    public static final String TAG = "RongAnonymousAudioRecordManager";

    private static RongAnonymousAudioRecordManager instance;

    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongAnonymousAudioRecordManager() {
        super(TAG, "voice");
    }

    public static RongAnonymousAudioRecordManager getInstance() {
        if (instance == null) {
            instance = new RongAnonymousAudioRecordManager();
        }
        return instance;
    }

    // ---- static bridges for the state tasks ----

    /**
     * Ends the gesture: the manager is idle again and accepts a new recording.
     */
    public static void notifyStopped(RongAnonymousAudioRecordManager manager) {
        manager.currentState = manager.idleState;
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
        this.conversationType = conversationType;
        this.targetId = targetId;
        beginRecord(rootView);
    }

    /**
     * Ends any recording at once and drops it, e.g. when the chat screen goes away.
     */
    public void destroyRecord() {
        setState(EVENT_ABORT);
    }

    public void handleStateMessage(AudioStateMessage message) {
        dispatch(message);
    }

    public void setState(int event) {
        dispatch(event);
    }

    // ---- recording ----

    @Override
    protected AudioManager.OnAudioFocusChangeListener newAudioFocusListener() {
        return new AnonymousAudioFocusListener(this);
    }

    @Override
    protected PhoneStateListener newPhoneStateListener() {
        return new AnonymousPhoneStateListener(this);
    }

    /**
     * Keeps the recording by sending the file to the conversation as a voice message; sending clears
     * the path, so a second call sends nothing.
     */
    @Override
    protected void keepAudioFile() {
        if (audioPath == null || targetId == null) {
            return;
        }
        int duration = (int) Math.min(RECORD_INTERVAL, Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000));
        VoiceMessage content = VoiceMessage.obtain(audioPath, duration);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, content);
        RongIM.getInstance().sendMessage(message, null, null, new MediaSendCallback(this));
        audioPath = null;
    }

    // ---- states ----

    @Override
    protected RecordingState<RongAnonymousAudioRecordManager> newRecordingState() {
        return new RecordStateCallback(this);
    }

    @Override
    protected CancelState<RongAnonymousAudioRecordManager> newCancelState() {
        return new RecordCallback(this);
    }

    @Override
    protected TimerState<RongAnonymousAudioRecordManager> newTimerState() {
        return new RecordFinishCallback(this);
    }

    /**
     * Recording: the send event sends or drops the file.
     */
    public static class RecordStateCallback extends RecordingState<RongAnonymousAudioRecordManager> {
        public RecordStateCallback(RongAnonymousAudioRecordManager manager) {
            super(manager);
        }

        @Override
        protected void onRelease(boolean tooShort) {
            // The recorder stops at once; the send event sends or drops the file 500 ms
            // later.
            manager.mainHandler.postDelayed(new AudioStateMessageTask(this, tooShort), 500);
        }

        @Override
        protected void onAbort() {
            manager.mainHandler.post(new AnonymousCleanupTaskB(this));
        }
    }

    /**
     * Finger above the cancel line: the manager is idle again once the posted cleanup has run.
     */
    public static class RecordCallback extends CancelState<RongAnonymousAudioRecordManager> {
        public RecordCallback(RongAnonymousAudioRecordManager manager) {
            super(manager);
        }

        @Override
        protected void onDrop(int event) {
            manager.mainHandler.post(new AnonymousCleanupTask(this));
        }
    }

    /**
     * The last 10 seconds: the limit or a release sends the recording to the conversation.
     */
    public static class RecordFinishCallback extends TimerState<RongAnonymousAudioRecordManager> {
        public RecordFinishCallback(RongAnonymousAudioRecordManager manager) {
            super(manager);
        }

        @Override
        protected void onFinish() {
            manager.stopRecorder();
            manager.keepAudioFile();
            manager.mainHandler.post(new AnonymousCleanupTaskC(this));
        }

        @Override
        protected void onAbort() {
            manager.mainHandler.post(new AnonymousCleanupTaskD(this));
        }
    }
}
