/*
 * Starts an apply request for the photo's user. It shows a loading dialog on the activity, calls
 * fetchUserProfile with the account id, and dismisses the photo dialog without waiting for the
 * reply.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class PhotoViewApplyClickListener implements View.OnClickListener {
    public final PhotoViewDialog dialog;

    public PhotoViewApplyClickListener(PhotoViewDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // Without user info there is no account id, so the click does nothing.
        if (PhotoViewDialog.getUserInfo(dialog) == null) return;

        XLoadingDialog.with(PhotoViewDialog.getActivity(dialog)).show();
        BTMarket.getInstance().fetchUserProfile(PhotoViewDialog.getUserInfo(dialog).getAccount_id(),
                new PhotoViewApplyResponse(this));
        dialog.dismiss();
    }
}
