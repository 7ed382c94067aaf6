/*
 * Shows one user's album as a picture tab and a video tab, each a MediaListFragment in a
 * ViewPager. Intent extras choose the user, the user info and the starting page, and edit and
 * upload controls appear only when the logged-in account's id matches that user. Edit mode swaps
 * the header bars and switches both fragments together; back leaves edit mode before closing.
 * Upload opens a square-crop picker on the picture tab or a menu on the video tab. Listeners in
 * another package return through the static entry points to start recording or import, or to flag
 * an account change, which triggers an account refresh when the screen is destroyed.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.recorder.bean.RenderingMode;
import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.SVideoMenuDialog;
import com.dortavio.prinerix.ui.fragment.MediaListFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener.MediaAvatarStudioCallback;
import app.ui.listener.MediaBackClickListener;
import app.ui.listener.MediaDeleteClick;
import app.ui.listener.MediaMenuClickListener;
import app.ui.listener.MediaMenuResponse;
import app.ui.listener.MediaPageChangeListener;
import app.ui.listener.MediaUploadCallback;
import app.ui.listener.PromptDismissClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册：图片和视频
 */
public class MediaActivity extends BaseActivity {

    // back
    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    // 编辑按钮
    @BindView(R.id.tv_edit)
    public TextView mEditTv;

    // 上传按钮
    @BindView(R.id.tv_upload)
    public TextView mUploadTv;

    // 删除
    @BindView(R.id.tv_delete)
    public TextView mDeleteTv;

    /**
     * Tabs are attached to the pager in initView2, so tab order follows the fragment list:
     * pictures first, videos second.
     */
    @BindView(R.id.tab_slide)
    public SlidingTabLayout mTabLayout;

    @BindView(R.id.vp_list)
    public ViewPager mViewPager;

    public MediaListFragment pictureFragment;
    public MediaListFragment videoFragment;

    /**
     * Index 0 holds the picture fragment and index 1 the video fragment; the page checks below
     * rely on this order.
     */
    public List<Fragment> mFragments;

    public FragmentManager fragmentManager;

    @BindView(R.id.rl_top_edit)
    public RelativeLayout mTopEditRl;

    @BindView(R.id.rl_top_normal)
    public RelativeLayout mTopNormalRl;

    @BindView(R.id.tv_auth)
    public TextView mAuthTv;

    public String userId;
    public UserInfo userInfo;
    /**
     * Set through setAccountChanged; onDestroy refreshes the account once when it is true.
     */
    public boolean accountChanged = false;

    /**
     * Read by onBackPressed to decide whether back quits edit mode or closes the screen.
     */
    public boolean editMode = false;

    /**
     * Page to show first, from the "page" extra, defaulting to 0 (pictures).
     */
    public int initialPage;

    // Entry points for the listeners, which live in another package
    public static boolean setAccountChanged(MediaActivity activity, boolean changed) {
        // Returns the value it stored, so a caller can use the call inside an expression.
        activity.accountChanged = changed;
        return changed;
    }

    public static void callStartRecord(MediaActivity activity) {
        activity.startRecord();
    }

    public static void callStartImport(MediaActivity activity) {
        activity.startImport();
    }

    private void startImport() {
        Account account = BTAccount.getInstance().getAccount();
        // With no logged-in account the call returns silently; with one whose realauth is not 1, a
        // prompt anchored on the edit button is shown instead.
        if (null == account) {
            return;
        }

        if (account.getRealauth() != 1) {
            LogicRongIM.getInstance().showRealAuthPrompt(mEditTv, getString(R.string.str_noreal_publish_video));
            return;
        }
        AlivcEditInputParam inputParam = new AlivcEditInputParam.Builder()
                //画面比例
                .setRatio(3)
                //尺寸模式
                .setScaleMode(LittleVideoParamConfig.Editor.EDITOR_DISPLAY_MODE)
                //视频质量
                .setVideoQuality(LittleVideoParamConfig.Editor.EDITOR_QUALITY)
                //帧率
                .setFrameRate(25)
                //关键帧间隔
                .setGop(125)
                .build();
        EditorMediaActivity.startImport(this, inputParam);
    }

    private void startRecord() {

        Account account = BTAccount.getInstance().getAccount();
        if (null == account) {
            return;
        }

        if (account.getRealauth() != 1) {
            LogicRongIM.getInstance().showRealAuthPrompt(mEditTv, getString(R.string.str_noreal_publish_video));
            return;
        }
        AlivcRecordInputParam inputParam = new AlivcRecordInputParam.Builder()
                //尺寸模式
                .setResolutionMode(3)
                //比例模式
                .setRatioMode(2)
                //最大录制时长
                .setMaxDuration(15000)
                //最小录制时长
                .setMinDuration(2000)
                //视频质量
                .setVideoQuality(LittleVideoParamConfig.Recorder.RECORD_QUALITY)
                //关键帧间隔
                .setGop(5)
                //硬编码/软编码
                .setVideoCodec(LittleVideoParamConfig.Recorder.RECORD_CODEC)
                .setVideoRenderingMode(RenderingMode.FaceUnity)
                .build();
        AlivcSvideoRecordActivity.startRecord(this, inputParam);
    }

    @OnClick(R.id.tv_edit)
    public void onEdit(View view) {
        // A rapid second tap is ignored, so edit mode is not entered twice in quick succession.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // 进入编辑模式
        editMode = true;

        mTopNormalRl.setVisibility(View.GONE);
        mTopEditRl.setVisibility(View.VISIBLE);
        pictureFragment.setEditMode(true);
        videoFragment.setEditMode(true);
    }

    @OnClick(R.id.tv_upload)
    public void onUpload(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // Only pages 0 and 1 start anything; page 0 uses a picker with a fixed 1:1 crop, page 1
        // the video menu.
        if (mViewPager.getCurrentItem() == 0) {
            new AvatarStudio.Builder(this)
                    .dimEnabled(false)
                    .setTextColor(getResources().getColor(R.color.colorMain))
                    .needCrop(true)
                    .setAspect(1, 1)
                    .setText(getString(R.string.camera), getString(R.string.gallery), getString(R.string.cancel))
                    .show(new MediaAvatarStudioCallback(this));
        } else if (mViewPager.getCurrentItem() == 1) {
            showMenu();
        }
    }

    @OnClick(R.id.tv_auth)
    public void onAuth(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // The selection is taken from the picture list; null or empty shows a tip and stops.
        List selectBeans = pictureFragment.dispatchLazyLoad();
        if (null == selectBeans || selectBeans.size() == 0) {
            XToast.showPlain(getString(R.string.str_check_media_tips));
            return;
        }

        List<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.str_auth_public));
        menuItems.add(getString(R.string.str_set_private));
        menuItems.add(getString(R.string.str_set_thumb));
        menuItems.add(getString(R.string.str_cancel));
        // The four entries are added in a fixed order, and the response object receives the same
        // selection list.
        LogicDropMenu.getInstance().showBottomMenu(this, mAuthTv, menuItems, 0, new MediaMenuResponse(this, selectBeans));
    }

    @OnClick(R.id.tv_delete)
    public void onDelete(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        List selectBeans = null;
        // The selection comes from whichever tab is showing; any other page leaves it null, which
        // is treated as empty below.
        if (mViewPager.getCurrentItem() == 0) {
            selectBeans = pictureFragment.dispatchLazyLoad();
        } else if (mViewPager.getCurrentItem() == 1) {
            selectBeans = videoFragment.dispatchLazyLoad();
        }

        if (null == selectBeans || selectBeans.size() == 0) {
            XToast.showPlain(getString(R.string.str_check_media_tips));
            return;
        }

        PromptWindow promptWindow = new PromptWindow(this);
        promptWindow.showTitle(getString(R.string.str_tips));
        promptWindow.showContent(getString(R.string.str_delete_media_tips));
        promptWindow.showOkButton(getString(R.string.str_confirm));
        promptWindow.showCancelButton(getString(R.string.str_cancel));
        promptWindow.showAtLocation(mDeleteTv, Gravity.CENTER, 0, 0);

        // The listeners are attached after the window is shown; each receives the window, and the
        // OK listener also receives the selection to delete.
        promptWindow.getOkButton().setOnClickListener(new MediaDeleteClick(this, promptWindow, selectBeans));
        promptWindow.getCancelButton().setOnClickListener(new PromptDismissClick(this, promptWindow));
    }

    @OnClick(R.id.tv_quit_edit)
    public void onQuitEdit(View view) {
        // Called with a null view from onBackPressed, which works because the view is never read.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // 退出编辑模式
        editMode = false;

        mTopNormalRl.setVisibility(View.VISIBLE);
        mTopEditRl.setVisibility(View.GONE);
        pictureFragment.setEditMode(false);
        videoFragment.setEditMode(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        ButterKnife.bind(this);

        try {
            initialPage = getIntent().getIntExtra("page", 0);
            userId = getIntent().getStringExtra("uid");
            // A missing or empty uid falls back to "1"; if reading the extras throws, the fields
            // keep whatever was set before the exception.
            if (TextUtils.isEmpty(userId)) {
                userId = "1";
            }
            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception ignored) {
        }

        initView2();
    }

    @Override
    public void initView2() {
        super.initView2();


        showEditRights();


        mBackIv.setOnClickListener(new MediaBackClickListener(this));

        String[] titles_tab = new String[]{
                getString(R.string.str_picture),
                getString(R.string.str_video)
        };

        // Fragments are created only once, so calling initView2 again reuses the existing
        // instances.
        if (pictureFragment == null) {
            pictureFragment = new MediaListFragment();
        }

        if (videoFragment == null) {
            videoFragment = new MediaListFragment();
        }

        // The picture fragment is configured with 1 and the video fragment with 2; the last
        // argument is false here and true in onNewIntent.
        pictureFragment.configure(userId, userInfo, 1, false);
        videoFragment.configure(userId, userInfo, 2, false);

        // init fragment stuff
        fragmentManager = getSupportFragmentManager();
        mFragments = new ArrayList<>();
        mFragments.add(pictureFragment);
        mFragments.add(videoFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, titles_tab);

        // With only two pages this keeps both fragments alive instead of destroying the off-screen
        // one.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);


        mViewPager.addOnPageChangeListener(
                new MediaPageChangeListener(this)
        );

        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorBlack));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.grayText));
        // A zero-height indicator hides the underline, so the selected tab is marked by text color
        // only; equal selected and unselected sizes keep the tabs from resizing.
        mTabLayout.setIndicatorHeight(0);
        mTabLayout.setTextBold(Typeface.NORMAL);
        mTabLayout.setTextsize(15);
        mTabLayout.setTextSelectSize(15);
        mTabLayout.setTabPadding(10);

        // ViewPager clamps the index to the page range, so a "page" extra of 5 shows the video
        // tab.
        mViewPager.setCurrentItem(initialPage);
    }

    /** Editing and uploading are offered only on one's own media. */
    private void showEditRights() {
        Account account = BTAccount.getInstance().getAccount();

        // The numeric account id is compared as text, e.g. id 42 matches uid "42"; with no
        // logged-in account the controls stay hidden.
        boolean isMe = null != account && TextUtils.equals(Long.toString(account.getAccount_id()), userId);


        if (isMe) {
            mEditTv.setVisibility(View.VISIBLE);
            mUploadTv.setVisibility(View.VISIBLE);
        } else {
            mEditTv.setVisibility(View.GONE);
            mUploadTv.setVisibility(View.GONE);
        }
    }

    private void showMenu() {

        SVideoMenuDialog dialog = new SVideoMenuDialog(this);

        // The dialog's item clicks go to a listener bound to this activity.
        dialog.setOnMenuItemClickListener(new MediaMenuClickListener(this

        ));

        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // One refresh with a null callback, done only when a listener has flagged a change.
        if (accountChanged) {
            BTAccount.getInstance().fetchAccount(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves edit mode; only a press outside edit mode closes the screen.
        if (editMode) {
            onQuitEdit(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // Same extras and "1" default as onCreate.
            initialPage = intent.getIntExtra("page", 0);
            userId = intent.getStringExtra("uid");
            if (TextUtils.isEmpty(userId)) {
                userId = "1";
            }
            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception ignored) {
        }
        // The new user's media, edit rights and page replace the old ones on screen.
        showEditRights();
        pictureFragment.configure(userId, userInfo, 1, true);
        videoFragment.configure(userId, userInfo, 2, true);
        mViewPager.setCurrentItem(initialPage);
    }

    public void uploadPhoto(String imagePath) {
        File file = new File(imagePath);

        // The loading dialog is shown before the upload starts; the callback receives both this
        // activity and the original path.
        XLoadingDialog.create(this).show();

        BTAccount.getInstance().uploadFile("photos", file, new MediaUploadCallback(this, imagePath
        ));
    }
}
