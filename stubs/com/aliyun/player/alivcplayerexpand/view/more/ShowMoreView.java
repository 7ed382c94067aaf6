// Stand-in for the Aliyun player demo's ShowMoreView: the "more" panel (speed, scale, loop, brightness,
// volume, cast, barrage). A plain view that keeps its values and listeners.
package com.aliyun.player.alivcplayerexpand.view.more;

import android.app.Activity;
import android.widget.LinearLayout;

import com.aliyun.player.IPlayer;

public class ShowMoreView extends LinearLayout {

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(float speed);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(IPlayer.ScaleMode scaleMode);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(boolean loop);
    }

    public interface OnLightSeekChangeListener {
        void onProgress(int progress);
    }

    public interface OnVoiceSeekChangeListener {
        void onProgress(int progress);
    }

    private final AliyunShowMoreValue moreValue;
    private int brightness;
    private float voiceVolume;
    private OnScreenCastButtonClickListener screenCastListener;
    private OnBarrageButtonClickListener barrageListener;
    private OnSpeedCheckedChangedListener speedListener;
    private OnScaleModeCheckedChangedListener scaleModeListener;
    private OnLoopCheckedChangedListener loopListener;
    private OnLightSeekChangeListener lightListener;
    private OnVoiceSeekChangeListener voiceListener;

    public ShowMoreView(Activity context, AliyunShowMoreValue moreValue) {
        super(context);
        this.moreValue = moreValue;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setVoiceVolume(float volume) {
        this.voiceVolume = volume;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener l) {
        screenCastListener = l;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener l) {
        barrageListener = l;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener l) {
        speedListener = l;
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener l) {
        scaleModeListener = l;
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener l) {
        loopListener = l;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener l) {
        lightListener = l;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener l) {
        voiceListener = l;
    }
}
