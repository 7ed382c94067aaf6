/*
 * Shows the signed-in account's header (avatar, name, VIP badge) or a login prompt, and opens the
 * account's other screens from click handlers bound by ButterKnife. The page is drawn from the
 * cached account through dispatchLazyLoad and showAccount, both on lazyLoad and on resume while
 * visible. When signed in, lazyLoad also requests the labels and calls requestPage(1), which
 * fetches the account again with a response handler that holds this fragment. Most handlers check
 * sign-in first. The firstLoad flag and requestPage are shared with the listener classes through
 * static accessors.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;
import com.dortavio.prinerix.ui.activity.ContractUsActivity;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.activity.MineFollowActivity;
import com.dortavio.prinerix.ui.activity.SCDynamicFriendActivity;
import com.dortavio.prinerix.ui.activity.SCDynamicLikeActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.activity.VideoILikeActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.dortavio.prinerix.ui.dialog.ShareDialog;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener3.AvatarCallback;
import app.ui.listener3.RongConnectResponse;
import app.ui.listener3.UserLabelsResponseHandler;
import app.ui.listener3.UserPhotoUploadCallback;

import java.io.File;

/**
 * 主页-我的：账号信息、相册、动态、好友、钱包、分享与联系我们。Signed in, the first load also
 * fetches the labels and the account, whose RongIM token starts the IM.
 */
public class UserFragment extends BaseFragment {
    public Unbinder unbinder;
    public View rootView;

    public ImageView mHeadIv;
    public TextView mNameTv;
    public ImageView mVipIv;

    /**
     * True until the first account request has been made; a rejected IM token then asks once more.
     */
    public boolean firstLoad = true;

    // Accessors used by the listener classes.
    public static boolean getFirstLoad(UserFragment fragment) {
        return fragment.firstLoad;
    }

    /**
     * Returns the value just stored so a caller can set and test it in one expression.
     */
    public static boolean setFirstLoad(UserFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
        return firstLoad;
    }

    /**
     * Lets the listener classes ask for a page; only page 1 has any effect.
     */
    public static void requestPageOf(UserFragment fragment, int page) {
        fragment.requestPage(page);
    }

    @Override
    public void lazyLoad() {
        // The cached state is drawn first, so the page is not blank while the requests below are
        // in flight.
        dispatchLazyLoad();
        Account account = BTAccount.getInstance().getAccount();
        // Needs both a cached account, whose sex picks the labels, and an active sign-in.
        if (account != null && BTAccount.getInstance().isLoggedIn()) {
            // The labels response registers the extension module and redraws this page.
            BTAccount.getInstance().fetchLables(account.getSex(), new UserLabelsResponseHandler(this));
            requestPage(1);
        }
    }

    /**
     * Page 1 is the signed-in account: it is fetched again and its IM token connects RongIM.
     */
    public void requestPage(int page) {
        // Any page other than 1, or a signed-out state, returns without a request.
        if (page != 1) return;
        if (!BTAccount.getInstance().isLoggedIn()) return;
        BTAccount.getInstance().fetchAccount(new RongConnectResponse(this));
    }

    /**
     * Redraws the page from the cached account.
     */
    public void dispatchLazyLoad() {
        // mNameTv is null before ButterKnife binds and after unbind, so drawing is skipped then,
        // as it is after destruction.
        if (isDestroyed() || mNameTv == null) return;
        // Passes null when signed out, so the login prompt appears even if an account object is
        // still cached.
        showAccount(BTAccount.getInstance().isLoggedIn() ? BTAccount.getInstance().getAccount() : null);
    }

    public void showAccount(Account account) {
        if (isDestroyed() || mNameTv == null) return;
        // tv_login is looked up on each call from the root view; the binding also attaches its
        // click listener.
        View loginView = rootView.findViewById(R.id.tv_login);
        if (account == null) {
            mNameTv.setVisibility(View.GONE);
            mVipIv.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
            // Signed out, the avatar falls back to the default header image.
            mHeadIv.setImageResource(R.drawable.ic_header);
            return;
        }
        loginView.setVisibility(View.GONE);
        mNameTv.setVisibility(View.VISIBLE);
        mNameTv.setText(account.getAccountName());
        // The badge shows only for a remaining VIP value above 0; a value of 0 or less hides it.
        mVipIv.setVisibility(account.getVip_remain() > 0 ? View.VISIBLE : View.GONE);
        // Glide.with(this) ties the image request to this fragment's lifecycle, and the
        // placeholder shows until the bitmap arrives.
        Glide.with(this).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(account.getAvatar_300())).into(mHeadIv);
    }

    /**
     * Uploads a picked photo into the album; the page reloads when it is stored.
     */
    public void uploadPhoto(String path) {
        // A detached fragment has no activity for the dialog, so the upload is skipped.
        if (getActivity() == null) return;
        XLoadingDialog.with(getActivity()).show();
        // The callback gets this fragment and the local path of the file being sent.
        BTAccount.getInstance().uploadFile("photos", new File(path), new UserPhotoUploadCallback(this, path));
    }

    /**
     * Runs the action only when signed in; otherwise opens the login screen.
     */
    private boolean checkLogin() {
        // The second argument to openLogin is an empty string here and in onClickLogin.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return false;
        }
        return true;
    }

    private void openWithSelf(Class<?> cls) {
        // With a cached account, the target screen gets its id as a decimal string in "uid", for
        // example id 1024 becomes "1024"; without one, the screen starts with no uid.
        Account account = BTAccount.getInstance().getAccount();
        Intent intent = new Intent(getActivity(), cls);
        if (account != null) {
            intent.putExtra("uid", Long.toString(account.getAccount_id()));
        }
        startActivity(intent);
    }

    /**
     * Opens the login screen without checking whether a session already exists.
     */
    public void onClickLogin(View view) {
        BTAccount.getInstance().openLogin(getActivity(), "");
    }

    public void onClickUser(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), UserInfoActivity.class));
    }

    public void onPhoto(View view) {
        if (!checkLogin()) return;
        openWithSelf(MediaActivity.class);
    }

    public void onPhotoUpload(View view) {
        if (!checkLogin()) return;
        // The crop aspect of 3:4 matches the 1080×1440 output, because 1080/3 and 1440/4 are both
        // 360, so the picture is scaled and not distorted.
        new AvatarStudio.Builder(getActivity())
                .needCrop(true)
                .setTextColor(getResources().getColor(R.color.colorMain))
                .dimEnabled(true)
                .setAspect(3, 4)
                .setOutput(1080, 1440)
                .setText(getString(R.string.camera), getString(R.string.gallery), getString(R.string.cancel))
                .show(new AvatarCallback(this));
    }

    public void onDynamic(View view) {
        if (!checkLogin()) return;
        openWithSelf(SCUserDynamicActivity.class);
    }

    public void onDynamicFriend(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), SCDynamicFriendActivity.class));
    }

    public void onDynamicLike(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), SCDynamicLikeActivity.class));
    }

    public void onFollow(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), MineFollowActivity.class));
    }

    public void onLike(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), VideoILikeActivity.class));
    }

    public void onWallet(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    /**
     * Contact and settings do not require sign-in, unlike most other handlers.
     */
    public void onContractUs(View view) {
        startActivity(new Intent(getActivity(), ContractUsActivity.class));
    }

    public void onBeautyAuth(View view) {
        if (!checkLogin()) return;
        startActivity(new Intent(getActivity(), BeautyAuthActivity.class));
    }

    public void onSetting(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * Shares the app page as a web link with the app icon, as the chat's share button does.
     */
    public void onShare(View view) {
        if (!checkLogin()) return;
        Account account = BTAccount.getInstance().getAccount();
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareType(2);
        shareDialog.setShareId(Long.toString(account.getAccount_id()));
        // The description formats str_slogan_desc with the account name as its argument.
        String desc = String.format(getString(R.string.str_slogan_desc), account.getAccountName());
        // The link is URL_SHARE followed by the decimal account id; for example, id 42 appends
        // "42".
        shareDialog.setShareInfo("", BTConstants.URL_SHARE + account.getAccount_id(), getString(R.string.str_slogan), desc);
        shareDialog.setShareBitmap(UtilSystem.drawableToBitmap(getResources().getDrawable(R.drawable.share_logo)));
        // The dialog is anchored at the bottom of the activity's decor view with no offset.
        shareDialog.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // The returned Unbinder is kept for onDestroy, which must release exactly this binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed page that is hidden in its parent does not redraw; it redraws when it becomes
        // visible.
        if (isUserVisibleInHierarchy()) {
            dispatchLazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound views. A second unbind on the same
        // binding throws.
        unbinder.unbind();
    }
}
