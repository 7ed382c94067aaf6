/*
 * Shows a centered popup for a received voice bottle, with close, ignore, open and play controls.
 * The voice is played from a local file or downloaded first, with the next step chosen by the
 * callback passed to downloadVoice: playback for playVoice, sending for sendVoiceMessage.
 * startDiscussion creates a chat discussion between the bottle's owner and the signed-in account,
 * and pickUpBottle reports a bottle action to the server, each handled by its own callback class.
 * Static getters give those callback classes the bottle, the voice icon and the activity.
 */
package com.dortavio.prinerix.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.aliyun.svideo.downloader.FileDownloaderModel;
import com.dortavio.prinerix.component.PaomianAudioRecordManager;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.PaomianReceivedDiscussionCallback;
import app.dialog.callback.PaomianReceivedDownloadCallback;
import app.dialog.callback.PaomianReceivedPickUpCallback;
import app.dialog.callback.PaomianReceivedSendCallback;
import app.dialog.callback.ReceivedCloseClickListener;
import app.dialog.callback.ReceivedConfirmClickListener;
import app.dialog.callback.ReceivedDismissListener;
import app.dialog.callback.ReceivedSecondClickListener;
import app.dialog.callback.ReceivedThirdClickListener;
import app.dialog.callback.ReceivedVoicePlayListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imlib.RongIMClient;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"deprecation"})
public class PaomianReceivedDialog extends PopupWindow {
    public Activity activity = null;

    public ImageView closeButton;
    public TextView ignoreText;
    public TextView paokaiText;
    public RelativeLayout voiceLayout;
    public ImageView voiceIcon;
    public TextView durationText;
    public Bottle bottle;

    public PaomianReceivedDialog(Activity activity) {
        // The activity is stored before the inflater check, so it is set even if construction
        // stops early without views.
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null)
            return;
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View dialog = inflater.inflate(R.layout.dialog_paomian_received, null);
        setContentView(dialog);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        this.update();
        this.setBackgroundDrawable(null);
        this.setOnDismissListener(new ReceivedDismissListener(this, activity));
        // The background is dimmed while the popup is built; the dismiss listener gets the
        // activity so it can handle the background later.
        UtilSystem.setBackgroundAlpha(activity, 0.5f);

        initView(dialog);
    }

    private void initView(View dialog) {
        closeButton = dialog.findViewById(R.id.btn_close);
        ignoreText = dialog.findViewById(R.id.tv_ignore);
        paokaiText = dialog.findViewById(R.id.tv_paokai);
        voiceLayout = dialog.findViewById(R.id.rl_voice);
        voiceIcon = dialog.findViewById(R.id.iv_voice);
        durationText = dialog.findViewById(R.id.tv_voice_second);

        closeButton.setOnClickListener(new ReceivedCloseClickListener(this));
        ignoreText.setOnClickListener(new ReceivedConfirmClickListener(this));
        paokaiText.setOnClickListener(new ReceivedSecondClickListener(this));
        voiceLayout.setOnClickListener(new ReceivedThirdClickListener(this));
    }

    public void pickUpBottle() {
        if(bottle == null)
            return;

        // The request is asynchronous; its outcome is handled by PaomianReceivedPickUpCallback.
        BTMarket.getInstance().sendBottleAction(bottle.getBottle_id(), new PaomianReceivedPickUpCallback(this));
    }

    public static Bottle getBottle(PaomianReceivedDialog dialog) {
        return dialog.bottle;
    }

    public static ImageView getVoiceIcon(PaomianReceivedDialog dialog) {
        return dialog.voiceIcon;
    }

    public static Activity getActivity(PaomianReceivedDialog dialog) {
        return dialog.activity;
    }

    public void setBottle(Bottle bottle) {
        // Unlike the other methods, this one reads the bottle without a null check, so callers
        // must pass a bottle.
        this.bottle = bottle;
        this.durationText.setText(this.bottle.getDuration() + "''");
    }

    public void playVoice() {
        if(bottle == null)
            return;

        // A local copy is played only if the bottle is flagged local and the file exists;
        // otherwise the download callback takes over after the download.
        if (bottle.isLocal() && new File(bottle.getPath()).exists()) {
            playAudio(bottle.getPath());
        } else {
            downloadVoice(new PaomianReceivedDownloadCallback(this));
        }
    }

    public void startDiscussion() {
        if(bottle == null) {
            return;
        }
        // No discussion is created without a signed-in account.
        Account account = BTAccount.getInstance().getAccount();
        if(account == null) {
            return;
        }
        List<String> userIds = new ArrayList<>();
        // Both account ids are turned into strings, the bottle owner's first and the current
        // user's second.
        userIds.add("" + bottle.getAccount_id());
        userIds.add("" + account.getAccount_id());
        // The discussion name is the bottle owner's user name followed by a fixed suffix; the new
        // discussion arrives in PaomianReceivedDiscussionCallback.
        RongIMClient.getInstance().createDiscussion(bottle.getUser_name() + "的泡面", userIds, new PaomianReceivedDiscussionCallback(this));
    }

    public void sendVoiceMessage(String targetId) {
        if(bottle == null)
            return;

        if (bottle.isLocal() && new File(bottle.getPath()).exists()) {
            // With a local file, the voice is placed into the discussion as an incoming message
            // from the bottle's owner, built with ReceivedStatus(1), instead of being sent.
            VoiceMessage voiceMessage = VoiceMessage.obtain(Uri.parse(bottle.getPath()), bottle.getDuration());
            io.rong.imlib.model.Message.ReceivedStatus status = new io.rong.imlib.model.Message.ReceivedStatus(1);
            RongIM.getInstance().insertIncomingMessage(io.rong.imlib.model.Conversation.ConversationType.DISCUSSION, targetId, "" + bottle.getAccount_id(), status, voiceMessage, null);
        } else {
            // Without a local file, the voice is downloaded first, and the callback keeps targetId
            // so the send can go on after the download.
            downloadVoice(new PaomianReceivedSendCallback(this, targetId));
        }
    }

    // This method reads the bottle without a check, so only call it once the bottle is set, as
    // playVoice and sendVoiceMessage do.
    public void downloadVoice(FileDownloaderCallback callback) {
        FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
        fileDownloaderModel.setUrl(bottle.getContend_url());
        fileDownloaderModel.setDownload(Long.toString(bottle.getBottle_id()));
        fileDownloaderModel.setName(Long.toString(bottle.getBottle_id()));
        fileDownloaderModel.setIsunzip(0);
        fileDownloaderModel.setDuration(10);
        // The path is files directory + "/voice/" + id + ".voice", for example
        // ".../voice/42.voice" for bottle id 42.
        fileDownloaderModel.setPath(StorageUtils.getFilesDirectory(activity) + "/voice/" +
                Long.toString(bottle.getBottle_id()) + ".voice");
        fileDownloaderModel.setEffectType(9);
        FileDownloaderModel downloaderModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, bottle.getContend_url());
        if (downloaderModel == null) return;
        // A task already running for this id and path is not restarted, so the callback passed to
        // the second call is never registered.
        if (DownloaderManager.getInstance().isDownloading(downloaderModel.getTaskId(), downloaderModel.getPath()))
            return;
        DownloaderManager.getInstance().startTask(downloaderModel.getTaskId(), callback);
    }

    public void playAudio(String path) {
        if (AudioPlayManager.getInstance().isPlaying()) {
            // When the player's current URI equals the recorder's audio URI, playback is stopped
            // and the method returns; any other clip is stopped and this one starts.
            if (AudioPlayManager.getInstance().getPlayingUri().equals(PaomianAudioRecordManager.getInstance().getAudioUri())) {
                AudioPlayManager.getInstance().stopPlay();
                return;
            } else {
                AudioPlayManager.getInstance().stopPlay();
            }
        }
        // A toast is shown instead of playing when the audio mode is not normal and a VOIP call is
        // active.
        if (!AudioPlayManager.getInstance().isInNormalMode(activity) && AudioPlayManager.getInstance().isInVOIPMode(activity)) {
            XToast.showPlain(activity.getString(R.string.rc_voip_occupying));
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.rc_an_voice_receive);

        //播放语音
        AudioPlayManager.getInstance().startPlay(activity, Uri.parse(path), new ReceivedVoicePlayListener(this, animationDrawable));
    }
}
