/*
 * Completion callback for sending a read receipt response on a message: success marks the
 * message's read receipt info as responded, while failure only logs the error code under the
 * conversation fragment's tag.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;

public class ReadReceiptCallback2 extends RongIMClient.OperationCallback {
	final ConversationFragmentEx conversationFragment;
	final UIMessage message;

	public ReadReceiptCallback2(ConversationFragmentEx fragment, UIMessage message) {

		this.conversationFragment = fragment;
		this.message = message;
	}

	@Override
	public void onSuccess() {
		message.getReadReceiptInfo().setHasRespond(true);
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
		RLog.e("ConversationFragmentEx", "sendReadReceiptResponse failed, errorCode = " + errorCode);
	}
}
