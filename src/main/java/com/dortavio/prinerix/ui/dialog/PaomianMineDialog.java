/*
 * Shows a centered popup for one of the user's own voice items, a bottle, with close, destroy and
 * play controls. setBottle fills the title and duration, and playVoice either plays a local file
 * or downloads it first, with MineDownloadCallback receiving this dialog and the task. playAudio
 * toggles or replaces the current clip through the shared audio player, and MineVoicePlayListener
 * gets the receive-animation drawable. destroyBottle asks the server to close the bottle, and the
 * static getters give the callback classes access to the activity and voice icon.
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
import com.aliyun.svideo.downloader.FileDownloaderModel;
import com.dortavio.prinerix.component.PaomianAudioRecordManager;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.MineDestroyResponse;
import app.dialog.callback.MineDownloadCallback;
import app.dialog.callback.MineVoicePlayListener;
import app.dialog.callback.PaomianCancelListener;
import app.dialog.callback.PaomianCloseListener;
import app.dialog.callback.PaomianConfirmListener;
import app.dialog.callback.PaomianDismissListener;
import app.dialog.callback.PaomianRefreshListener;

import io.rong.imkit.manager.AudioPlayManager;

import java.io.File;

@SuppressWarnings({"deprecation"})
public class PaomianMineDialog extends PopupWindow {
    public Activity activity = null;

    public ImageView closeButton;
    public TextView destroyText;
    public TextView confirmText;
    public RelativeLayout voiceLayout;
    public ImageView voiceIcon;
    public TextView durationText;
    public TextView titleText;
    public Bottle bottle;

    public PaomianMineDialog(Activity activity) {
        // The activity is stored before the inflater check, so it is set even if the popup returns
        // early with no views.
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null)
            return;
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View dialog = inflater.inflate(R.layout.dialog_paomian_mine, null);
        setContentView(dialog);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        this.update();
        this.setBackgroundDrawable(null);
        this.setOnDismissListener(new PaomianDismissListener(this, activity));
        // The background is dimmed while the popup is built; the dismiss listener, which gets the
        // activity, is the counterpart that can restore it.
        UtilSystem.setBackgroundAlpha(activity, 0.5f);

        initView(dialog);
    }

    private void initView(View dialog) {
        closeButton = dialog.findViewById(R.id.btn_close);
        destroyText = dialog.findViewById(R.id.tv_destroy);
        confirmText = dialog.findViewById(R.id.tv_confirm);
        voiceLayout = dialog.findViewById(R.id.rl_voice);
        voiceIcon = dialog.findViewById(R.id.iv_voice);
        durationText = dialog.findViewById(R.id.tv_voice_second);
        // The title view is looked up by an id from the chat library's resource class, inside this
        // dialog's own inflated layout.
        titleText = dialog.findViewById(io.rong.imkit.R.id.tv_title);

        closeButton.setOnClickListener(new PaomianCloseListener(this));
        confirmText.setOnClickListener(new PaomianCancelListener(this));
        destroyText.setOnClickListener(new PaomianConfirmListener(this));
        voiceLayout.setOnClickListener(new PaomianRefreshListener(this));
    }

    public void playVoice() {
        if(bottle == null)
            return;

        // The local file is used only when the bottle is flagged local and the file still exists;
        // otherwise the voice is downloaded.
        if(bottle.isLocal() && new File(bottle.getPath()).exists()) {
            playAudio(bottle.getPath());
        } else {
            FileDownloaderModel fileDownloaderModel = new FileDownloaderModel();
            fileDownloaderModel.setUrl(bottle.getContend_url());
            fileDownloaderModel.setDownload(Long.toString(bottle.getBottle_id()));
            fileDownloaderModel.setName(Long.toString(bottle.getBottle_id()));
            fileDownloaderModel.setIsunzip(0);
            fileDownloaderModel.setDuration(10);
            // The file is saved as files directory + "/voice/" + id + ".voice", for example
            // ".../voice/42.voice" for bottle id 42.
            fileDownloaderModel.setPath(StorageUtils.getFilesDirectory(activity) + "/voice/" +
                    Long.toString(bottle.getBottle_id()) + ".voice");
            fileDownloaderModel.setEffectType(9);
            // A null task from the download manager ends the request without any message.
            FileDownloaderModel downloaderModel = DownloaderManager.getInstance().addTask(fileDownloaderModel, bottle.getContend_url());
            if (downloaderModel == null) return;
            // A task already running for the same id and path is not started again, so repeated
            // taps do not start duplicate downloads.
            if (DownloaderManager.getInstance().isDownloading(downloaderModel.getTaskId(), downloaderModel.getPath()))
                return;
            DownloaderManager.getInstance().startTask(downloaderModel.getTaskId(), new MineDownloadCallback(this, downloaderModel));
        }
    }

    public static Activity getActivity(PaomianMineDialog dialog) {
        return dialog.activity;
    }

    public static ImageView getVoiceIcon(PaomianMineDialog dialog) {
        return dialog.voiceIcon;
    }

    public void setBottle(Bottle bottle) {
        this.bottle = bottle;
        if (this.bottle == null) return;
        // Only status 2 adds the matching suffix to the title; other statuses keep the layout's
        // title.
        if (this.bottle.getStatus() == 2) {
            titleText.setText(activity.getString(R.string.str_my_paomian) + "(" + activity.getString(R.string.str_matching) + ")");
        }
        // The duration is shown as seconds followed by two apostrophes, for example 8 becomes
        // "8''".
        durationText.setText(this.bottle.getDuration() + "''");
    }

    public void destroyBottle() {
        if(bottle == null) {
            return;
        }
        // Destroying closes the bottle on the server. The result is handled by MineDestroyResponse.
        BTMarket.getInstance().closeBottle(bottle.getBottle_id(), new MineDestroyResponse(this));
    }

    public void playAudio(String path) {
        // When the player's current URI equals the recorder's audio URI, playback is stopped and
        // the method returns, so a second tap stops it. Any other clip is stopped and the new one
        // plays.
        if (AudioPlayManager.getInstance().isPlaying()) {
            if (AudioPlayManager.getInstance().getPlayingUri().equals(PaomianAudioRecordManager.getInstance().getAudioUri())) {
                AudioPlayManager.getInstance().stopPlay();
                return;
            } else {
                AudioPlayManager.getInstance().stopPlay();
            }
        }
        // Playback is refused with a toast when the audio mode is not normal and a VOIP call holds
        // it.
        if (!AudioPlayManager.getInstance().isInNormalMode(activity) && AudioPlayManager.getInstance().isInVOIPMode(activity)) {
            XToast.showPlain(activity.getString(R.string.rc_voip_occupying));
            return;
        }
        // The animation is loaded fresh for each play and passed to the listener along with this
        // dialog.
        AnimationDrawable animationDrawable = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.rc_an_voice_receive);
        //播放语音
        AudioPlayManager.getInstance().startPlay(activity, Uri.parse(path), new MineVoicePlayListener(this, animationDrawable));
    }
}
