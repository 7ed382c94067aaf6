/*
 * Sends the typed text through the extension's click listener: it reads the edit text, clears it,
 * and then hands the text to onSendToggleClick.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousExtension;

public class SendToggleClickListener implements View.OnClickListener {
    public final RongAnonymousExtension extension;

    public SendToggleClickListener(RongAnonymousExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onClick(View v) {
        String content = RongAnonymousExtension.getEditText(extension).getText().toString();
        // The field is cleared before the callback and even when no listener is set, so the text
        // is dropped if nothing receives it.
        RongAnonymousExtension.getEditText(extension).setText("");
        if (RongAnonymousExtension.getExtensionClickListener(extension) != null)
            RongAnonymousExtension.getExtensionClickListener(extension).onSendToggleClick(v, content);
    }
}
