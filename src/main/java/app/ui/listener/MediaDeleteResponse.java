/*
 * Finishes a media deletion started by MediaDeleteClick. On success it toasts, flags the account
 * as changed, leaves edit mode and reloads the fragment for the current tab. On failure it shows
 * the server message as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class MediaDeleteResponse implements IResponse<Void> {

    private final MediaDeleteClick parent;

    public MediaDeleteResponse(MediaDeleteClick parent) {

        this.parent = parent;
    }

    @Override
    public void onResponse(String errno, String errmsg, Void value) {

        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            XToast.showSuccess(parent.activity.getString(R.string.str_delete_succeed));
            MediaActivity.setAccountChanged(parent.activity, true);

            parent.activity.onQuitEdit(null);

            // Tab 0 reloads the picture fragment and tab 1 reloads the video fragment. Any other
            // tab index reloads neither.
            if (parent.activity.mViewPager.getCurrentItem() == 0) {
                parent.activity.pictureFragment.refreshData();
            }
            else if (parent.activity.mViewPager.getCurrentItem() == 1) {
                parent.activity.videoFragment.refreshData();
            }

        } else {

            XToast.showError(errmsg);
        }
    }
}
