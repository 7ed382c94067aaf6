/*
 * Share button on a prompt window: closes the window and, when the account store holds an account,
 * builds a share dialog for the message's target and shows it at the bottom of the current
 * activity. The link is the share base URL plus the account id, with the slogan as title, a
 * description formatted with the account name, and the share_logo drawable as image.
 */
package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.ShareDialog;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import io.rong.imlib.model.Message;

public class ShareClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;
    public final Context context;
    public final Message message;

    public ShareClickListener(LogicRongIM im, PromptWindow window, Context context, Message message) {
        this.im = im;
        this.window = window;
        this.context = context;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        window.setDismissable(false);
        window.dismiss();
        Account account = BTAccount.getInstance().getAccount();
        // With no account, the tap only closes the window.
        if (account != null) {
            // The account name fills the format placeholder of the slogan description resource.
            String str_slogan_desc = String.format(context.getString(R.string.str_slogan_desc), account.getAccountName());
            Bitmap bitmap = UtilSystem.drawableToBitmap(context.getResources().getDrawable(R.drawable.share_logo));
            // The dialog is built on the current activity, not the stored context, and is anchored
            // to that activity's decor view.
            ShareDialog shareDialog = new ShareDialog(BaseApplication.getCurrentActivity());
            // Share type 2 and the conversation target id identify what is shared.
            shareDialog.setShareType(2);
            shareDialog.setShareId(message.getTargetId());
            shareDialog.setShareInfo("", BTConstants.URL_SHARE + account.getAccount_id(), context.getString(R.string.str_slogan), str_slogan_desc);
            shareDialog.setShareBitmap(bitmap);
            shareDialog.showAtLocation(BaseApplication.getCurrentActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
