/*
 * Fills the profile screen of DynamicMineActivity from a user-info reply. The response code first
 * decides whether the bottom bar shows and may set a black or been-black flag on the user info
 * already stored on the activity. A non-null reply then replaces that stored object, and every
 * view is drawn from the stored copy, so a forbidden reply with no data still redraws the old
 * profile. Last, the logged-in account is compared with the page's uid to hide own-profile
 * controls.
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
import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class DynamicMineInfoResponse implements IResponse<UserInfo> {

    public final DynamicMineActivity activity;

    public DynamicMineInfoResponse(DynamicMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, UserInfo userInfo) {
        // Returns before any view is touched once the activity is destroyed.
        if (activity.isActivityDestroyed()) return;
        // Each forbidden code hides the bottom bar; only an OK/Success pair shows it, and any
        // other code shows the server message as an error toast.
        if (TextUtils.equals(code, "BLACK_FORBIDDEN")) {
            activity.mBottomLl.setVisibility(View.GONE);
            if (DynamicMineActivity.getUserInfo(activity) != null) {
                DynamicMineActivity.getUserInfo(activity).setIsblack(true);
            }
        } else if (TextUtils.equals(code, "BEEN_BLACK_FORBIDDEN")) {
            activity.mBottomLl.setVisibility(View.GONE);
            if (DynamicMineActivity.getUserInfo(activity) != null) {
                DynamicMineActivity.getUserInfo(activity).setIsbeenblack(true);
            }
        } else if (TextUtils.equals(code, "SAME_SEX_FORBIDDEN")) {
            activity.mBottomLl.setVisibility(View.GONE);
        } else if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            activity.mBottomLl.setVisibility(View.VISIBLE);
        } else {
            XToast.showError(message);
            activity.mBottomLl.setVisibility(View.GONE);
        }
        // Flags set above go on the previously stored object; a non-null reply replaces that
        // object, while a null one keeps it.
        if (userInfo != null) DynamicMineActivity.setUserInfo(activity, userInfo);

        // With neither a stored nor a new user info there is nothing to draw.
        if (DynamicMineActivity.getUserInfo(activity) == null) return;
        String name = DynamicMineActivity.getUserInfo(activity).getName();
        activity.mNickNameTv.setText(name);
        activity.mNickNameTvSmall.setText(name);
        // The custom tag appears only for account_type 3, and its text falls back to the admin
        // string when the custom text is empty.
        activity.mCustomTv.setVisibility(DynamicMineActivity.getUserInfo(activity).getAccount_type() == 3 ? View.VISIBLE : View.GONE);
        activity.mCustomTv.setText(TextUtils.isEmpty(DynamicMineActivity.getUserInfo(activity).getCustom()) ? activity.getString(R.string.str_admin) : DynamicMineActivity.getUserInfo(activity).getCustom());

        // The beauty badge takes priority: beautyauth 1 shows only mBeautyTv, and mFaceTv appears
        // only when beautyauth is not 1 and realauth is 1.
        boolean number = DynamicMineActivity.getUserInfo(activity).getBeautyauth() == 1;
        boolean realAuth = !number && DynamicMineActivity.getUserInfo(activity).getRealauth() == 1;
        activity.mBeautyTv.setVisibility(number ? View.VISIBLE : View.GONE);
        activity.mFaceTv.setVisibility(realAuth ? View.VISIBLE : View.GONE);
        activity.mVipIv.setVisibility(DynamicMineActivity.getUserInfo(activity).getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        activity.mOnlineIv.setVisibility(DynamicMineActivity.getUserInfo(activity).getOnline() ? View.VISIBLE : View.GONE);
        // Sex 1 gets the male icon; every other value gets the female icon.
        if (DynamicMineActivity.getUserInfo(activity).getSex() == 1) {
            activity.mSexIv.setImageResource(R.drawable.ic_male);
        } else {
            activity.mSexIv.setImageResource(R.drawable.ic_female);
        }
        // String concatenation turns the age number into text, and a null city would show as the
        // text null.
        activity.mAgeTv.setText("" + DynamicMineActivity.getUserInfo(activity).getAge());
        activity.mCityTv.setText("" + DynamicMineActivity.getUserInfo(activity).getCity());


        // One transformation, center crop then 5dp rounded corners, is shared by both avatar
        // loads; ic_header shows until each bitmap arrives.
        MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(activity, 5), 0));
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(DynamicMineActivity.getUserInfo(activity).getAvatar_300())).apply(bitmapTransform(multiTransformation)).into(activity.mHeadIv);
        Glide.with(activity).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(DynamicMineActivity.getUserInfo(activity).getAvatar_300())).apply(bitmapTransform(multiTransformation)).into(activity.mHeadIvSmall);

        if (DynamicMineActivity.getUserInfo(activity).isIsfollow()) {
            activity.mFollowBtn.setText(R.string.str_followed);
            activity.mFollowBtnSmall.setText(R.string.str_followed);
        } else {
            activity.mFollowBtn.setText(R.string.str_follow);
            activity.mFollowBtnSmall.setText(R.string.str_follow);
        }

        if (DynamicMineActivity.getUserInfo(activity).isIs_accosted()) {
            activity.mTouchBtn.setText(R.string.str_already_touch);
        } else {
            activity.mTouchBtn.setText(R.string.str_message_touch);
        }
        // The uid must parse as a decimal long or Long.parseLong throws NumberFormatException;
        // with no logged-in account none of these views change.
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            // Matching ids hide the bottom bar even after an OK reply made it visible above.
            if (account.getAccount_id() == Long.parseLong(DynamicMineActivity.getUid(activity))) {
                activity.mBottomLl.setVisibility(View.GONE);
            }
            activity.mMoreIv.setVisibility(account.getAccount_id() == Long.parseLong(DynamicMineActivity.getUid(activity)) ? View.GONE : View.VISIBLE);
            activity.mFollowBtn.setVisibility(account.getAccount_id() == Long.parseLong(DynamicMineActivity.getUid(activity)) ? View.GONE : View.VISIBLE);
            activity.mFollowBtnSmall.setVisibility(account.getAccount_id() == Long.parseLong(DynamicMineActivity.getUid(activity)) ? View.GONE : View.VISIBLE);
        }
    }
}
