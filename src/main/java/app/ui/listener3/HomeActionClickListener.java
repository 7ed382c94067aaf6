/*
 * Confirms the home screen's picker. The picker is asked to deliver its current selection first
 * and is dismissed only after that.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.HomeFragment;

public class HomeActionClickListener implements View.OnClickListener {
    public final PickerCustomListener owner;

    public HomeActionClickListener(PickerCustomListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        HomeFragment.getPickerView(this.owner.fragment).returnData();
        HomeFragment.getPickerView(this.owner.fragment).dismiss();
    }
}
