/*
 * Retry button of the system message page.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;

public class MessageSystemRetryClickListener implements View.OnClickListener {
    public final MessageSystemFragment fragment;

    public MessageSystemRetryClickListener(MessageSystemFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        // The loading view is shown first, so the page shows progress while the reload runs.
        fragment.loadingView.showLoading();
        fragment.reloadMessages();
    }
}
