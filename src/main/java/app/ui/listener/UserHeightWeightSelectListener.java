/*
 * Takes the picker's first-column choice, looks it up in items and shows that string in
 * UserInfoActivity's height/weight field.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

import java.util.ArrayList;

public class UserHeightWeightSelectListener implements OnOptionsSelectListener {
    public final UserInfoActivity activity;
    public final ArrayList items;

    public UserHeightWeightSelectListener(UserInfoActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3,  View v) {
        // Only options1 is used; items must hold Strings, so index 2 shows the third entry.
        String str = (String) items.get(options1);
        activity.mHeightWeightTv.setText(str);
    }
}
