/*
 * On click, switches the fragment's loading view to its loading state, then asks the fragment to
 * reload its messages.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MessageTouchFragment;

public class MessageTouchClickListener implements View.OnClickListener {
    public final MessageTouchFragment fragment;

    public MessageTouchClickListener(MessageTouchFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        fragment.loadingView.showLoading();
        fragment.reloadMessages();
    }
}
