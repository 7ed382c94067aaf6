/*
 * The constructor adds the loading, empty and error parts as the first three children and starts
 * hidden. setState makes the matching part visible and hides the whole view for STATE_CONTENT.
 * Children that follow the error text count as part of the empty state. Children from a layout
 * file arrive after the constructor has run, so onFinishInflate applies the current state again to
 * reach them.
 */
package com.dortavio.prinerix.ui.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tlink.prinerix.R;

/**
 * State cover laid over a list: loading (spinner), empty, or error (a tap calls the retry
 * listener). showContent hides the cover so the content under it shows.
 */
public class XLoadingView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    public int state = STATE_CONTENT;
    public LinearLayout loadingLl;
    public TextView emptyTv;
    public TextView errorTv;
    public View.OnClickListener retryListener;

    public XLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each part after the first gets its own copy of these parameters.
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        loadingLl = new LinearLayout(context);
        loadingLl.setOrientation(LinearLayout.VERTICAL);
        loadingLl.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingLl.addView(new ProgressBar(context));
        TextView loadingTv = new TextView(context);
        loadingTv.setText(R.string.str_xloading_loading);
        loadingLl.addView(loadingTv);
        addView(loadingLl, center);

        emptyTv = new TextView(context);
        emptyTv.setText(R.string.str_xloading_empty);
        addView(emptyTv, new LayoutParams(center));

        errorTv = new TextView(context);
        errorTv.setText(R.string.str_xloading_error);
        // The retry listener is read at tap time, so one set later still applies.
        errorTv.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        addView(errorTv, new LayoutParams(center));

        showContent();
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    public int getState() {
        return state;
    }

    public void showLoading() {
        setState(STATE_LOADING);
    }

    public void showEmpty() {
        setState(STATE_EMPTY);
    }

    public void showError() {
        setState(STATE_ERROR);
    }

    public void showContent() {
        setState(STATE_CONTENT);
    }

    public void setState(int state) {
        this.state = state;
        loadingLl.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        emptyTv.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        errorTv.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        // For content the whole cover is gone, so the list beneath it shows and takes the touches.
        setVisibility(state == STATE_CONTENT ? GONE : VISIBLE);
        // Views a layout puts inside (the discover page's VIP, history and profile actions) belong to the empty state.
        for (int i = indexOfChild(errorTv) + 1; i < getChildCount(); i++) {
            // E.g. with two layout children at indexes 3 and 4, both show only for STATE_EMPTY.
            getChildAt(i).setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's children were not there when the constructor's showContent ran; this hides
        // them unless the state is empty.
        setState(state);
    }
}
