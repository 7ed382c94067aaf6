/*
 * Turns the user-detail dropdown's selected position into an action: toggling block, opening a
 * complaint about the shown user, or opening an appraise dialog.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.dialog.AppraiseDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class UserDetailMenuListener implements LogicDropMenu.IDropdownResponse {

    public final UserDetailActivity activity;

    public UserDetailMenuListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int option) {
        if (option == 0) {
            UserDetailActivity.toggleBlockFromOutside(activity);
        } else if (option == 1) {
            Intent i = new Intent(activity, ComplaintActivity.class);
            // The complaint screen gets the account id as a decimal string under "source_id" and
            // category 4 under "cat".
            i.putExtra("source_id", Long.toString(UserDetailActivity.getUserInfo(activity).getAccount_id()));
            i.putExtra("cat", 4);
            activity.startActivity(i);
        } else if (option == 2) {
            final AppraiseDialog dialog = new AppraiseDialog(activity);
            dialog.setUserInfo(UserDetailActivity.getUserInfo(activity));
            // The dismiss listener gets this listener and the dialog, so on close it can check the
            // dialog and reach the activity.
            dialog.setOnDismissListener(new AppraiseDismissListener(this, dialog));
            dialog.show();
        }
    }

}
