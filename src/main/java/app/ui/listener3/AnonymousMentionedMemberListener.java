/*
 * When a member is added as a mention on the anonymous conversation page, this opens the soft
 * keyboard of the input panel, but only if the mention came from mode 0.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.common.RLog;
import io.rong.imkit.mention.IAddMentionedMemberListener;
import io.rong.imlib.model.UserInfo;

public class AnonymousMentionedMemberListener implements IAddMentionedMemberListener {
    public final ConversationAnonymousFragment fragment;

    public AnonymousMentionedMemberListener(ConversationAnonymousFragment conversationAnonymousFragment) {
        this.fragment = conversationAnonymousFragment;
    }

    @Override
    public boolean onAddMentionedMember(UserInfo userInfo, int mode) {
        RLog.i("onAddMentionedMember", "from=" + mode);
        // The null check covers a page whose input panel is not set up, and other modes are only
        // logged.
        if (mode == 0 && ConversationAnonymousFragment.getInputPanel(fragment) != null) {
            ConversationAnonymousFragment.getInputPanel(fragment).showSoftInput();
        }
        // Returns false in every case.
        return false;
    }
}
