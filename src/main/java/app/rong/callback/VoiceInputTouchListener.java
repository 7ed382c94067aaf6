/*
 * Forwards every touch on the voice input toggle to the extension's click listener. It always
 * returns false, so the view still handles the event itself.
 */
package app.rong.callback;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousExtension;

public class VoiceInputTouchListener implements View.OnTouchListener {
    public final RongAnonymousExtension extension;

    public VoiceInputTouchListener(RongAnonymousExtension extension) {
        this.extension = extension;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (RongAnonymousExtension.getExtensionClickListener(extension) != null)
            RongAnonymousExtension.getExtensionClickListener(extension).onVoiceInputToggleTouch(v, event);

        return false;
    }
}
