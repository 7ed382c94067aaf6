/*
 * Overlays a loading view with an animated GIF from the app assets on a container the caller
 * supplies, and removes it again. show stores the context that Glide uses and inflates through the
 * system inflater. showLoading attaches only when nothing is attached yet, so repeated show calls
 * are ignored until hideLoading clears parentView and loadingView. The sizing and background
 * methods act on the attached view and return when none is shown.
 */
package com.dortavio.prinerix.uilogic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tlink.prinerix.R;

public class LogicLoadAnimation {


    /**
     * Set by each show call and used by Glide to load the GIF.
     */
    public Context context;

    public View loadingView;

    public int delayMillis = 500;

    public ViewGroup parentView;

    public ImageView gifView;


    private void showLoading(LayoutInflater inflater, ViewGroup container) {

        // Both references are null only before the first show or after hideLoading, which turns a
        // second show into a no-op.
        if (loadingView == null && this.parentView == null) {

            this.parentView = container;

            // Inflated with the container so layout params match it, but with attachToRoot false,
            // then added explicitly on the next step.
            loadingView = inflater.inflate(R.layout.view_loading, parentView, false);

            container.addView(loadingView);

            gifView = (ImageView) loadingView.findViewById(R.id.iv_load);

            Glide.with(this.context).load("file:///android_asset/preloading.gif").into(gifView);
        }
    }


    private void clearGif() {
        // Clears the drawable's callback and empties the image and background, so the GIF drawable
        // no longer calls back into the view.
        if (gifView != null) {
            Drawable drawable = gifView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
            }
            gifView.setImageDrawable(null);
            gifView.setBackgroundDrawable(null);
        }
    }


    public void hideLoading() {
        clearGif();
        if (parentView != null && loadingView != null) {
            parentView.removeView(loadingView);
            parentView = null;
            loadingView = null;
        }
    }


    public boolean isShowing() {
        return loadingView != null;
    }


    public void setLoadingBackground(int colorResId) {
        if (loadingView == null)
            return;
        loadingView.setBackgroundColor(loadingView.getContext().getResources().getColor(colorResId));
    }


    public void show(Context context, ViewGroup parentView) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showLoading(inflater, parentView);
    }


    public void matchSizeTo(View targetView) {
        if (loadingView != null && targetView != null) {
            // Both layout params are cast to MarginLayoutParams, so the target and the loading
            // view must both sit in parents that use margin params. Margins are copied first, then
            // width and height.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
            ViewGroup.MarginLayoutParams loadingMarginParams = (ViewGroup.MarginLayoutParams) loadingView.getLayoutParams();
            loadingMarginParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            this.loadingView.requestLayout();

            this.loadingView.getLayoutParams().width = targetView.getLayoutParams().width;
            this.loadingView.getLayoutParams().height = targetView.getLayoutParams().height;
        }
    }


    public void setLoadingSize(int width, int height) {
        if (loadingView == null)
            return;
        loadingView.getLayoutParams().width = width;
        loadingView.getLayoutParams().height = height;
    }


    public void destroy() {
        clearGif();
        // clearGif runs in every case. The early return happens only when nothing is attached;
        // otherwise hideLoading removes the view and resets both references.
        synchronized (this) {
            if (parentView == null || loadingView == null)
                return;
        }
        hideLoading();
    }
}
