/*
 * Handles the reply to saving media edits, reaching the activity through the menu responder that
 * issued the save. On an exact OK/Success reply it shows a success toast, flags the account as
 * changed, leaves edit mode and reloads the picture fragment if one exists. Any other reply shows
 * the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/** 在媒体页面 编辑保存回调 */
public class MediaEditSaveResponse implements IResponse<Void> {
    public final MediaMenuResponse holder;

    public MediaEditSaveResponse(MediaMenuResponse mediaMenuResponse) {
        holder = mediaMenuResponse;
    }

    //在媒体页面 编辑保存回调
    @Override
    public void onResponse(String code, String message, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            XToast.success(holder.activity.getString(R.string.str_set_succeed));
            MediaActivity.setAccountChanged(holder.activity, true);
            // onQuitEdit is called with a null view, so it must not rely on its argument.
            holder.activity.onQuitEdit(null);
            // The fragment may not have been created yet, hence the null check before refreshing.
            if (holder.activity.pictureFragment != null) {
                holder.activity.pictureFragment.refreshData();
            }
        } else {
            XToast.error(message);
        }
    }
}
