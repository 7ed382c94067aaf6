/*
 * Closes the extension's menu container and brings the input bar back, using the input style the
 * extension currently holds.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousExtension;

public class ExtensionHideClickListener implements View.OnClickListener {
    public final RongAnonymousExtension extension;

    public ExtensionHideClickListener(RongAnonymousExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onClick(View v) {
        RongAnonymousExtension.setMenuContainerVisibility(extension, View.GONE);
        // Passing the stored style reshows the bar in its previous mode rather than a default one.
        RongAnonymousExtension.setInputBarVisibility(extension, View.VISIBLE, RongAnonymousExtension.getInputStyle(extension));
    }
}
