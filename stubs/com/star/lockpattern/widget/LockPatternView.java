// Stand-in for lockpattern's LockPatternView: a small working 3x3 pattern pad. A finger going down
// starts a pattern (listener onPatternStart()), each cell it crosses is added once, and lifting
// it hands the cells to the listener (onPatternComplete(List<Cell>)). setPattern(DisplayMode)
// colours the drawn pattern; removePostClearPatternRunnable() cancels a pending delayed clear and
// (in this stand-in) clears it at once; postClearPatternRunnable(long) clears it after a delay.
// Cells are shared instances, so equal patterns give equal lists.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** Position 0..8, row by row. */
        public int getIndex() {
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(r=" + row + ",c=" + column + ")";
        }
    }

    public interface OnPatternListener {
        /** The pattern was started (cleared). */
        void onPatternStart();

        /** The pattern was finished. */
        void onPatternComplete(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private final Runnable clearRunnable = this::removePostClearPatternRunnable;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setPattern(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    /** Cancels a pending delayed clear; the stand-in also clears the pattern here. */
    public void removePostClearPatternRunnable() {
        removeCallbacks(clearRunnable);
        pattern.clear();
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    /** Clears the pattern after the delay. */
    public void postClearPatternRunnable(long delayMillis) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    private Cell cellAt(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        int column = (int) (x * 3 / getWidth());
        int row = (int) (y * 3 / getHeight());
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        return Cell.of(row, column);
    }

    private void addCell(float x, float y) {
        Cell cell = cellAt(x, y);
        if (cell != null && !pattern.contains(cell)) {
            pattern.add(cell);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removePostClearPatternRunnable();
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCell(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addCell(event.getX(), event.getY());
                if (listener != null && !pattern.isEmpty()) {
                    listener.onPatternComplete(new ArrayList<>(pattern));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removePostClearPatternRunnable();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        float radius = Math.min(w, h) / 6;
        for (int r = 0; r < 3; r++) {
            for (int col = 0; col < 3; col++) {
                boolean on = pattern.contains(Cell.of(r, col));
                paint.setColor(!on ? 0xFFCCCCCC : displayMode == DisplayMode.ERROR ? 0xFFFF4040 : 0xFF3D9BFF);
                canvas.drawCircle(col * w + w / 2, r * h + h / 2, on ? radius * 1.5f : radius, paint);
            }
        }
        paint.setStrokeWidth(radius / 2);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(a.getColumn() * w + w / 2, a.getRow() * h + h / 2,
                    b.getColumn() * w + w / 2, b.getRow() * h + h / 2, paint);
        }
    }
}
