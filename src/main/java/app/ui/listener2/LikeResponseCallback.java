/*
 * Handles the reply to a like sent from a discover card. On success it shows a toast, schedules
 * the match dialog when the user's been_like flag is 1, and tells LogicDiscover the user was
 * added. On failure it shows the server message.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.UserDiscoverAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.tlink.prinerix.R;

public class LikeResponseCallback implements IResponse<Integer> {
    public final UserDiscoverClickListener listener;
    public final View view;

    public LikeResponseCallback(UserDiscoverClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onResponse(String state, String message, Integer response) {
        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            // 匹配成功
            if (UserDiscoverAdapter.getUsers(listener.adapter).get(listener.position).getBeen_like() == 1) {
                // Posting on the tapped view runs the dialog on the UI thread 500 ms later, after
                // this method and its toast have run.
                view.postDelayed(new MatchSuccessRunnable(this), 500);
            }
            XToast.showSuccess(UserDiscoverAdapter.getContext(listener.adapter).getString(R.string.str_liked_success));

            // The user is looked up again through the click listener's position, so this reads
            // whatever the adapter's list holds when the reply arrives.
            LogicDiscover.getInstance().notifyUserAdded(-1, UserDiscoverAdapter.getUsers(listener.adapter).get(listener.position));
        } else {
            XToast.showError(message);
        }
    }
}
