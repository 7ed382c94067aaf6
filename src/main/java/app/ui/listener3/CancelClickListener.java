/*
 * Cancel button handler in the HomeFragment picker's custom layout; it reaches the fragment
 * through the owning PickerCustomListener and dismisses its picker view.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.HomeFragment;

public class CancelClickListener implements android.view.View.OnClickListener {

    public final PickerCustomListener owner;

    public CancelClickListener(PickerCustomListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        HomeFragment.getPickerView(owner.fragment).dismiss();
    }
}
