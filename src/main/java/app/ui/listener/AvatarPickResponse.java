/*
 * Handles the server reply to an avatar step on UserInfoActivity. On an OK/Success reply it reads
 * the width and height of the local image, then sends the returned value with them to
 * uploadImageData, and HeadImageResponse handles the next reply.
 */
package app.ui.listener;

import android.text.TextUtils;

import cc.shinichi.library.tool.image.ImageUtil;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class AvatarPickResponse implements IResponse<String> {
    public final UserInfoActivity activity;
    public final String avatarPath;

    public AvatarPickResponse(UserInfoActivity a, String p) {
        activity = a;
        avatarPath = p;
    }

    @Override
    public void onResponse(String s, String s1, String s2) {
        // Replies can arrive after the screen is gone, so returning early avoids touching its
        // dialog or views.
        if (activity.isActivityDestroyed())
            return;

        XLoadingDialog.getDialog(activity).dismiss();
        if (TextUtils.equals(s, "OK") && TextUtils.equals(s1, "Success")) {
            int[] imsize = ImageUtil.getWidthHeight(avatarPath);
            BTAccount.getInstance().uploadImageData(s2, imsize[0], imsize[1], new HeadImageResponse(this));
        } else {
            XToast.showError(s1);
        }
    }
}
