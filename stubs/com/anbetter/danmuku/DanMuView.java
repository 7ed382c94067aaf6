// Stand-in for danmuku's DanMuView: a small working danmaku view. a(SpeedController,
// OnDanMuCompleteListener) prepares it; add() puts a danmaku on a free lane at the right edge; a
// frame tick (16 ms) moves each one left at its speed and drops it once it has left the view;
// when the view empties, the completion listener is told the round count. a() pauses, b()
// resumes. A tap on a danmaku calls that danmaku's touch callback.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.anbetter.danmuku.control.speed.RandomSpeedController;
import com.anbetter.danmuku.control.speed.SpeedController;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.OnDanMuCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class DanMuView extends View {
    private static final long FRAME_MS = 16;
    private final List<DanMuModel> danMus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpeedController speedController = new RandomSpeedController();
    private OnDanMuCompleteListener completeListener;
    private boolean paused;
    private boolean ticking;
    private int rounds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            step();
        }
    };

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the view with its speed controller and completion listener. */
    public void a(SpeedController speedController, OnDanMuCompleteListener listener) {
        if (speedController != null) {
            this.speedController = speedController;
        }
        this.completeListener = listener;
    }

    /** Pauses the danmaku. */
    public void a() {
        paused = true;
        removeCallbacks(tick);
        ticking = false;
    }

    /** Resumes the danmaku. */
    public void b() {
        paused = false;
        schedule();
    }

    public List<DanMuModel> getDanMus() {
        return new ArrayList<>(danMus);
    }

    public void add(DanMuModel model) {
        paint.setTextSize(model.textSize);
        float avatar = model.avatar != null ? model.textSize * 1.4f : 0;
        model.height = Math.max(model.textSize * 1.6f, avatar);
        model.width = avatar + paint.measureText(model.text.toString()) + model.textSize;
        model.speed = speedController.getSpeed();
        model.x = getWidth();
        model.y = laneFor(model);
        danMus.add(model);
        schedule();
    }

    /** The top of the first lane whose last danmaku has fully entered the view. */
    private float laneFor(DanMuModel model) {
        int lanes = Math.max(1, (int) (getHeight() / model.height));
        for (int lane = 0; lane < lanes; lane++) {
            float top = lane * model.height;
            boolean free = true;
            for (DanMuModel other : danMus) {
                if (other.y == top && other.x + other.width > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return top;
            }
        }
        return (danMus.size() % lanes) * model.height;
    }

    private void schedule() {
        if (!paused && !ticking && !danMus.isEmpty()) {
            ticking = true;
            postDelayed(tick, FRAME_MS);
        }
    }

    private void step() {
        if (paused) {
            return;
        }
        boolean hadDanMus = !danMus.isEmpty();
        for (int i = danMus.size() - 1; i >= 0; i--) {
            DanMuModel model = danMus.get(i);
            model.x -= model.speed;
            if (model.x + model.width < 0) {
                danMus.remove(i);
            }
        }
        invalidate();
        if (hadDanMus && danMus.isEmpty()) {
            rounds++;
            if (completeListener != null) {
                completeListener.a(rounds, true);
            }
        }
        schedule();
    }

    public void release() {
        a();
        danMus.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DanMuModel model : danMus) {
            paint.setColor(model.backgroundColor);
            canvas.drawRoundRect(new RectF(model.x, model.y, model.x + model.width, model.y + model.height),
                    model.height / 2, model.height / 2, paint);
            float left = model.x + model.textSize / 2;
            if (model.avatar != null) {
                float size = model.height * 0.8f;
                float top = model.y + (model.height - size) / 2;
                canvas.drawBitmap(model.avatar, null, new RectF(left, top, left + size, top + size), paint);
                left += size + model.textSize / 4;
            }
            paint.setColor(model.textColor);
            paint.setTextSize(model.textSize);
            canvas.drawText(model.text.toString(), left, model.y + model.height / 2 + model.textSize / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = danMus.size() - 1; i >= 0; i--) {
                DanMuModel model = danMus.get(i);
                if (model.enableTouch && model.contains(event.getX(), event.getY())) {
                    if (model.getOnTouchCallBackListener() != null) {
                        model.getOnTouchCallBackListener().callBack(model);
                    }
                    return true;
                }
            }
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (DanMuModel model : danMus) {
                if (model.enableTouch && model.contains(event.getX(), event.getY())) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
