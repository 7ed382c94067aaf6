/*
 * Holds the adapter and the dynamic of one item. On click, it passes both to
 * DynamicAdapter.accessStartPrivateChat, which does the work.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

/**
 * Action text: opens a private chat with the author.
 */
public class ActionClickListener implements View.OnClickListener {
    public final DynamicAdapter adapter;
    /**
     * Captured when the listener is made; the click acts on this dynamic.
     */
    public final Dynamic dynamic;

    public ActionClickListener(DynamicAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        DynamicAdapter.accessStartPrivateChat(adapter, dynamic);
    }
}
