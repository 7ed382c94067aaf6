/*
 * Runs one call screen on top of a RongCallSession: onCreate either builds and registers an
 * outgoing session or takes the one RongCallClient already holds, then initView2 wires the
 * buttons. Accepting sets the start time, starts a Timer whose CallTimerTask fires every minute,
 * and starts a one-second refresh loop on the main-thread handler. Hanging up cancels that work,
 * reports the elapsed seconds if the call was answered, clears the session from RongCallClient,
 * and posts the finishing runnable. The listener classes reach private state and methods only
 * through the static accessors.
 */
package com.dortavio.prinerix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavio.prinerix.trans.BTMarket;
import com.tlink.prinerix.R;

import java.util.Locale;
import java.util.Timer;

import app.ui.listener.AudioCallFinishRunnable;
import app.ui.listener.AudioCallRefreshTask;
import app.ui.listener.AudioCallSwitchClickListener;
import app.ui.listener.AudioCallVisibilityRunnable;
import app.ui.listener.AudioCallVoidResponse;
import app.ui.listener.CallTimerTask;
import app.ui.listener.VideoCallToggleListener;
import app.ui.listener.VideoViewSwapListener;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 语音通话. Opened by RongAudioPlugin for an outgoing call (extras conversationType, targetId,
 * callAction ACTION_OUTGOING_CALL, mediaType) or for the incoming call held by RongCallClient. The
 * call itself is a device: this screen keeps the session in RongCallClient, shows the peer and the
 * time since the call was answered, reports the time every minute through
 * BTMarket.reportUsageTime (billing) and once more on hang-up.
 */
public class AudioCallActivity extends BaseActivity implements Handler.Callback {

    public static final String ACTION_OUTGOING_CALL = "ACTION_OUTGOING_CALL";
    /**
     * Message code that handleMessage turns into hideVideoCallInformation.
     */
    public static final int HIDE_VIDEO_CALL_INFO = 1;
    /**
     * Usage is reported once a minute while the call is connected.
     */
    public static final long REPORT_PERIOD = 60 * 1000L;

    public TextView mUserNameTv;
    public TextView mCallTimeTv;
    public TextView mStatsTv;
    public RelativeLayout mVideoContainer;
    public FrameLayout mLocalViewContainer;
    public FrameLayout mRemoteViewContainer;
    public ImageView mSwitchAudioIv;
    public ImageView mHangupIv;
    public ImageView mAcceptIv;

    public RongCallSession callSession;
    /**
     * Bound to the main looper with this activity as callback, so HIDE_VIDEO_CALL_INFO messages
     * reach handleMessage, and the refresh and visibility tasks run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Exists only between accept and hang-up or destroy, and is null otherwise.
     */
    public Timer timer;
    /**
     * True only from accept until hang-up; getTime, refresh and the hang-up report all test it.
     */
    public boolean connected = false;
    public boolean videoCallInfoVisible = true;
    public boolean statsPinned = false;
    public boolean statsTouched = false;

    // Static accessors used by the listener classes
    public static RongCallSession getCallSession(AudioCallActivity activity) {
        return activity.callSession;
    }

    public static void refresh(AudioCallActivity activity) {
        activity.refresh();
    }

    public static void switchToAudio(AudioCallActivity activity) {
        activity.switchToAudio();
    }

    public static boolean isStatsPinned(AudioCallActivity activity) {
        return activity.statsPinned;
    }

    public static boolean isStatsTouched(AudioCallActivity activity) {
        return activity.statsTouched;
    }

    public static View getStatsView(AudioCallActivity activity) {
        return activity.mStatsTv;
    }

    public static boolean isVideoCallInfoVisible(AudioCallActivity activity) {
        return activity.videoCallInfoVisible;
    }

    public static Handler getHandler(AudioCallActivity activity) {
        return activity.handler;
    }

    /**
     * Ignores its argument and always returns HIDE_VIDEO_CALL_INFO.
     */
    public static int getHideMessageWhat(AudioCallActivity activity) {
        return HIDE_VIDEO_CALL_INFO;
    }

    public static FrameLayout getLocalViewContainer(AudioCallActivity activity) {
        return activity.mLocalViewContainer;
    }

    public static FrameLayout getRemoteViewContainer(AudioCallActivity activity) {
        return activity.mRemoteViewContainer;
    }

    public static RelativeLayout getVideoContainer(AudioCallActivity activity) {
        return activity.mVideoContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_call);
        // Must run before the branches below, because they set the text and visibility of views
        // that initView2 looks up.
        initView2();

        if (TextUtils.equals(getIntent().getStringExtra("callAction"), ACTION_OUTGOING_CALL)) {
            // An outgoing call gets a new session; it stays unanswered until the peer accepts.
            callSession = new RongCallSession();
            callSession.setTargetId(getIntent().getStringExtra("targetId"));
            String type = getIntent().getStringExtra("conversationType");
            if (!TextUtils.isEmpty(type)) {
                // A type such as "private" is upper-cased to match the enum name PRIVATE; a name
                // with no matching constant makes valueOf throw IllegalArgumentException, while an
                // empty or missing type leaves the conversation type unset.
                callSession.setConversationType(Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US)));
            }
            // Any value other than exactly "video", null included, makes the call audio.
            callSession.setMediaType(TextUtils.equals(getIntent().getStringExtra("mediaType"), "video")
                    ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO);
            callSession.setCallerUserId(RongIMClient.getInstance().getCurrentUserId());
            callSession.setInviterUserId(callSession.getCallerUserId());
            callSession.setSelfUserId(callSession.getCallerUserId());
            // Registering the session lets hang-up recognise it as the client's current session
            // and clear it.
            RongCallClient.getInstance().setCallSession(callSession);
            mAcceptIv.setVisibility(View.GONE);
            mCallTimeTv.setText(R.string.str_call_waiting);
        } else {
            callSession = RongCallClient.getInstance().getCallSession();
            // With no held session the screen closes before any label is set or any listener can
            // act.
            if (callSession == null) {
                finish();
                return;
            }
            mAcceptIv.setVisibility(View.VISIBLE);
            mCallTimeTv.setText(R.string.str_call_incoming);
        }

        mUserNameTv.setText(callSession.getTargetId());
        // Video sessions keep their containers; audio sessions hide them at once.
        if (callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
            switchToAudio();
        }
    }

    @Override
    public void initView2() {
        super.initView2();
        mUserNameTv = (TextView) findViewById(R.id.rc_voip_user_name);
        mCallTimeTv = (TextView) findViewById(R.id.tv_call_time);
        mStatsTv = (TextView) findViewById(R.id.tv_call_stats);
        mVideoContainer = (RelativeLayout) findViewById(R.id.rl_video_container);
        mLocalViewContainer = (FrameLayout) findViewById(R.id.fl_local_video);
        mRemoteViewContainer = (FrameLayout) findViewById(R.id.fl_remote_video);
        mSwitchAudioIv = (ImageView) findViewById(R.id.iv_switch_audio);
        mHangupIv = (ImageView) findViewById(R.id.iv_hangup);
        mAcceptIv = (ImageView) findViewById(R.id.iv_accept);

        mSwitchAudioIv.setOnClickListener(new AudioCallSwitchClickListener(this));
        mVideoContainer.setOnClickListener(new VideoCallToggleListener(this));
        mLocalViewContainer.setOnClickListener(new VideoViewSwapListener(this));
        mHangupIv.setOnClickListener(this::onHangupBtnClick);
        mAcceptIv.setOnClickListener(this::onAcceptBtnClick);
    }

    /**
     * Answers the held call: the time starts now and is reported every minute.
     */
    public void onAcceptBtnClick(View view) {
        // Repeated taps after the first, or taps with no session, do nothing, so only one Timer is
        // ever started.
        if (connected || callSession == null) {
            return;
        }
        connected = true;
        callSession.setStartTime(System.currentTimeMillis());
        mAcceptIv.setVisibility(View.GONE);
        timer = new Timer();
        // The first report comes one full period after answering and then every minute after that,
        // so a call answered at time 0 reports at 60 s, 120 s and so on.
        timer.schedule(new CallTimerTask(this, callSession), REPORT_PERIOD, REPORT_PERIOD);
        // Shows 00:00 straight away and starts the per-second loop.
        refresh();
    }

    /**
     * Ends the call. An answered call reports its total time once more before the screen closes.
     */
    public void onHangupBtnClick(View view) {
        // The timer is cancelled first, so no periodic report is scheduled after the final one
        // below.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (callSession != null) {
            callSession.setEndTime(System.currentTimeMillis());
            // The report needs an answered call and an all-digit target id that can be parsed as a
            // long. getTime is called here while connected is still true; once the flag is reset
            // below, it would return 0.
            if (connected && !TextUtils.isEmpty(callSession.getTargetId()) && TextUtils.isDigitsOnly(callSession.getTargetId())) {
                BTMarket.getInstance().reportUsageTime(Long.parseLong(callSession.getTargetId()), 2, getTime(), new AudioCallVoidResponse(this));
            }
            // The client's session is cleared only if it is still this one, so a different session
            // registered meanwhile is left alone.
            if (RongCallClient.getInstance().getCallSession() == callSession) {
                RongCallClient.getInstance().setCallSession(null);
            }
        }
        // With connected false, the next refresh returns without rescheduling, and getTime returns
        // 0.
        connected = false;
        // Queued refresh ticks, visibility checks and hide messages are dropped first; the finish
        // runnable posted after this is not affected.
        handler.removeCallbacksAndMessages(null);
        handler.post(new AudioCallFinishRunnable(this));
    }

    /**
     * Seconds since the call was answered; 0 before that.
     */
    public long getTime() {
        if (!connected || callSession == null) {
            return 0;
        }
        // Integer division drops the milliseconds: a start at 1,000,000 ms and a current time of
        // 1,125,500 ms give 125 s.
        return (System.currentTimeMillis() - callSession.getStartTime()) / 1000;
    }

    /**
     * Shows the time of an answered call and comes back a second later while it lasts.
     */
    private void refresh() {
        // Ends the one-second loop once the call is hung up or the screen is destroyed.
        if (!connected || isActivityDestroyed()) {
            return;
        }
        long seconds = getTime();
        // Minutes are not wrapped into hours: 125 s shows "02:05" and 3725 s shows "62:05".
        mCallTimeTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(new AudioCallRefreshTask(this), 1000);
    }

    /**
     * Audio only: the video containers are emptied and hidden, and the switch button goes away.
     */
    private void switchToAudio() {
        // Only the two video views are emptied and hidden; mVideoContainer itself keeps its
        // visibility and click listener.
        mLocalViewContainer.removeAllViews();
        mRemoteViewContainer.removeAllViews();
        mLocalViewContainer.setVisibility(View.GONE);
        mRemoteViewContainer.setVisibility(View.GONE);
        mSwitchAudioIv.setVisibility(View.GONE);
        showVideoCallInformation();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showVideoCallInformation() {
        videoCallInfoVisible = true;
        mUserNameTv.setVisibility(View.VISIBLE);
        mCallTimeTv.setVisibility(View.VISIBLE);
        mStatsTv.setVisibility(View.VISIBLE);
        // The stats line hides again after 3 s unless it was pinned or touched meanwhile.
        handler.postDelayed(new AudioCallVisibilityRunnable(this), 3000);
    }

    public void hideVideoCallInformation() {
        videoCallInfoVisible = false;
        // Any hide message already queued is dropped, so it cannot run again after this call.
        handler.removeMessages(HIDE_VIDEO_CALL_INFO);
        mUserNameTv.setVisibility(View.GONE);
        mCallTimeTv.setVisibility(View.GONE);
        mStatsTv.setVisibility(View.GONE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only the hide code is consumed; returning false leaves any other message to the
        // Handler's own handling.
        if (msg.what == HIDE_VIDEO_CALL_INFO) {
            hideVideoCallInformation();
            return true;
        }
        return false;
    }

    /**
     * Leaving the screen hangs up, the way the back key ends a call.
     */
    @Override
    public void onBackPressed() {
        // Leaving by the back key hangs up and reports time; super is not called, so the screen
        // closes only through the posted finish runnable.
        onHangupBtnClick(null);
    }

    @Override
    public void onDestroy() {
        // Stops the minute reports and the queued handler work so none of it runs against a
        // destroyed screen; the final report and the clearing of the client session happen only in
        // onHangupBtnClick.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
