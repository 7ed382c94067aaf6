// Stand-in for the RongIM kit's AudioPlayManager: the speaker is a device, so this keeps the playing
// uri and fires the listener (onStart on start, onStop on stop or when another clip starts); there is no sound.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() { return INSTANCE; }

    public void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        stopPlay();
        playingUri = uri;
        listener = playListener;
        if (listener != null) listener.onStart(uri);
    }

    public void stopPlay() {
        Uri uri = playingUri;
        IAudioPlayListener l = listener;
        playingUri = null;
        listener = null;
        if (uri != null && l != null) l.onStop(uri);
    }

    public boolean isPlaying() { return playingUri != null; }

    public Uri getPlayingUri() { return playingUri; }

    public boolean isInNormalMode(Context context) { return true; }

    public boolean isInVOIPMode(Context context) { return false; }
}
