/*
 * Loads the radar page's label list from a response and rebuilds the page's view pager from it.
 * The list is replaced only for an OK/Success reply with a non-null payload on a page that is not
 * destroyed. Otherwise the old labels and pager stay as they are.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.fragment.RadarFragment;

import java.util.List;

public class RadarLabelsResponseHandler implements IResponse<List<AllLables.Lable>> {
    public final RadarFragment fragment;

    public RadarLabelsResponseHandler(RadarFragment radarFragment) {
        this.fragment = radarFragment;
    }

    public void onResponse(String code, String message, List<AllLables.Lable> lables) {
        if (!fragment.isDestroyed()) {
            if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success") && lables != null) {
                RadarFragment.getLables(fragment).clear();
                RadarFragment.getLables(fragment).addAll(lables);
                // Called after the list is refilled, so the pager is built from the new labels.
                fragment.setupViewPager();
            }
        }
    }
}
