/*
 * Hosts a two-page home screen: a recommended feed, and a local feed whose tab title becomes the
 * current city. Views come from ButterKnife in onCreateView, while the pager, tabs and child pages
 * are built in lazyLoad, and visibility changes are forwarded by hand to both pages. The fragment
 * also listens for publish requests, location updates and unread system-message counts, and it
 * removes all three registrations in onDestroy. Publishing requests cover and video upload
 * authorizations and shows an upload overlay. The menu, editor, recorder and city picker are
 * reached through public static accessors that code holding this fragment can call.
 */
package com.dortavio.prinerix.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.recorder.bean.RenderingMode;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.trans.data.TabEntity;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.alivideo.publish.AlivcVideoPublishView;
import com.dortavio.prinerix.ui.dialog.SVideoMenuDialog;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicGps;
import com.dortavio.prinerix.uilogic.LogicPublish;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.GPSUtils;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener3.AuthExpiredListener;
import app.ui.listener3.HomeUploadListener;
import app.ui.listener3.HomeTabSelectListener;
import app.ui.listener3.PickerCustomListener;
import app.ui.listener3.RegionSelectListener;
import app.ui.listener3.VideoMenuClickListener;
import app.ui.listener3.PublishUploadResponse;
import app.ui.listener3.PublishUploadResponseAlt;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements LogicPublish.IPublishListener, LogicGps.IGpsListener, IUnReadMessageObserver {

    /**
     * Root of the inflated layout; startEditor and startRecorder also use it as the anchor for the
     * real-name prompt.
     */
    public View           rootView;
    /**
     * Binding returned by ButterKnife.bind; onDestroy calls unbind on it, and a second unbind
     * throws.
     */
    public Unbinder       unbinder;

    @BindView(R.id.fl_content)
    public FrameLayout       mContentView;
    @BindView(R.id.tab_slide)
    public SlidingTabLayout  mTabLayout;
    @BindView(R.id.vp_list)
    public ViewPager         mViewPager;
    @BindView(R.id.rtv_msg_num)
    public MsgView           mMsgNumRtv;

    /**
     * Each page is created once and reused by later initView calls. dispatchLazyLoad and
     * updateCityTitle cast them to RecommendFragment and LocalFragment, so they must stay those
     * types.
     */
    public Fragment           recommendFragment;
    public Fragment           localFragment;
    public FragmentManager    mFragmentManager;
    /**
     * Pager pages in tab order, with index 0 the recommended feed and index 1 the local feed; it
     * is null until initView runs.
     */
    public List<Fragment>     fragments;

    /**
     * Full-screen upload overlay, created on the first publish request and reused afterwards.
     */
    public AlivcVideoPublishView publishView;
    public UploadAuth    uploadAuth;
    public UploadAuth    publishUploadAuth;

    public OptionsPickerView pickerView;

    /**
     * Flags for an upload or publish in progress; in this class only the static setters below
     * change them.
     */
    public boolean       uploading = false;
    public boolean       publishing = false;

    /**
     * These static accessors give code outside the class access to fields and private actions.
     * Each setter returns the value it stored, so a call can sit inside an expression.
     */
    public static AlivcVideoPublishView getPublishView(HomeFragment fragment) {
        return fragment.publishView;
    }

    public static boolean isUploading(HomeFragment fragment) {
        return fragment.uploading;
    }

    public static boolean isPublishing(HomeFragment fragment) {
        return fragment.publishing;
    }

    public static void showCityPicker(HomeFragment fragment) {
        fragment.buildCityPicker();
    }

    public static OptionsPickerView getPickerView(HomeFragment fragment) {
        return fragment.pickerView;
    }

    public static void openEditor(HomeFragment fragment) {
        fragment.startEditor();
    }

    public static void openRecorder(HomeFragment fragment) {
        fragment.startRecorder();
    }

    public static UploadAuth getPublishUploadAuth(HomeFragment fragment) {
        return fragment.publishUploadAuth;
    }

    public static UploadAuth getUploadAuth(HomeFragment fragment) {
        return fragment.uploadAuth;
    }

    public static boolean setUploading(HomeFragment fragment, boolean uploading) {
        fragment.uploading = uploading;
        return uploading;
    }

    public static boolean setPublishing(HomeFragment fragment, boolean publishing) {
        fragment.publishing = publishing;
        return publishing;
    }

    public static UploadAuth setPublishUploadAuth(HomeFragment fragment, UploadAuth auth) {
        fragment.publishUploadAuth = auth;
        return auth;
    }

    public static UploadAuth setUploadAuth(HomeFragment fragment, UploadAuth auth) {
        fragment.uploadAuth = auth;
        return auth;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params declared on the root of fragment_home
        // are not applied.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, rootView);

        // onDestroy undoes these three registrations. RongIM reports unread counts for SYSTEM
        // conversations to onCountChanged.
        LogicPublish.getInstance().addListener(this);
        LogicGps.getInstance().addListener(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, Conversation.ConversationType.SYSTEM);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        // initView creates the pager, tabs and localFragment that updateCityTitle later updates
        // when a location arrives.
        initView();

        //启动GPS定位获取服务
        GPSUtils.getInstance().start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPublish.getInstance().removeListener(this);
        LogicGps.getInstance().removeListener(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        // Unbinding comes after the listeners are removed, because it nulls views such as the
        // badge that onCountChanged writes to.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageStarted comes from BaseFragment; until it is set, the child pages are not touched.
        if (!pageStarted) {
            return;
        }

        // The pager pages get onResume and onPause called directly here. This lets LocalFragment
        // resume playback (when visible) or pause it as the home page is shown or hidden.
        if (isVisibleToUser) {
            XStatusBar.setColor(getActivity(), getResources().getColor(R.color.transparent), 0);
            XStatusBar.setLightMode(getActivity());
            for (Fragment fragment : fragments) {
                fragment.onResume();
            }

        } else {
            for (Fragment fragment : fragments) {
                fragment.onPause();
            }
        }
    }

    @OnClick(R.id.rl_publish)
    public void onPublish(View view) {
        // Taps that NoDoubleClickUtils reports as a double click are dropped, so the menu cannot
        // open twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        showPublishMenu();
    }

    @OnClick(R.id.rl_message)
    public void onMessage(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }

    /**
     * 刷新当前选中页面的数据
     */
    public void dispatchLazyLoad() {
        // There is no bound pager before onCreateView or after unbind, so nothing is refreshed
        // then.
        if (mViewPager == null) {
            return;
        }
        // The index follows the page order from initView: 0 reloads the recommended feed, and 1
        // clears the local list and fetches it again.
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            ((RecommendFragment) recommendFragment).refreshFeed();
        } else if (currentItem == 1) {
            ((LocalFragment) localFragment).resetAndFetch();
        }
    }

    @Override
    public void onPublish2(LogicPublish.PublishInfo info) {
        // A request is ignored when it is a quick repeat, is null or has an empty title. A
        // signed-in account is also needed, because its uid names the output file.
        if (NoDoubleClickUtils.isDoubleClick() || info == null || TextUtils.isEmpty(info.getTitle())) {
            return;
        }

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        if (publishView == null) {
            initPublishView();
        }

        // For uid 42 at current time T ms the name is 42_video_T_composed.mp4. The path puts that
        // name under the compose directory of the app's SD card folder.
        String composedName = account.getUid() + "_video_" + System.currentTimeMillis() + "_composed.mp4";
        String composedPath = Constants.SDCardConstants.getDir(getActivity()) + LittleVideoParamConfig.COMPOSE_DIR + composedName;
        // Two independent requests follow: one for the cover upload authorization, and one for the
        // video upload authorization titled "video_" plus the file name and using info's URL. Both
        // callbacks get the same info and composed path.
        BTMarket.getInstance().fetchCoverUploadAuth(new PublishUploadResponse(this, info, composedPath));
        BTMarket.getInstance().requestUploadAuth("video_" + composedName, composedName, info.getUrl(),
            1000127506L, new PublishUploadResponseAlt(this, info, composedPath));
    }

    public void initView() {
        // The second title means "nearby" and is a placeholder; updateCityTitle replaces it with
        // the city once a location fix arrives.
        String[] titles = new String[] {
                getString(R.string.str_recommend),
                "附近"
        };

        //设置选择和未选中状态的图片, 此处为空
        int[] unSelected = new int[] {
                0, 0
        };

        int[] selected = new int[] {
                0, 0
        };

        ArrayList<TabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new TabEntity(titles[i], selected[i], unSelected[i]));
        }

        // Existing pages are kept when initView runs again, so their state survives a rebuild of
        // the pager.
        if (recommendFragment == null) {
            recommendFragment = new RecommendFragment();
        }
        if (localFragment == null) {
            localFragment = new LocalFragment();
        }

        // Using the child fragment manager ties the pages to this fragment's lifecycle rather than
        // the activity's.
        mFragmentManager = getChildFragmentManager();

        //viewpager加载adapter
        fragments = new ArrayList<>();
        fragments.add(recommendFragment);
        fragments.add(localFragment);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(mFragmentManager, fragments, titles);
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // destroy either page's view.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new HomeTabSelectListener(this));
        mTabLayout.setTextShadow(0.5f);
        mTabLayout.setIndicatorHeight(3);
        mTabLayout.setIndicatorWidth(20);
        mTabLayout.setTextBold(2);
        mTabLayout.setTextsize(15);
        mTabLayout.setTabPadding(10);

        mViewPager.setCurrentItem(0);
    }

    public void updateCityTitle(String city) {
        // The tab title drops the suffix 市, so 杭州市 shows as 杭州. LocalFragment still receives the
        // full name. city must not be null.
        String[] titles = new String[] {
                getString(R.string.str_recommend),
                city.replace("市", "")
        };

        if (mTabLayout != null) {
            // After setTitles, notifyDataSetChanged and invalidate rebuild and redraw the tabs so
            // the new title shows.
            mTabLayout.setTitles(titles);
            mTabLayout.notifyDataSetChanged();
            mTabLayout.invalidate();
        }

        if (localFragment != null) {
            ((LocalFragment) localFragment).setCity(city);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only a fix with error code 0 and a non-empty city changes the title; a failed fix leaves
        // the previous title.
        if (location != null && location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
            updateCityTitle(location.getCity());
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Shows the unread system-message count on the badge next to the message entry.
        UnreadMsgUtils.show(mMsgNumRtv, count);
    }

    private void initPublishView() {
        // Expired upload authorization and upload completion are each handled by a listener that
        // holds this fragment.
        publishView = new AlivcVideoPublishView(getActivity());
        publishView.setOnAuthInfoExpiredListener(new AuthExpiredListener(this));
        publishView.setOnUploadCompleteListener(new HomeUploadListener(this));

        // The overlay fills the root view of the top activity. The cast needs MainActivity to be
        // on top, otherwise it throws.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        ((MainActivity) BaseApplication.getTopActivity()).getRootView().addView(publishView, params);
    }

    /**
     * 显示发布菜单
     */
    private void showPublishMenu() {
        SVideoMenuDialog dialog = new SVideoMenuDialog(getActivity());
        // Menu choices go to VideoMenuClickListener, which is given this fragment.
        dialog.setOnMenuItemClickListener(new VideoMenuClickListener(this));
        dialog.show();
    }

    private void startEditor() {
        // A signed-in account is required. Without real-name authentication (realauth 1) the user
        // sees a prompt instead of the editor.
        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        if (account.getRealauth() != 1) {
            LogicRongIM.getInstance().showRealAuthPrompt(rootView, getString(R.string.str_noreal_publish_video));
        } else {
            // A GOP of 125 at 25 fps places a keyframe every 5 seconds.
            AlivcEditInputParam param = new AlivcEditInputParam.Builder()
                    .setRatio(3)
                    .setScaleMode(LittleVideoParamConfig.Editor.EDITOR_DISPLAY_MODE)
                    .setVideoQuality(LittleVideoParamConfig.Editor.EDITOR_QUALITY)
                    .setFrameRate(25)
                    .setGop(125)
                    .build();

            EditorMediaActivity.startImport(getActivity(), param);
        }
    }

    private void startRecorder() {
        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        // Same account and real-name checks as startEditor, applied before recording.
        if (account.getRealauth() != 1) {
            LogicRongIM.getInstance().showRealAuthPrompt(rootView, getString(R.string.str_noreal_publish_video));
        } else {
            // Recordings last between 2000 and 15000 ms, that is 2 to 15 seconds, and use the
            // FaceUnity rendering mode.
            AlivcRecordInputParam param = new AlivcRecordInputParam.Builder()
                    .setResolutionMode(3)
                    .setRatioMode(2)
                    .setMaxDuration(15000)
                    .setMinDuration(2000)
                    .setVideoQuality(LittleVideoParamConfig.Recorder.RECORD_QUALITY)
                    .setGop(5)
                    .setVideoCodec(LittleVideoParamConfig.Recorder.RECORD_CODEC)
                    .setVideoRenderingMode(RenderingMode.FaceUnity)
                    .build();
            AlivcSvideoRecordActivity.startRecord(getActivity(), param);
        }
    }

    private void buildCityPicker() {
        // The picker is built once from the province.json asset and cached; later calls only show
        // it again.
        if (pickerView == null) {
            String data = UtilSystem.readAssetText(getActivity(), "province.json");
            final ArrayList<ProvinceBean> jsonBeans = ProvinceBean.parseProvince(data);
            final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            // options2Items runs parallel to jsonBeans: entry i lists the city names of province
            // i. For example, a province with cities A and B gives [A, B], which the picker shows
            // as the second column for that province.
            for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表
                for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String cityName = jsonBeans.get(i).getCityList().get(c).getName();
                    cityList.add(cityName);//添加城市
                }
                options2Items.add(cityList);
            }
            //条件选择器初始化
            pickerView = new OptionsPickerBuilder(getActivity(),new RegionSelectListener(this, jsonBeans, options2Items))
                .setLayoutRes(R.layout.pickerview_options, new PickerCustomListener(this))
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF000000)
                .setItemVisibleCount(9)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)
                .build();
            pickerView.setPicker(jsonBeans,options2Items);
            //默认选中第一个省份，第一个城市
            pickerView.setSelectOptions(0,0);

            // In dialog mode, the container spans the full width at the bottom, slides in, and
            // dims what lies behind it by 30%.
            Dialog mDialog = pickerView.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        pickerView.show();
    }

}
