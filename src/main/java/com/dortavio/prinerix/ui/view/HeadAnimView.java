package com.dortavio.prinerix.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tlink.prinerix.R;

import java.util.Random;

import app.widget.listener.HeadAnimEndListener;
import app.widget.listener.HeadAnimShowTask;

/**
 * Matching animation: heads of the other sex drift out from the middle one after another and
 * fade, until startAnim(false) fades them all away.
 */
public class HeadAnimView extends FrameLayout {

    public static final int HEAD_COUNT = 4;
    public static final long DURATION = 1500;
    public static final long INTERVAL = 500;

    public CircleImageView[] heads = new CircleImageView[HEAD_COUNT];
    /**
     * Heads on their way out.
     */
    public boolean[] busy = new boolean[HEAD_COUNT];
    private AnimatorSet[] sets = new AnimatorSet[HEAD_COUNT];
    public int nextHead = 0;
    public boolean running = false;
    public int sex = 0;
    public Random random = new Random();

    public HeadAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < HEAD_COUNT; i++) {
            heads[i] = new CircleImageView(context);
            heads[i].setImageResource(R.drawable.ic_header);
            heads[i].setAlpha(0f);
            addView(heads[i], new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /**
     * The user's sex (1 male); the heads show the other one.
     */
    public void setSex(int sex) {
        this.sex = sex;
        int res = sex == 1 ? R.drawable.ic_female : R.drawable.ic_male;
        for (CircleImageView head : heads) {
            head.setImageResource(res);
        }
    }

    public void startAnim(boolean show) {
        if (show) {
            // With animations turned off on the device, each head would end at once and start the
            // next in the following frame without end.
            if (running || !ValueAnimator.areAnimatorsEnabled()) {
                return;
            }
            running = true;
            // One chain per head, started INTERVAL apart; each restarts itself when it ends.
            for (int i = 0; i < HEAD_COUNT; i++) {
                postDelayed(new HeadAnimShowTask(this), i * INTERVAL);
            }
            return;
        }
        running = false;
        for (int i = 0; i < HEAD_COUNT; i++) {
            if (sets[i] != null) {
                sets[i].removeAllListeners();
                sets[i].cancel();
                sets[i] = null;
            }
        }
        for (CircleImageView head : heads) {
            head.animate().cancel();
            ObjectAnimator fade = ObjectAnimator.ofFloat(head, "alpha", head.getAlpha(), 0f);
            fade.setDuration(300);
            fade.addListener(new HeadAnimEndListener(this, head, false));
            fade.start();
        }
    }

    /**
     * Sends the next idle head out in a random direction; nothing when all are out.
     */
    public void playNext() {
        if (!running) {
            return;
        }
        int index = -1;
        for (int i = 0; i < HEAD_COUNT && index < 0; i++) {
            if (!busy[(nextHead + i) % HEAD_COUNT]) {
                index = (nextHead + i) % HEAD_COUNT;
            }
        }
        if (index < 0) {
            return;
        }
        nextHead = (index + 1) % HEAD_COUNT;
        busy[index] = true;
        CircleImageView head = heads[index];
        double angle = random.nextDouble() * Math.PI * 2;
        float distance = Math.min(getWidth(), getHeight()) / 2f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(head, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(head, "scaleX", 0.5f, 1.2f),
                ObjectAnimator.ofFloat(head, "scaleY", 0.5f, 1.2f),
                ObjectAnimator.ofFloat(head, "translationX", 0f, (float) (Math.cos(angle) * distance)),
                ObjectAnimator.ofFloat(head, "translationY", 0f, (float) (Math.sin(angle) * distance)));
        set.setDuration(DURATION);
        set.addListener(new HeadAnimEndListener(this, head, true));
        sets[index] = set;
        set.start();
    }

    /**
     * Puts a head back in the middle, hidden.
     */
    public void resetHead(CircleImageView head) {
        for (int i = 0; i < HEAD_COUNT; i++) {
            if (heads[i] == head) {
                busy[i] = false;
            }
        }
        head.setAlpha(0f);
        head.setScaleX(1f);
        head.setScaleY(1f);
        head.setTranslationX(0f);
        head.setTranslationY(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }
}
