package com.dortavio.prinerix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.data.Post;

import java.lang.ref.WeakReference;

import app.callbacks.DanMuBitmapTarget;
import app.callbacks.DanMuTouchListener;

/**
 * Turns posts into danmaku on a DanMuView. Each post becomes one danmaku carrying the post, with
 * the author's avatar loaded by Glide; a tap on it goes to the post click listener.
 */
public class DanMuHelper {

    /**
     * Receives the danmaku the user tapped; its h() is the Post it shows.
     */
    public interface IDanmuClickListener {
        void onDanmuClick(DanMuModel model);
    }

    public WeakReference<Context> contextRef;
    public DanMuView danMuView;
    public IDanmuClickListener postClickListener;

    public DanMuHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void setDanMuView(DanMuView danMuView) {
        this.danMuView = danMuView;
    }

    public void setPostClickListener(IDanmuClickListener listener) {
        this.postClickListener = listener;
    }

    public static IDanmuClickListener getTouchListener(DanMuHelper helper) {
        return helper.postClickListener;
    }

    /**
     * Adds one danmaku for the post. Posts without text are skipped. A highlighted danmaku is drawn
     * on a brighter background. The avatar arrives later and is drawn once loaded.
     */
    public void showPost(Post post, boolean highlight) {
        Context context = contextRef.get();
        if (context == null || danMuView == null || post == null || TextUtils.isEmpty(post.getPost())) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;

        DanMuModel model = new DanMuModel();
        model.setAttached(post);
        model.text = post.getPost();
        model.textSize = 14 * density;
        model.textColor = 0xFFFFFFFF;
        model.backgroundColor = highlight ? 0xCCFF6A8B : 0x66000000;
        model.enableTouch = true;
        model.setOnTouchCallBackListener(new DanMuTouchListener(this));

        if (!TextUtils.isEmpty(post.getAvatar_168())) {
            Glide.with(context).asBitmap().load(post.getAvatar_168()).into(new DanMuBitmapTarget(this, model));
        }
        danMuView.add(model);
    }

    /**
     * Crops the bitmap to a centred circle, so avatars show round on the danmaku.
     */
    public static Bitmap convertBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * Clears the view and drops the references; the helper shows nothing afterwards.
     */
    public void release() {
        if (danMuView != null) {
            danMuView.release();
            danMuView = null;
        }
        postClickListener = null;
    }
}
