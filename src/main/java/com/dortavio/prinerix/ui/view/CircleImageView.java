/*
 * Draws the image clipped to the largest circle centred in the view, then strokes a ring over it
 * when borderWidth is above zero. onDraw rebuilds the clip path every frame from the current size,
 * so resizing needs no extra step. setBorderColor updates the paint and, if no width has been set,
 * picks a width of at least 1 px.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside a circle, with an optional ring around it.
 */
public class CircleImageView extends AppCompatImageView {

    public Path clipPath = new Path();
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int borderColor = Color.WHITE;
    public int borderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        // A colour alone shows a ring, so a thin one is assumed until a width is set.
        if (borderWidth == 0) {
            // The width follows screen density: a density of 3.0 gives 3 px, while 1.5 casts to 1
            // and 0.75 casts to 0, which Math.max raises to 1.
            borderWidth = Math.max(1, (int) getResources().getDisplayMetrics().density);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side keeps the circle inside a view that is not square: at 200x120 the
        // centre is (100, 60) and the radius is 60.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        // Only the image is drawn inside the save/restore pair, so the clip does not apply to the
        // ring drawn afterwards.
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius is cut by half the width to keep the
            // ring inside the view: width 4 and radius 60 give a path at 58, painting 56 to 60.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
