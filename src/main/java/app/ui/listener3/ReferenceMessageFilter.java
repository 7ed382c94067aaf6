/*
 * Filter for a long-click action in ConversationFragmentEx that returns true only when every
 * condition holds. The message must not have failed to send. The conversation must not be
 * encrypted, public service, app public service or customer service. The content must be text,
 * image, file, rich content or a reference message, and must not be self-destructing. The
 * extension must be absent or not in fire status. The rc_enable_reference_message resource flag
 * must be on.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;
import com.tlink.prinerix.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

public class ReferenceMessageFilter implements MessageItemLongClickAction.Filter {

    public final ConversationFragmentEx fragment;

    public ReferenceMessageFilter(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean filter(UIMessage message) {
        boolean isShield;
        boolean notInFilter = message.getMessage().getSentStatus() != Message.SentStatus.FAILED;
        boolean notInPublicNativeType = !(message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
                || message.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)
                || message.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE)
                || message.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE));
        boolean notReference = !message.getContent().isDestruct();
        // A missing extension counts as not in fire status, so a fragment without an extension can
        // still pass.
        boolean isNotOpenedMessage = !(ConversationFragmentEx.getRongExtension(fragment) != null) || !ConversationFragmentEx.getRongExtension(fragment).isFireStatus();
        boolean enableReference = RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_reference_message);
        boolean isSupportedContent = (((message.getContent()) instanceof TextMessage)
                || ((message.getContent()) instanceof ImageMessage)
                || (message.getContent() instanceof FileMessage)
                || (message.getContent() instanceof RichContentMessage)
                || ((message.getContent()) instanceof ReferenceMessage));
        // isShield gathers the send-state, resource-flag, content-type and conversation-type
        // checks; notReference is narrowed by the fire status, and both must hold. Example: a sent
        // TextMessage in a private chat with the flag on and no fire status gives true; the same
        // message with FAILED status gives false.
        isShield = notInFilter && enableReference && isSupportedContent && notInPublicNativeType;
        notReference &= isNotOpenedMessage;
        if (notReference && isShield) {
            return true;
        }

        return false;
    }
}
