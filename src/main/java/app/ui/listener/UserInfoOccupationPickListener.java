/*
 * Options-picker listener that writes the chosen occupation into the user-info screen, with
 * options holding one list of strings per first-wheel entry.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

import java.util.List;

public class UserInfoOccupationPickListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;
    public final List labels;
    public final List options;

    public UserInfoOccupationPickListener(UserInfoActivity activity, List labels, List options) {
        this.activity = activity;
        this.labels = labels;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        if (labels.size() > 0) {
            ((AllLables.Lable) labels.get(options1)).getName();
        }
        // options1 2 with option2 0 gives the first string of the third group; an empty outer list
        // or an empty chosen group yields an empty string.
        String occupation = options.size()>0 && (((List) options.get(options1))).size()>0 ? (String) ((List) options.get(options1)).get(option2) : "";
        activity.mOccupationTv.setText(occupation);
    }
}
