/*
 * Shows a page with two states: a match state listing bottles fetched from the market service, and
 * a chat state where holding a view records a voice clip for upload. loadBottles sends its
 * requests with callback objects built around this fragment. The static accessors at the end read
 * and write this fragment's fields. setState swaps the visible panel, restyles the header and
 * shows a one-time guide for each state. Both states feed refreshBottleButton, which sets the host
 * activity's bottle button image, or plays the receive animation when a stored new-match flag is
 * set. onCreateView must run first: it binds views, registers listeners, then calls initView.
 */
package com.dortavio.prinerix.ui.fragment;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.component.PaomianAudioRecordManager;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.adapter.PaomianAdapter;
import com.dortavio.prinerix.ui.dialog.GuideHelper;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.dortavio.prinerix.utils.UtilSystem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.StaleConversationCleaner;
import app.ui.listener3.PaomianReloadRunnable;
import app.ui.listener3.AudioUploadCallback;
import app.ui.listener3.PaomianRefreshCallback;
import app.ui.listener3.UnreadCountObserver;
import app.ui.listener3.PaomianTabClickListener;
import app.ui.listener3.PaomianRetryClickListener;
import app.ui.listener3.PaomianRefreshListener;
import app.ui.listener3.PaomianLoadMoreListener;
import app.ui.listener3.PaomianLeftCallback;
import app.ui.listener3.BottleListCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HardwareResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with LogicPaomian as a listener from onCreateView until onDestroy.
 */
public class PaomianFragment extends BaseFragment implements LogicPaomian.IPMListener {
    /**
     * mState starts at 0, which matches neither constant, so the first setState call with either
     * value is applied.
     */
    public static final int STATE_MATCH = 1;
    public static final int STATE_CHAT = 2;

    @BindView(R.id.rl_root)
    public RelativeLayout mRootRl;
    @BindView(R.id.v_split)
    public View mSplitV;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_desc)
    public TextView mDescTv;
    @BindView(R.id.tv_reset)
    public TextView mResetTv;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.ll_state1)
    public RelativeLayout mState1Ll;

    @BindView(R.id.ll_state2)
    public RelativeLayout mState2Ll;
    @BindView(R.id.srl_list)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mPaomianRv;

    @BindView(R.id.tv_paomian_audio_tips)
    public TextView mPaomianAudioTipsTv;
    @BindView(R.id.tv_paomian_left)
    public TextView mPaomianLeftTv;

    public Unbinder unbinder;
    public List<Bottle> bottles;
    public View rootView;
    public XLoadingView loadingView;
    public PaomianAdapter adapter;
    private UnreadCountObserver unreadCountObserver;

    public static long lastClickTime;
    /**
     * Static, so one timestamp is shared by every instance; loadBottles uses it to drop a call
     * within 300 ms of the previous one. Every call moves the timestamp, even one that returns
     * true, so calls 200 ms apart keep returning true. The very first call compares against 0 and
     * returns false.
     */
    public static synchronized boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        boolean isClick2 = (curTime - lastClickTime) <= 300;
        lastClickTime = curTime;
        return isClick2;
    }

    /**
     * Y position of the ACTION_DOWN that started recording; later move events are measured against
     * it.
     */
    public float dwn;
    /**
     * True while the drag is past the cancel threshold, so willCancelRecord and continueRecord
     * each fire once per crossing rather than on every move event.
     */
    public boolean dd;
    /**
     * Loaded in initView, so it is null before then; refreshBottleButton checks it before stopping
     * or starting it.
     */
    public AnimationDrawable receiveAnimation;

    public PaomianFragment() {
    }

    /**
     * Picks the host's button image from visibility, mState and the stored NewBottleMatch flag.
     * While visible, it clears the flag for logged-in users and stops the animation. It shows the
     * add icon in match state and the record icon in chat state, and leaves the image unchanged in
     * state 0. While hidden, a set flag shows the receive animation; otherwise it shows the heart
     * icon.
     */
    private void refreshBottleButton() {
        // The button is on this page's own host; another screen may be on top of it.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        ImageButton btn = activity.getPaomianBtn();
        if (btn == null) {
            return;
        }
        boolean newMatcheFound = PreferenceManager.getInstance(BaseApplication.getInstance()).getBoolean2("NewBottleMatch", false);
        if (isUserVisibleInHierarchy()) {
            if (newMatcheFound && BaseApplication.getInstance().isLoggedIn()) {
                PreferenceManager.getInstance(BaseApplication.getInstance()).putBoolean2("NewBottleMatch", false);
            }
            if (receiveAnimation != null) {
                receiveAnimation.stop();
            }
            if (mState == STATE_MATCH) {
                btn.setImageResource(R.drawable.btn_record_add);
            } else if (mState == STATE_CHAT) {
                btn.setImageResource(R.drawable.btn_record);
            }
            return;
        }

        if (newMatcheFound) {
            btn.setImageDrawable(receiveAnimation);
            // Started only when not already running, so repeated calls while hidden do not restart
            // the animation.
            if (receiveAnimation != null && !receiveAnimation.isRunning()) {
                receiveAnimation.start();
            }
        } else {
            if (receiveAnimation != null) {
                receiveAnimation.stop();
            }
            btn.setImageResource(R.drawable.btn_line_heart);
        }
    }

    @Override
    public void onEvent(String event) {
        // Other event strings are ignored. For newBottleMatch the button is refreshed before
        // loading, so the animation still updates when the 300 ms guard drops the reload.
        if (TextUtils.equals(event, "refreshBottles")) {
            loadBottles();
        } else if (TextUtils.equals(event, "newBottleMatch")) {
            refreshBottleButton();
            loadBottles();
        }
    }

    /**
     * Linear scan using TextUtils.equals, so a null chatId matches a bottle whose chat id is also
     * null; a null or empty list gives false.
     */
    public boolean hasBottleWithChatId(String chatId) {
        if (bottles == null || bottles.size() == 0) {
            return false;
        }
        for (Bottle bt : bottles) {
            if (TextUtils.equals(bt.getChat_id(), chatId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void lazyLoad() {
        // Goes through the same 300 ms guard, so a lazy load right after an event-driven reload is
        // skipped.
        loadBottles();
    }

    public void dispatchLazyLoad() {

        // Asks RongIM for discussion conversations and hands the result to a
        // StaleConversationCleaner holding this fragment; no bottles are fetched here.
        RongIM.getInstance().getConversationList(new StaleConversationCleaner(this), Conversation.ConversationType.DISCUSSION);

    }

    /**
     * Must run after ButterKnife binding and after rootView is set, because it uses bound views
     * and searches rootView for the loading view. Its closing refreshBottleButton runs while
     * mState is still 0, so a visible page's icon is not changed by the state branch.
     */
    public void initView() {
        receiveAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_paomian_receive);
        // The reset control, whose click goes to onReset, is shown only in debug mode.
        mResetTv.setVisibility(BTConstants.isDebugMode() ? View.VISIBLE : View.GONE);

        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            // Sex value 1 selects the male tip text; any other value selects the female text.
            mPaomianAudioTipsTv.setText(account.getSex() == 1 ? R.string.str_paomian_audio_male : R.string.str_paomian_audio_female);
            Glide.with(getContext()).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(account.getAvatar_300())).into(mHeadIv);
        }

        mBackIv.setOnClickListener(new PaomianTabClickListener(this));

        loadingView = (XLoadingView) rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new PaomianRetryClickListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPaomianRv.setLayoutManager(layoutManager);
        mPaomianRv.setItemAnimator(new DefaultItemAnimator());
        mPaomianRv.setFocusableInTouchMode(false);

        // An adapter left from an earlier view is reused and attached to the newly inflated
        // RecyclerView.
        if (adapter == null) {
            adapter = new PaomianAdapter(getActivity());
        }
        mPaomianRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new PaomianRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new PaomianLoadMoreListener(this));

        refreshBottleButton();
    }

    public int getState() {
        return mState;
    }

    public void uploadAudio(){
        XLoadingDialog.with(getActivity()).show();
        // getRecordedAudio must return non-null here, or getPath throws; the outcome goes to
        // AudioUploadCallback, which is expected to end the loading dialog shown above.
        BTAccount.getInstance().uploadFile("paomian", new File(PaomianAudioRecordManager.getInstance().getRecordedAudio().getPath()), new AudioUploadCallback(this));
    }

    /**
     * Sends two independent requests: the unread count goes to PaomianLeftCallback, and a bottle
     * fetch with argument 3 goes to BottleListCallback. Once a call passes the guard, bottles is
     * non-null.
     */
    public void loadBottles() {
        if (isDoubleClick()) {
            return;
        }
        if(bottles == null){
            bottles = new ArrayList<>();
        }
        BTMarket.getInstance().fetchUnreadCount(new PaomianLeftCallback(this));

        BTMarket.getInstance().fetchBottles(3, new BottleListCallback(this));
    }


    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    public long lastBackTime = 0;
    /**
     * Set through setPendingRefresh; while true, becoming visible works out the state again from
     * the bottle list.
     */
    public boolean pendingRefresh = false;
    /**
     * Loaded from preferences in onCreateView, so each guide shows only the first time its state
     * is entered, across launches.
     */
    public boolean guideState1Shown = false;
    public boolean guideState2Shown = false;

    public int mState = 0;

    /**
     * Double press to exit: a press more than 2000 ms after lastBackTime shows a toast and stamps
     * the time, and a closer press finishes the activity. For example, presses at 0 and 1500 ms
     * exit, while presses at 0 and 2500 ms show the toast twice. In chat state with bottles
     * present, back returns to match state instead; in state 0 back does nothing.
     */
    public void onBackPressed() {
        if(mState == STATE_MATCH){
            if(System.currentTimeMillis() - lastBackTime > 2000){
                XToast.showPlain(getString(R.string.str_exit_tips));
                lastBackTime = System.currentTimeMillis();
            } else {
                getActivity().finish();
            }
        } else if(mState == STATE_CHAT){
            if(bottles != null && bottles.size() > 0){
                setState(STATE_MATCH);
            } else {
                if(System.currentTimeMillis() - lastBackTime > 2000){
                    XToast.showPlain(getString(R.string.str_exit_tips));
                    lastBackTime = System.currentTimeMillis();
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the inflater does not apply the root tag's layout params.
        this.rootView = inflater.inflate(R.layout.fragment_paomian, null);
        unbinder = ButterKnife.bind(this, rootView);
        LogicPaomian.getInstance().addListener(this);
        // Top padding of the status bar height keeps content below the status bar, which
        // setUserVisibleHint makes transparent.
        int statusHeight = getStatusBarHeight(getActivity());
        rootView.setPadding(0, statusHeight, 0, 0);
        guideState1Shown = PreferenceManager.getInstance(BaseApplication.getInstance()).getBoolean2("GuidePaomianState1", false);
        guideState2Shown = PreferenceManager.getInstance(BaseApplication.getInstance()).getBoolean2("GuidePaomianState2", false);
        // Kept in a field so onDestroyView can unregister the same instance.
        unreadCountObserver = new UnreadCountObserver(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadCountObserver, Conversation.ConversationType.DISCUSSION);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the unread observer is released with the view; listener removal and unbinding wait
        // for onDestroy.
        if (unreadCountObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadCountObserver);
            unreadCountObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPaomian.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_reset)
    public void onReset(View view) {
        // Uses the shared NoDoubleClickUtils guard rather than this class's isDoubleClick; the
        // reset result goes to PaomianRefreshCallback.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            BTMarket.getInstance().requestStatusReset(new PaomianRefreshCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden pages keep the image chosen by setUserVisibleHint.
        if (isUserVisibleInHierarchy()) {
            refreshBottleButton();
        }
    }

    /**
     * Press to record: ACTION_DOWN starts recording, and dragging up more than 70 dp marks the
     * clip for cancel. Dragging back resumes it, and ACTION_UP or ACTION_CANCEL stops it. A DOWN
     * event without RECORD_AUDIO permission requests it with request code 100 instead of
     * recording.
     */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        if (getActivity() == null) {
            return;
        }
        if (!PermissionCheckUtil.checkPermissions(getActivity(), permissions) && event.getAction() == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions(getActivity(), permissions, 100);
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                // If either hardware request returns true, a caution toast shows and recording
                // does not start; the audio request is skipped once the video one returns true.
                if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO) || IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
                    XToast.showCaution(getActivity().getString(R.string.rc_voip_occupying));
                    return;
                }

                PaomianAudioRecordManager.getInstance().startRecord(mState2Ll.getRootView());
                dwn = event.getY();
                dd = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // If 70 dp converts to 210 px, DOWN at y=800 and MOVE at y=580 gives 220 > 210, so
                // the clip is marked for cancel. The resume test uses the same threshold: y=600
                // gives 600-800 = -200 > -210, so recording continues.
                if (dwn - event.getY() > UtilSystem.dp2px(getActivity(), 70.0f) && !dd) {
                    PaomianAudioRecordManager.getInstance().willCancelRecord();
                    dd = true;
                } else if (event.getY() - dwn > -UtilSystem.dp2px(getActivity(), 70.0f) && dd) {
                    PaomianAudioRecordManager.getInstance().continueRecord();
                    dd = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // The 500 ms delayed reload is posted only for a recording that is active and not
                // cancelled, checked before stopRecord runs.
                if (PaomianAudioRecordManager.getInstance().getCurrentState() == PaomianAudioRecordManager.getInstance().recordingState && !PaomianAudioRecordManager.getInstance().isCanceled()) {
                    mState2Ll.postDelayed(new PaomianReloadRunnable(this), 500);
                }
                PaomianAudioRecordManager.getInstance().stopRecord();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!pageStarted){
            return;
        }
        if(isVisibleToUser){
            XStatusBar.setColor(getActivity(), getResources().getColor(R.color.transparent), 0);
            XStatusBar.setLightMode(getActivity());
            if(pendingRefresh){
                if (bottles != null && bottles.size() != 0) {
                    setState(STATE_MATCH);
                } else {
                    setState(STATE_CHAT);
                }
                refreshBottleButton();
            }
        } else {
            refreshBottleButton();
        }
    }

    /**
     * Returns early when the state is unchanged, so styling and guide checks run only on a
     * transition. It first hides both panels, the back icon and the divider, then reveals the
     * views of the new state. A value other than 1 or 2 leaves all of them hidden.
     */
    public void setState(int state){
        if(mState == state) {
            return;
        }
        mState = state;
        mState1Ll.setVisibility(View.GONE);
        mState2Ll.setVisibility(View.GONE);
        mBackIv.setVisibility(View.GONE);
        mSplitV.setVisibility(View.GONE);
        if(state == STATE_MATCH){
            mState1Ll.setVisibility(View.VISIBLE);
            mSplitV.setVisibility(View.VISIBLE);
            mRootRl.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.defaultLine));
            mTitleTv.setTextColor(getResources().getColor(R.color.colorBlack));
            mDescTv.setTextColor(getResources().getColor(R.color.grayText));
            if(!guideState1Shown){
                guideState1Shown = true;
                // Persisted before showing, so later launches skip this guide.
                PreferenceManager.getInstance(BaseApplication.getInstance()).putBoolean2("GuidePaomianState1", true);
                showGuide(STATE_MATCH);
            }
        } else if(state == STATE_CHAT){
            mState2Ll.setVisibility(View.VISIBLE);
            mRootRl.setBackgroundResource(R.drawable.bg_gradient_pink);
            mRefreshLayout.setBackgroundResource(R.drawable.transparent);
            mTitleTv.setTextColor(getResources().getColor(R.color.pinkText));
            mDescTv.setTextColor(getResources().getColor(R.color.pinkText));
            // The back icon appears only when there are bottles to return to, the same case in
            // which onBackPressed goes back to match state.
            if(bottles != null && bottles.size() > 0){
                mBackIv.setVisibility(View.VISIBLE);
            }
            if(!guideState2Shown){
                guideState2Shown = true;
                PreferenceManager.getInstance(BaseApplication.getInstance()).putBoolean2("GuidePaomianState2", true);
                showGuide(STATE_CHAT);
            }
        }
        refreshBottleButton();
    }

    /**
     * Inflates the tip view with mState2Ll supplying layout params but without attaching it, and
     * sets the text for the given state. It then shows the tip centred at the bottom, raised by 70
     * dp, over a transparent background.
     */
    public void showGuide(int state) {
        View guide = LayoutInflater.from(getContext()).inflate(R.layout.xguide_view, mState2Ll, false);
        TextView tips = guide.findViewById(R.id.tv_paomian_audio_guide);
        if(state == STATE_MATCH){
            tips.setText(R.string.str_paomian_match_guide);
        } else if(state == STATE_CHAT){
            tips.setText(R.string.str_paomian_audio_guide);
        }
        GuideHelper.TipData tip = new GuideHelper.TipData(guide, Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
        tip.setOffset(0, - UtilSystem.dp2px(getActivity(), 70.0f));
        GuideHelper helper = new GuideHelper(getActivity());
        helper.addTips(true, tip);
        helper.showWithBackground(false, getResources().getDrawable(R.drawable.transparent));
    }

    public void onChatButtonClick(View view)
    {
        // Entering chat state is what lets onTouch pass events on to recording.
        setState(STATE_CHAT);
    }

    public void onTouch(View view, MotionEvent event)
    {
        // Events outside chat state are dropped, so recording cannot start from the match panel.
        if(mState == STATE_CHAT){
            onVoiceInputToggleTouch(view, event);
        }
    }

    // Accessors used by the listener classes.
    public static PaomianAdapter getAdapter(PaomianFragment fragment) {
        return fragment.adapter;
    }

    public static List<Bottle> getBottles(PaomianFragment fragment) {
        return fragment.bottles;
    }

    /**
     * Returns the value it stores, so a caller can set and test the flag in one expression.
     */
    public static boolean setPendingRefresh(PaomianFragment fragment, boolean pendingRefresh) {
        fragment.pendingRefresh = pendingRefresh;
        return pendingRefresh;
    }
}
