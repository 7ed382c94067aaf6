/*
 * Click handler that finishes the friend dynamics activity passed to its constructor, which closes
 * that screen when tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCDynamicFriendActivity;

public class SCDynamicFriendCloseClick implements View.OnClickListener {
    public final SCDynamicFriendActivity activity;

    public SCDynamicFriendCloseClick(SCDynamicFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
