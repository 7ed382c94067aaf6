/*
 * Passes the result of a remote history query straight to an optional IHistoryDataResultCallback.
 * Success passes the messages unfiltered; error logs the code and passes null.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class ConversationRemoteHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {

    public final ConversationFragmentEx fragment;
    public final IHistoryDataResultCallback callback;

    public ConversationRemoteHistoryCallback(ConversationFragmentEx fragment, IHistoryDataResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RLog.e("ConversationFragmentEx", "getRemoteHistoryMessages " + errorCode);
        // Null signals the failure downstream; without a callback the error is only logged.
        if (callback != null) {
            callback.onResult(null);
        }
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (callback != null) {
            callback.onResult(messages);
        }
    }
}
