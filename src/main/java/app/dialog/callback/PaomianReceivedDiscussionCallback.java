/*
 * Chains two asynchronous steps for a received bottle: a RongIM discussion-creation callback, then
 * the server's reply to linking that discussion with the bottle. onSuccess stores the new
 * discussion id in a field and starts the link request with this same object as its IResponse.
 * onResponse therefore relies on onSuccess having run first to set the id. A failure at either
 * step shows an error toast and ends the chain.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imlib.RongIMClient;

/**
 * Opening a received bottle: the new discussion is tied to the bottle on the server; then the
 * bottle's voice is put into the discussion as the owner's first message and the chat opens.
 */
public class PaomianReceivedDiscussionCallback extends RongIMClient.CreateDiscussionCallback implements IResponse<Void> {
    public final PaomianReceivedDialog dialog;
    public String discussionId;

    public PaomianReceivedDiscussionCallback(PaomianReceivedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String id) {
        Bottle bottle = PaomianReceivedDialog.getBottle(dialog);
        // Without a bottle there is nothing to link, so the chain stops silently here.
        if (bottle == null) return;
        discussionId = id;
        BTMarket.getInstance().sendBottleChat(bottle.getBottle_id(), id, this);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        XToast.showError(errorCode == null ? "" : errorCode.toString());
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            Bottle bottle = PaomianReceivedDialog.getBottle(dialog);
            dialog.sendVoiceMessage(discussionId);
            LogicRongIM.getInstance().startAnonymousChat(PaomianReceivedDialog.getActivity(dialog), discussionId, bottle == null ? "" : bottle.getUser_name());
            dialog.dismiss();
            // Broadcasts "refreshBottles" to LogicPaomian listeners so the bottle lists reload
            // once the chat has opened.
            LogicPaomian.getInstance().notifyListeners("refreshBottles");
        } else {
            XToast.showError(msg);
        }
    }
}
