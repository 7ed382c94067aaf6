/*
 * Click listener for a MatchFragment view; each click sets the idle state, whatever state the
 * fragment was in before.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MatchFragment;

public class MatchTabClickListener implements View.OnClickListener {
    public final MatchFragment fragment;

    public MatchTabClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The back arrow returns to the idle panel.
        fragment.setState(MatchFragment.STATE_IDLE);
    }
}
