/*
 * Mirrors audio playback in the PaomianReceivedDialog voice icon. While playing, the icon shows
 * the given AnimationDrawable and runs it. When playback stops or completes, the icon reverts to
 * the static rc_ic_voice_receive image.
 */
package app.dialog.callback;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;

import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.tlink.prinerix.R;

import io.rong.imkit.manager.IAudioPlayListener;

public class ReceivedVoicePlayListener implements IAudioPlayListener {

    public final PaomianReceivedDialog dialog;
    public final AnimationDrawable drawable;

    public ReceivedVoicePlayListener(PaomianReceivedDialog dialog, AnimationDrawable drawable) {
        this.dialog = dialog;
        this.drawable = drawable;
    }

    @Override
    public void onStart(Uri uri) {
        // With a null drawable the icon is cleared and the start call is skipped.
        PaomianReceivedDialog.getVoiceIcon(dialog).setImageDrawable(drawable);
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onStop(Uri uri) {
        // Stop and complete run the same reset, so either end of playback leaves the icon idle.
        PaomianReceivedDialog.getVoiceIcon(dialog).setImageResource(R.drawable.rc_ic_voice_receive);
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public void onComplete(Uri uri) {
        PaomianReceivedDialog.getVoiceIcon(dialog).setImageResource(R.drawable.rc_ic_voice_receive);
        if (drawable != null) {
            drawable.stop();
        }
    }
}
