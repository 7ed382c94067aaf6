/*
 * Passes the adapter's notice that the message selection count has gone past its limit on to the
 * given fragment, which decides how to react. The listener keeps no state besides that fragment.
 */
package app.ui.listener3;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class AnonymousSelectionListener implements RongAnonymousMessageListAdapter.OnSelectedCountDidExceed {
    private final ConversationAnonymousFragment fragment;

    public AnonymousSelectionListener(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedCountDidExceed() {
        fragment.messageSelectedCountDidExceed();
    }
}
