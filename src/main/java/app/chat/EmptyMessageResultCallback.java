/*
 * Result callback for an IM call that yields a Message; both onSuccess and onError are empty, so
 * the caller gets no follow-up on either outcome.
 */
package app.chat;

import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class EmptyMessageResultCallback extends RongIMClient.ResultCallback<Message> {
    public final LogicRongIM im;

    public EmptyMessageResultCallback(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
