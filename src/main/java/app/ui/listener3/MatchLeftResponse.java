/*
 * Handles the server's count of matches left.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.tlink.prinerix.R;

/**
 * Matches left today, shown under the match button; also ends a pull-to-refresh.
 */
public class MatchLeftResponse implements IResponse<Integer> {
    public final MatchFragment fragment;

    public MatchLeftResponse(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Integer data) {
        // A reply arriving after the fragment is destroyed touches no view.
        if (fragment.isDestroyed()) {
            return;
        }
        // Ends the refresh before the null check, so a reply without a count still stops the
        // refresh.
        fragment.mRefreshLayout.finishRefresh(500);
        if (data == null) {
            return;
        }
        // The count fills the string resource's format slot as text; for example, 3 is passed as
        // "3".
        String tips = String.format(fragment.getString(R.string.str_paomian_left_tips), "" + data);
        fragment.mMatchLeftTv.setText(tips);
    }
}
