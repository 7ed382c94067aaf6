/*
 * Applies an anonymous post chat's details to the conversation screen: the partner's avatar, both
 * like hearts, and a redraw of the message list. When both sides like each other, a match dialog
 * is scheduled. The dialog and the history load are each posted 500 ms later on the title view, so
 * both run on the UI thread after this update.
 */
package app.ui.listener;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

public class ConversationResponse implements IResponse<PostChat> {
    public final ConversationAnonymousActivity activity;

    public ConversationResponse(ConversationAnonymousActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, PostChat chat) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        // A null chat leaves the screen untouched and also skips the history load.
        if (chat != null) {
            Glide.with(activity).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(chat.getTo_avatar())).into(activity.mHeadTaIv);
            activity.mBeLikeIv.setImageResource(chat.isBeen_like() ? R.drawable.sc_ic_heart_fill_1 : R.drawable.sc_ic_heart_empty_1);
            activity.mLikeIv.setImageResource(chat.isLike() ? R.drawable.sc_ic_heart_fill_2 : R.drawable.sc_ic_heart_empty_2);
            // The match dialog needs both flags; a like in only one direction just sets the
            // hearts.
            if (chat.isBeen_like() && chat.isLike()) {
                activity.mTitleTv.postDelayed(new MatchDialogRunnable(this, chat), 500);
            }
            // The fragment or its adapter may not exist yet, and then the redraw is skipped.
            if (ConversationAnonymousActivity.accessFragment(activity) != null && ConversationAnonymousActivity.accessFragment(activity).getMessageAdapter() != null) {
                ConversationAnonymousActivity.accessFragment(activity).getMessageAdapter().notifyDataSetChanged();
            }
            activity.mTitleTv.postDelayed(new ConversationRefreshRunnable(this), 500);
        }
    }
}
