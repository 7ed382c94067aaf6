// Stand-in for the RongIM kit's DebouncedOnClickListener: ignores clicks within 500 ms of the last one.
package io.rong.imkit.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private long lastClick;

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClick != 0 && now - lastClick < 500) return;
        lastClick = now;
        onDebouncedClick(v);
    }
}
