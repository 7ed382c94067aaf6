package com.dortavio.prinerix.component;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.view.View;

import app.rong.callback.AudioStateRunnable;
import app.rong.callback.CallStateRecordListener;
import app.rong.callback.PaomianFinishTask;
import app.rong.callback.PaomianResetTask;
import app.rong.callback.PaomianStopTask;
import app.rong.callback.RecordAudioFocusListener;
import app.rong.callback.RecordingResetRunnable;

import io.rong.imkit.manager.AudioStateMessage;

/**
 * Records the voice of a bottle (paomian) while the user holds the talk button. It is a small state
 * machine driven by events: idle, recording, will-cancel and the last-seconds countdown. A kept
 * recording stays in getRecordedAudio() for the paomian screen to upload.
 */
public class PaomianAudioRecordManager extends BaseAudioRecordManager<PaomianAudioRecordManager> {
    public static final String TAG = "PaomianAudioRecordManager";

    private static PaomianAudioRecordManager instance;

    private Uri recordedAudio;
    private int duration;

    public PaomianAudioRecordManager() {
        super(TAG, "paomian");
    }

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
        beginRecord(rootView);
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
        dispatch(message);
    }

    public void sendEmptyMessage(int event) {
        dispatch(event);
    }

    // ---- recording ----

    @Override
    protected AudioManager.OnAudioFocusChangeListener newAudioFocusListener() {
        return new RecordAudioFocusListener(this);
    }

    @Override
    protected PhoneStateListener newPhoneStateListener() {
        return new CallStateRecordListener(this);
    }

    @Override
    protected void keepAudioFile() {
        if (audioPath == null) {
            return;
        }
        recordedAudio = audioPath;
        duration = (int) Math.min(RECORD_INTERVAL, (SystemClock.elapsedRealtime() - startTime) / 1000);
        audioPath = null;
    }

    // ---- states ----

    @Override
    protected RecordingState<PaomianAudioRecordManager> newRecordingState() {
        return new AudioStateOwner(this);
    }

    @Override
    protected CancelState<PaomianAudioRecordManager> newCancelState() {
        return new RecordingCallback(this);
    }

    @Override
    protected TimerState<PaomianAudioRecordManager> newTimerState() {
        return new RecordResetOwner(this);
    }

    /**
     * Recording: the file is kept as soon as the recorder stops.
     */
    public static class AudioStateOwner extends RecordingState<PaomianAudioRecordManager> {
        public AudioStateOwner(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        protected void onRelease(boolean tooShort) {
            // The recorder stops and the file is kept at once, so it is complete when the
            // screen uploads it 500 ms later (the screen sends every release that was not
            // cancelled; a too-short one only gets the "too short" text as well).
            manager.keepAudioFile();
            manager.mainHandler.postDelayed(new AudioStateRunnable(this, tooShort), 500);
        }

        @Override
        protected void onAbort() {
            manager.mainHandler.post(new PaomianFinishTask(this));
            manager.currentState = manager.idleState;
        }
    }

    /**
     * Finger above the cancel line: the manager is idle at once when the recording is dropped.
     */
    public static class RecordingCallback extends CancelState<PaomianAudioRecordManager> {
        public RecordingCallback(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        protected void onDrop(int event) {
            if (event == EVENT_TIME_OUT) {
                manager.mainHandler.post(new PaomianResetTask(this));
            } else {
                manager.mainHandler.post(new PaomianStopTask(this));
            }
            manager.currentState = manager.idleState;
        }
    }

    /**
     * The last 10 seconds: the limit or a release keeps the recording as the recorded audio.
     */
    public static class RecordResetOwner extends TimerState<PaomianAudioRecordManager> {
        public RecordResetOwner(PaomianAudioRecordManager manager) {
            super(manager);
        }

        @Override
        protected void onFinish() {
            manager.mainHandler.post(new RecordingResetRunnable(this));
        }

        @Override
        protected void onAbort() {
            manager.destroyView();
            manager.currentState = manager.idleState;
        }
    }
}
