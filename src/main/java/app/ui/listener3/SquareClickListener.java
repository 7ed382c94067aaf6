/*
 * Retry click handler for the square list: it shows loading and then calls refreshList.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.SquareListFragment;

public class SquareClickListener implements View.OnClickListener {

    public final SquareListFragment fragment;

    public SquareClickListener(SquareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.showLoading();
        fragment.refreshList();
    }
}
