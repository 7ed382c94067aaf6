/*
 * Click handler, owned by a RegisterInfoPickerListener, that closes the activity's options picker.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

/**
 * Runs dismiss() on the registration options picker.
 */
public class RegisterInfoPickerShowListener implements View.OnClickListener {
  public final RegisterInfoPickerListener owner;

  public RegisterInfoPickerShowListener(RegisterInfoPickerListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // The picker is looked up through the owner's activity on each click rather than held here.
    RegisterInfoActivity.accessOptionsPicker(owner.activity).dismiss();
  }
}
