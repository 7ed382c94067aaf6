/*
 * On the regular conversation page, this opens the soft keyboard when a member is added as a
 * mention in mode 0 and the input panel exists, while other modes are only logged.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.mention.IAddMentionedMemberListener;
import io.rong.imlib.model.UserInfo;

public class ConversationMentionedMemberListener implements IAddMentionedMemberListener {
    public final ConversationFragmentEx fragment;

    public ConversationMentionedMemberListener(ConversationFragmentEx conversationFragmentEx) {
        this.fragment = conversationFragmentEx;
    }

    @Override
    public boolean onAddMentionedMember(UserInfo userInfo, int mode) {
        RLog.i("onAddMentionedMember", "from=" + mode);
        // The null check covers a page whose input panel is not set.
        if (mode == 0 && ConversationFragmentEx.getInputPanel(fragment) != null) {
            ConversationFragmentEx.getInputPanel(fragment).showSoftInput();
        }
        // Returns false whatever the mode.
        return false;
    }
}
