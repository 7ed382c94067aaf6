/*
 * Fills the user detail screen from a fetched profile. The result code decides whether the bottom
 * action bar shows and sets block flags, and a non-null profile replaces the stored one. The
 * stored profile then drives names, badges, sex, age, cover and avatar images, and the follow and
 * greeting labels. The bar and buttons are hidden on the viewer's own profile. The response is
 * then passed to the detail fragment, either at once or, if its data is not ready, after 200 ms.
 */
package app.ui.listener;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class UserDetailInfoCallback implements IResponse<UserInfo> {

    public final UserDetailActivity activity;
    public UserDetailInfoCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(final String code, String message, UserInfo info) {
        // Stops once the activity is destroyed, so no views of a finished screen are touched.
        if (activity.isActivityDestroyed()) {
            return;
        }

        // Block and same-sex codes hide the bar, and only OK with Success shows it. Any other code
        // also shows the server message as a plain toast. The block flags are set on the profile
        // held before this response, which a non-null info then replaces.
        if (TextUtils.equals(code, "BLACK_FORBIDDEN")) {
            activity.mBottomLl.setVisibility(View.GONE);

            if (UserDetailActivity.getUserInfo(activity) != null) {
                UserDetailActivity.getUserInfo(activity).setIsblack(true);
            }
        } else if (TextUtils.equals(code, "BEEN_BLACK_FORBIDDEN")) {
            activity.mBottomLl.setVisibility(View.GONE);

            if (UserDetailActivity.getUserInfo(activity) != null) {
                UserDetailActivity.getUserInfo(activity).setIsbeenblack(true);
            }
        } else if (TextUtils.equals(code, "SAME_SEX_FORBIDDEN")) {
            activity.mBottomLl.setVisibility(View.GONE);
        } else if (TextUtils.equals(code, "OK")  && TextUtils.equals(message, "Success")) {
            activity.mBottomLl.setVisibility(View.VISIBLE);
        } else {
            XToast.showPlain(message);
            activity.mBottomLl.setVisibility(View.GONE);
        }

        if (info != null) {
            UserDetailActivity.setUserInfo(activity, info);
        }

        // With neither a new nor an earlier profile there is nothing to draw, and the fragment is
        // not updated either.
        if (UserDetailActivity.getUserInfo(activity) == null) {
            return;
        }

        String name = UserDetailActivity.getUserInfo(activity).getName();
        activity.mNickNameTv.setText(name);
        activity.mNickNameTvSmall.setText(name);

        //只有管理员才是自定义的标签
        activity.mCustomTv.setVisibility(UserDetailActivity.getUserInfo(activity).getAccount_type() == 3? View.VISIBLE : View.GONE);
        // Blank custom text falls back to the admin string. The label is visible only for account
        // type 3.
        activity.mCustomTv.setText(TextUtils.isEmpty(UserDetailActivity.getUserInfo(activity).getCustom())? activity.getString(R.string.str_admin) : UserDetailActivity.getUserInfo(activity).getCustom());
        // The two badges are exclusive. beautyauth 1 shows only the beauty badge, and the face
        // badge needs realauth 1 with beautyauth not 1.
        boolean showBeauty = UserDetailActivity.getUserInfo(activity).getBeautyauth() == 1;
        boolean showFace = !showBeauty && UserDetailActivity.getUserInfo(activity).getRealauth() == 1;
        activity.mBeautyTv.setVisibility(showBeauty ? View.VISIBLE : View.GONE);
        activity.mFaceTv.setVisibility(showFace ? View.VISIBLE : View.GONE);
        activity.mVipIv.setVisibility(UserDetailActivity.getUserInfo(activity).getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        activity.mOnlineIv.setVisibility(UserDetailActivity.getUserInfo(activity).getOnline() ? View.VISIBLE : View.GONE);
        // Sex 0 hides the block. Sex 1 uses blue with the male icon, and any other non-zero value
        // uses pink with the female icon.
        activity.mSexRl.setVisibility(UserDetailActivity.getUserInfo(activity).getSex() != 0 ? View.VISIBLE : View.GONE);
        activity.mSexRl.setBackgroundResource(UserDetailActivity.getUserInfo(activity).getSex() == 1 ? R.drawable.corner_solid_blue : R.drawable.corner_solid_pink);
        activity.mSexIv.setImageResource(UserDetailActivity.getUserInfo(activity).getSex() == 1 ? R.drawable.ic_male_white : R.drawable.ic_female_white);
        activity.mAgeTv.setTextColor(UserDetailActivity.getUserInfo(activity).getSex() == 1 ? activity.getResources().getColor(R.color.colorWhite): activity.getResources().getColor(R.color.colorWhite));
        activity.mAgeTv.setText(UserDetailActivity.getUserInfo(activity).getAge() + "");

        // A plain center crop is used for the sharp images, and a center crop plus a blur of
        // radius 50 is used for the fallback cover.
        MultiTransformation<Bitmap> transformations = new MultiTransformation<>(new CenterCrop());
        MultiTransformation<Bitmap> blur = new MultiTransformation<>(new CenterCrop(), new BlurTransformation(50));

        // Without a cover, the blurred avatar stands in as the cover background. Otherwise the
        // cover image URL loads with a plain crop.
        if (UserDetailActivity.getUserInfo(activity).getCover() == null) {
            Glide.with(activity)
                    .asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .load(new MyGlideUrl(UserDetailActivity.getUserInfo(activity).getAvatar_300()))
                    .apply(RequestOptions.bitmapTransform(blur))
                    .into(activity.mCoverIv);
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .load(new MyGlideUrl(UserDetailActivity.getUserInfo(activity).getCover().getImage_url()))
                    .apply(RequestOptions.bitmapTransform(transformations))
                    .into(activity.mCoverIv);
        }
        // The avatar goes into both header sizes, just as the name and follow labels are set on
        // both their views.
        Glide.with(activity)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(UserDetailActivity.getUserInfo(activity).getAvatar_300()))
                .apply(RequestOptions.bitmapTransform(transformations))
                .into(activity.mHeadIv);

        Glide.with(activity)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(UserDetailActivity.getUserInfo(activity).getAvatar_300()))
                .apply(RequestOptions.bitmapTransform(transformations))
                .into(activity.mHeadIvSmall);

        if (UserDetailActivity.getUserInfo(activity).isIsfollow()) {
            activity.mFollowBtn.setText(R.string.str_followed);
            activity.mFollowBtnSmall.setText(R.string.str_followed);
        } else {
            activity.mFollowBtn.setText(R.string.str_follow);
            activity.mFollowBtnSmall.setText(R.string.str_follow);
        }

        if (UserDetailActivity.getUserInfo(activity).isIs_accosted()) {
            activity.mTouchBtn.setText(R.string.str_already_touch);
        } else {
            activity.mTouchBtn.setText(R.string.str_message_touch);
        }

        // This block runs only when an account is in hand. The uid string is parsed as a long each
        // time, so it must be numeric.
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            // The bar is hidden on the viewer's own profile or for any account of type 3,
            // overriding what the result code set above.
            if (account.getAccount_id() == Long.parseLong(UserDetailActivity.getUid(activity)) || UserDetailActivity.getUserInfo(activity).getAccount_type() == 3) {
                activity.mBottomLl.setVisibility(View.GONE);
            }

            // The more, greeting and both follow buttons show only when the profile belongs to
            // someone else.
            activity.mMoreIv.setVisibility(account.getAccount_id() != Long.parseLong(UserDetailActivity.getUid(activity)) ? View.VISIBLE : View.GONE);
            activity.mTouchBtn.setVisibility(account.getAccount_id() != Long.parseLong(UserDetailActivity.getUid(activity)) ? View.VISIBLE : View.GONE);
            activity.mFollowBtn.setVisibility(account.getAccount_id() != Long.parseLong(UserDetailActivity.getUid(activity)) ? View.VISIBLE : View.GONE);
            activity.mFollowBtnSmall.setVisibility(account.getAccount_id() != Long.parseLong(UserDetailActivity.getUid(activity)) ? View.VISIBLE : View.GONE);
        }

        // The fragment receives the raw info from this response, which may be null even when a
        // stored profile was drawn. If the fragment is not ready, the same values are delivered
        // once after 200 ms on the view pager's queue, without checking readiness again.
        if (UserDetailActivity.getUserDetailFragment(activity) != null) {
            if (UserDetailActivity.getUserDetailFragment(activity).isDataReady()) {
                UserDetailActivity.getUserDetailFragment(activity).updateUserInfo(code, message, info);
            } else {
                activity.mViewPager.postDelayed(new UserDetailUpdateTask(this, code, message, info), 200);
            }
        }
    }

}
