// Stand-in for danmuku's DanMuModel: one danmaku (text, optional avatar bitmap, attached data
// h()), with its position while it crosses the DanMuView. Obfuscated name kept: h().
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

public class DanMuModel {
    /** Avatar drawn before the text. */
    public Bitmap avatar;
    public CharSequence text = "";
    public float textSize = 36f;
    public int textColor = 0xFFFFFFFF;
    public int backgroundColor = 0x66000000;
    public boolean enableTouch = true;
    public float x;
    public float y;
    public float speed;
    public float width;
    public float height;
    private Object attached;
    private OnDanMuTouchCallBackListener touchListener;

    /** The data this danmaku stands for. */
    public Object h() {
        return attached;
    }

    public void setAttached(Object attached) {
        this.attached = attached;
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener listener) {
        this.touchListener = listener;
    }

    public OnDanMuTouchCallBackListener getOnTouchCallBackListener() {
        return touchListener;
    }

    public boolean contains(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }
}
