/*
 * Logs each unread-count change under the PaomianFragment tag and redraws the fragment's adapter
 * so rows can show the new count; the null check skips the redraw when no adapter is set.
 */
package app.ui.listener3;

import android.util.Log;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;

import io.rong.imkit.manager.IUnReadMessageObserver;

public class UnreadCountObserver implements IUnReadMessageObserver {

    public final PaomianFragment fragment;

    public UnreadCountObserver(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int count) {
        Log.i("PaomianFragment", "onCountChanged：" + count);
        if (PaomianFragment.getAdapter(fragment) != null)
            PaomianFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
