// Stand-in for the RongIM kit's AutoRefreshListView: a ListView that asks for more rows at its top or
// bottom (the caller loads them and reports with onRefreshComplete).
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    public enum Mode { START, END, BOTH }

    public enum State { RESET, REFRESHING }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    private Mode mode = Mode.START;
    private State state = State.RESET;
    private OnRefreshListener listener;
    private final java.util.List<OnScrollListener> scrollListeners = new java.util.ArrayList<>();

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener l : scrollListeners) l.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                for (OnScrollListener l : scrollListeners) l.onScroll(view, first, visible, total);
                if (state == State.REFRESHING || listener == null || total == 0) return;
                if (first == 0 && (mode == Mode.START || mode == Mode.BOTH)) {
                    state = State.REFRESHING;
                    listener.onRefreshFromStart();
                } else if (first + visible >= total && (mode == Mode.END || mode == Mode.BOTH)) {
                    state = State.REFRESHING;
                    listener.onRefreshFromEnd();
                }
            }
        });
    }

    /** Adds a scroll listener beside the list's own load-on-scroll one. */
    public void addOnScrollListener(OnScrollListener l) { scrollListeners.add(l); }

    public void setMode(Mode mode) { this.mode = mode; }

    public State getRefreshState() { return state; }

    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    /** Loading ended: count rows arrived of pageSize asked; fewer than a page means no more at that end. */
    public void onRefreshComplete(int count, int pageSize, boolean scrollToLast) {
        state = State.RESET;
        if (scrollToLast && getAdapter() != null) setSelection(getAdapter().getCount() - 1);
    }
}
