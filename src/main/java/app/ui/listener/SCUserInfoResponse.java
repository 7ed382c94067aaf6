/*
 * Fills the header of SCUserDynamicActivity from a user-info reply. Blocking codes set a flag on
 * the user info already stored on the activity, and a non-null reply then replaces that stored
 * object. The name, online icon, avatars and cover are drawn from the stored copy, and the more
 * button is hidden when the logged-in account owns the page.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class SCUserInfoResponse implements IResponse<UserInfo> {

    public final SCUserDynamicActivity activity;

    public SCUserInfoResponse(SCUserDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, UserInfo userInfo) {
        // Nothing runs once the activity is destroyed.
        if (activity.isActivityDestroyed()) return;
        if (TextUtils.equals(code, "BLACK_FORBIDDEN")) {
            if (SCUserDynamicActivity.getUserInfo(activity) != null) {
                SCUserDynamicActivity.getUserInfo(activity).setIsblack(true);
            }
        } else if (TextUtils.equals(code, "BEEN_BLACK_FORBIDDEN")) {
            if (SCUserDynamicActivity.getUserInfo(activity) != null) {
                SCUserDynamicActivity.getUserInfo(activity).setIsbeenblack(true);
            }
        } else if (TextUtils.equals(code, "SAME_SEX_FORBIDDEN")) {
        } else if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
        } else {
            // Reached only for codes other than the three forbidden ones and an OK/Success pair.
            XToast.showError(message);
        }
        // A null reply keeps the stored user info for redrawing; a non-null one replaces the
        // object the flags were set on.
        if (userInfo != null) SCUserDynamicActivity.setUserInfo(activity, userInfo);


        if (SCUserDynamicActivity.getUserInfo(activity) == null) return;
        String name = SCUserDynamicActivity.getUserInfo(activity).getName();
        activity.mNickNameTvSmall.setText(name);
        activity.mOnlineIv.setVisibility(SCUserDynamicActivity.getUserInfo(activity).getOnline() ? View.VISIBLE : View.GONE);

        // Center crop plus 5dp rounded corners, shared by both avatar loads and the show-photo
        // cover.
        MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(activity, 5), 0));
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(SCUserDynamicActivity.getUserInfo(activity).getAvatar_300())).apply(bitmapTransform(multiTransformation)).into(activity.mHeadIv);
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(SCUserDynamicActivity.getUserInfo(activity).getAvatar_300())).apply(bitmapTransform(multiTransformation)).into(activity.mHeadIvSmall);
        // Center crop then a blur of radius 80, used when the cover is null so a blurred avatar
        // fills the cover view; otherwise the show photo loads with rounded corners, with bg_error
        // as placeholder either way.
        MultiTransformation blurTransformation = new MultiTransformation<>(new CenterCrop(), new BlurTransformation(80));
        if (SCUserDynamicActivity.getUserInfo(activity).getCover() == null) {
            Glide.with(activity).asBitmap().placeholder(R.drawable.bg_error).load(new MyGlideUrl(SCUserDynamicActivity.getUserInfo(activity).getAvatar_300())).apply(bitmapTransform(blurTransformation)).into(activity.mCoverIv);
        } else {
            Glide.with(activity).asBitmap().placeholder(R.drawable.bg_error).load(new MyGlideUrl(SCUserDynamicActivity.getUserInfo(activity).getShowphoto())).apply(bitmapTransform(multiTransformation)).into(activity.mCoverIv);
        }

        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            // The user id must parse as a long or Long.parseLong throws NumberFormatException;
            // without a logged-in account the more button keeps its visibility.
            activity.mMoreIv.setVisibility(account.getAccount_id() == Long.parseLong(SCUserDynamicActivity.getUserId(activity)) ? View.GONE : View.VISIBLE);
        }
    }
}
