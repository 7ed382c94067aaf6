/*
 * Click handler that closes a prompt window and then has RongAudioPlugin request an audio call,
 * using the plugin, fragment and extension captured at construction.
 */
package app.rong.callback;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortavio.prinerix.component.RongAudioPlugin;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

import io.rong.imkit.RongExtension;

public class AudioCallClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final RongExtension extension;
    public final PromptWindow window;
    public final RongAudioPlugin plugin;

    public AudioCallClickListener(RongAudioPlugin plugin, PromptWindow window, Fragment fragment, RongExtension extension) {
        this.plugin = plugin;
        this.window = window;
        this.fragment = fragment;
        this.extension = extension;
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed before the request, so the prompt is already closed when the
        // call request starts.
        this.window.dismiss();
        RongAudioPlugin.requestAudioCall(this.plugin, this.fragment, this.extension);
    }
}
