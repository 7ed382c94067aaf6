// Stand-in for Android-PickerView's WheelOptions: up to three linked wheels. Moving the first
// wheel refills the second (and the third) from the nested lists. The static one-letter accessors
// are the ones the tree's picker listeners call.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelOptions<T> {
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    /**
     * Nothing in this stub ever sets this, so moving a wheel keeps the dependent wheels at their
     * old index (clamped by setAdapter). In the library, the restore flag comes in through the
     * constructor, and when it is on, the dependent wheels go back to 0.
     */
    private boolean restoreItem;
    private OnItemSelectedListener listener1;
    private OnItemSelectedListener listener2;
    private OnOptionsSelectChangeListener changeListener;

    public WheelOptions(LinearLayout parent, int textColorCenter) {
        wv1 = newWheel(parent, textColorCenter);
        wv2 = newWheel(parent, textColorCenter);
        wv3 = newWheel(parent, textColorCenter);
    }

    private static WheelView newWheel(LinearLayout parent, int color) {
        WheelView wheel = new WheelView(parent.getContext());
        wheel.setTextColor(color);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wv1.setAdapter(new ArrayWheelAdapter<>(items1));
        wv1.setCurrentItem(0);
        wv2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        listener2 = index2 -> {
            if (items3 != null) {
                int i1 = wv1.getCurrentItem();
                wv3.setAdapter(new ArrayWheelAdapter<>(safe(safe(items3, i1), index2)));
                wv3.setCurrentItem(restoreItem ? 0 : wv3.getCurrentItem());
            }
            notifyChange();
        };
        listener1 = index1 -> {
            if (items2 != null) {
                wv2.setAdapter(new ArrayWheelAdapter<>(safe(items2, index1)));
                wv2.setCurrentItem(restoreItem ? 0 : wv2.getCurrentItem());
                listener2.onItemSelected(wv2.getCurrentItem());
            } else {
                notifyChange();
            }
        };
        wv1.setOnItemSelectedListener(listener1);
        wv2.setOnItemSelectedListener(listener2);
        wv3.setOnItemSelectedListener(index3 -> notifyChange());
        setCurrentItems(0, 0, 0);
    }

    private static <E> List<E> safe(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private void notifyChange() {
        if (changeListener != null) {
            int[] current = getCurrentItems();
            changeListener.onOptionsSelectChanged(current[0], current[1], current[2]);
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        if (items2 != null) {
            wv2.setAdapter(new ArrayWheelAdapter<>(safe(items2, wv1.getCurrentItem())));
            wv2.setCurrentItem(option2);
        }
        if (items3 != null) {
            wv3.setAdapter(new ArrayWheelAdapter<>(safe(safe(items3, wv1.getCurrentItem()), wv2.getCurrentItem())));
            wv3.setCurrentItem(option3);
        }
    }

    public int[] getCurrentItems() {
        return new int[]{wv1.getCurrentItem(), items2 == null ? 0 : wv2.getCurrentItem(),
                items3 == null ? 0 : wv3.getCurrentItem()};
    }

    public void setCyclic(boolean cyclic) {
        wv1.setCyclic(cyclic);
        wv2.setCyclic(cyclic);
        wv3.setCyclic(cyclic);
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
    }

    public static List a(WheelOptions options) {
        return options.items2;
    }

    public static List f(WheelOptions options) {
        return options.items3;
    }

    public static OnOptionsSelectChangeListener b(WheelOptions options) {
        return options.changeListener;
    }

    public static WheelView c(WheelOptions options) {
        return options.wv1;
    }

    public static WheelView e(WheelOptions options) {
        return options.wv2;
    }

    public static WheelView h(WheelOptions options) {
        return options.wv3;
    }

    public static boolean d(WheelOptions options) {
        return options.restoreItem;
    }

    public static OnItemSelectedListener g(WheelOptions options) {
        return options.listener2;
    }
}
