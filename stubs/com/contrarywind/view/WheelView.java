// Stand-in for the contrarywind WheelView: a small working wheel. It shows its current item (with
// the items before and after it); a tap on the upper half moves one item back, on the lower half
// one item forward, and the OnItemSelectedListener is told the new position.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends TextView {
    private WheelAdapter adapter;
    private int currentItem;
    private OnItemSelectedListener listener;
    private String label;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setLines(3);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        refresh();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int item) {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        refresh();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        refresh();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Moves by delta items (wrapping when cyclic) and reports the new position. */
    public void scrollBy(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int next = currentItem + delta;
        if (cyclic) {
            next = ((next % count) + count) % count;
        } else {
            next = Math.max(0, Math.min(next, count - 1));
        }
        if (next == currentItem) {
            return;
        }
        currentItem = next;
        refresh();
        if (listener != null) {
            // The listener is called at once, unlike the library's WheelView, which reports the
            // selection only after the scroll settles.
            listener.onItemSelected(currentItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollBy(event.getY() < getHeight() / 2f ? -1 : 1);
        }
        return true;
    }

    public String getItemText(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
            return "";
        }
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        // An Integer item shows as plain toString here; the library's WheelView pads 0 to 9 to two
        // digits, so 5 shows as "05" there and "5" here.
        return item == null ? "" : item.toString();
    }

    private void refresh() {
        String current = getItemText(currentItem);
        if (label != null && current.length() > 0) {
            current = current + label;
        }
        setText(getItemText(currentItem - 1) + "\n" + current + "\n" + getItemText(currentItem + 1));
    }
}
