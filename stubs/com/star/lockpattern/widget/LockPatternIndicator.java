// Stand-in for lockpattern's LockPatternIndicator: a small 3x3 preview of a pattern.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternIndicator extends View {
    private final List<LockPatternView.Cell> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.Cell> cells) {
        this.cells.clear();
        if (cells != null) {
            this.cells.addAll(cells);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        float radius = Math.min(w, h) / 4;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                paint.setColor(cells.contains(LockPatternView.Cell.of(r, c)) ? 0xFF3D9BFF : 0xFFCCCCCC);
                canvas.drawCircle(c * w + w / 2, r * h + h / 2, radius, paint);
            }
        }
    }
}
