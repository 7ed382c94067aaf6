/*
 * Click handler that finishes the registration activity it holds, which closes that screen when
 * tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class RegisterCloseClick implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterCloseClick(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
