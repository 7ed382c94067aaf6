/*
 * Handles the reply after a prop is used from UsePropsDialog: the loading dialog is hidden, and on
 * success the dialog is marked for reload, a discussion notification may be sent to the bottle's
 * chat through RongIM and the dialog closes; failures show the server message. Prop ids 4 and 5
 * alone send a message, and only id 4 also tells LogicPaomian listeners "refreshBottles".
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.dialog.UsePropsDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicPaomian;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.DiscussionNotificationMessage;

public class UsePropResponse implements IResponse<String> {
    private final UsePropsDialog dialog;
    private final PropMine mine;
    private final Account account;

    public UsePropResponse(final UsePropsDialog dialog, final PropMine mine, final Account account) {
        this.dialog = dialog;
        this.mine = mine;
        this.account = account;
    }

    @Override
    public void onResponse(final String result, final String message, final String data) {
        // The loading indicator is dismissed before the result check, so it closes on failure too.
        XLoadingDialog.with(UsePropsDialog.getActivity(dialog)).dismiss();
        if(TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")){
            UsePropsDialog.setReloaded(dialog, true);
            if(mine.getProp_id() == 4){
                DiscussionNotificationMessage msg = new DiscussionNotificationMessage();
                // Type 8, with the current account id as operator, goes to the discussion whose id
                // is the bottle's chat id.
                msg.setType(8);
                msg.setOperator("" + account.getAccount_id());
                Message example = Message.obtain(UsePropsDialog.getBottle(dialog).getChat_id(), Conversation.ConversationType.DISCUSSION, msg);

                // Sent with no push content, push data or callback, so send results are not
                // observed here.
                RongIM.getInstance().sendMessage(example, null, null,  (IRongCallback.ISendMessageCallback)null);
                LogicPaomian.getInstance().notifyListeners("refreshBottles");
            } else if(mine.getProp_id() == 5){
                DiscussionNotificationMessage msg = new DiscussionNotificationMessage();
                msg.setType(7);
                msg.setOperator("" + account.getAccount_id());
                // This branch, type 7, also carries the data string returned by the server as the
                // extension.
                msg.setExtension(data);
                Message example = Message.obtain(UsePropsDialog.getBottle(dialog).getChat_id(), Conversation.ConversationType.DISCUSSION, msg);

                RongIM.getInstance().sendMessage(example, null, null,  (IRongCallback.ISendMessageCallback)null);
            }
            dialog.dismiss();
        } else {
            XToast.showError(message);
        }
    }
}
