/*
 * Wraps an IHistoryDataResultCallback as a RongIMClient result callback and forwards the loaded
 * message list to it. Errors are logged and turned into a null result rather than a separate error
 * call, so the wrapped callback must handle null. A null wrapped callback makes both paths do
 * nothing beyond logging.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.common.RLog;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class ConversationHistoryCallback2 extends RongIMClient.ResultCallback<List<Message>> {
    public final IHistoryDataResultCallback callback;
    public final ConversationAnonymousFragment fragment;

    public ConversationHistoryCallback2(ConversationAnonymousFragment fragment, IHistoryDataResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (callback != null) {
            callback.onResult(messages);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        RLog.e("ConversationAnonymousFragment", "getRemoteHistoryMessages " + e);
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
