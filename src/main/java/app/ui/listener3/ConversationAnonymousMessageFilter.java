/*
 * Decides whether a long-click action is offered for a message in the anonymous conversation
 * screen. It returns true only when all of these hold: the reference-message resource flag is on,
 * the content is a text, image, file, rich-content or reference message, and the message did not
 * fail to send. The conversation type must also be none of the four listed, the content must not
 * self-destruct, and the input bar must not be in fire status.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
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

public class ConversationAnonymousMessageFilter implements MessageItemLongClickAction.Filter {
	public final ConversationAnonymousFragment fragment;

	public ConversationAnonymousMessageFilter(ConversationAnonymousFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean filter(UIMessage data) {
		boolean showDelete = true; //default true
		boolean showMultiSelect = false;
		boolean showLocalDelete = false;

		// A message whose sent status is FAILED keeps showMultiSelect false, so the filter returns
		// false for it whatever its type.
		if (data.getMessage().getSentStatus() != Message.SentStatus.FAILED) {
			showMultiSelect = true;
		}

		if (data.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
				|| data.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)
				|| data.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE)
				|| data.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
			showLocalDelete = true;
		}

		if (data.getContent().isDestruct()) {
			showDelete = false;
		}

		boolean isFireStatus;
		// With no input bar, the fire status is taken as off.
		if(ConversationAnonymousFragment.getInputBar(fragment) != null) {
			isFireStatus = ConversationAnonymousFragment.getInputBar(fragment).isFireStatus();
		} else {
			isFireStatus = false;
		}

		// When the resource flag is false, the method returns false without checking the content
		// type.
		if (RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_reference_message)) {
			if ((((data.getContent() instanceof TextMessage) || (data.getContent() instanceof ImageMessage)
					|| (data.getContent() instanceof FileMessage) || (data.getContent() instanceof RichContentMessage))
					|| (data.getContent() instanceof ReferenceMessage))
					&& !showLocalDelete && showMultiSelect && showDelete && !isFireStatus) {
				return true;
			}
		}

		return false;
	}
}
