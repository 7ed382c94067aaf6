package com.dortavio.prinerix.ui.activity;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Base of the secondary screens: a swipe to the right that starts at the left edge closes the
 * screen, and the setup hooks the screens override and call from onCreate.
 */
public class SwipeBaseActivity extends BaseActivity {

    /**
     * Width of the left edge, in dp, where a closing swipe may start.
     */
    public static final int EDGE_DP = 24;
    /**
     * Horizontal distance, as a part of the window width, that closes the screen.
     */
    public static final float CLOSE_FRACTION = 0.3f;

    public boolean swipeEnabled = true;
    public boolean tracking = false;
    public float downX;
    public float downY;

    public void initView() {

    }

    public void initViews() {

    }

    public void setupViews() {

    }

    public void setListeners() {

    }

    public void bindListeners() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float edge = EDGE_DP * getResources().getDisplayMetrics().density;
                    tracking = ev.getX() <= edge;
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (tracking) {
                        tracking = false;
                        float dx = ev.getX() - downX;
                        float dy = Math.abs(ev.getY() - downY);
                        int width = getWindow().getDecorView().getWidth();
                        if (dx > ViewConfiguration.get(this).getScaledTouchSlop() && dx > dy
                                && dx >= width * CLOSE_FRACTION) {
                            finish();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
