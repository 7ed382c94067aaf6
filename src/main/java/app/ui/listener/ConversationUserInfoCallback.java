/*
 * Applies a fetched user profile to the conversation screen. It records block flags from the
 * result code, stores the new profile and refreshes the message list. It then schedules a delayed
 * refresh, and fetches answer details when the profile has a positive answer id.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.ConversationActivity;

public class ConversationUserInfoCallback implements IResponse<UserInfo> {

    public final ConversationActivity activity;
    public ConversationUserInfoCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String code, String message, UserInfo info) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        // The block flags are set on the profile held before this response, which a non-null info
        // then replaces.
        if (TextUtils.equals(code, "BLACK_FORBIDDEN")) {
            if (ConversationActivity.getUserInfo(activity) != null) {
                ConversationActivity.getUserInfo(activity).setIsblack(true);
            }
        } else if (TextUtils.equals(code, "BEEN_BLACK_FORBIDDEN")) {
            if (ConversationActivity.getUserInfo(activity) != null) {
                ConversationActivity.getUserInfo(activity).setIsbeenblack(true);
            }
        }

        if (info != null) {
            ConversationActivity.setUserInfo(activity, info);
        }

        if (ConversationActivity.getFragment(activity) != null && ConversationActivity.getFragment(activity).getMessageAdapter() != null) {
            ConversationActivity.getFragment(activity).getMessageAdapter().notifyDataSetChanged();
        }

        // The refresh runs 888 ms later on the title view's message queue, whether or not answers
        // are fetched afterwards.
        activity.mTitleTv.postDelayed(new ConversationRefreshRunnable2(this), 888);

        if (ConversationActivity.getUserInfo(activity).getAnswer_id() <= 0) {
            return;
        }

        //fetch answers
        BTSweet.getInstance().fetchAnswerDetail(ConversationActivity.getUserInfo(activity).getAnswer_id(), new ConversationMessageResponse(this));
    }

}
