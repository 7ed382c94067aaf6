/*
 * Requests an unlock for the photo's user. When user info is present, it shows a loading dialog
 * and calls fetchUserToken with the account id, leaving the photo dialog open until
 * PhotoViewUnlockResponse handles the reply.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class PhotoViewUnlockClickListener implements View.OnClickListener
{
    public final PhotoViewDialog dialog;

    public PhotoViewUnlockClickListener(PhotoViewDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // Without user info there is no account id, so the click is ignored.
        if (PhotoViewDialog.getUserInfo(dialog) == null) return;
        XLoadingDialog.with(PhotoViewDialog.getActivity(dialog)).show();
        BTMarket.getInstance().fetchUserToken(PhotoViewDialog.getUserInfo(dialog).getAccount_id(), new PhotoViewUnlockResponse(this));
    }
}
