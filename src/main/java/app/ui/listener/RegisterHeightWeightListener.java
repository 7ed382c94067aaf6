/*
 * Handles a pick from the height/weight option picker. Only the first column index is used; the
 * matching options entry is cast to String and shown in the height/weight text view. Every entry
 * must be a String.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

import java.util.ArrayList;

/**
 * RegisterInfoActivity 中"身高体重"回调
 */
public class RegisterHeightWeightListener implements OnOptionsSelectListener {
    public final ArrayList options;
    public final RegisterInfoActivity activity;

    public RegisterHeightWeightListener(RegisterInfoActivity activity, ArrayList options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String tx = (String) this.options.get(options1);
        activity.mHeightWeightTv.setText(tx);
    }
}
