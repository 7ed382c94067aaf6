package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

/**
 * Confirms the registration options picker.
 */
public class RegisterInfoPickerConfirmListener implements View.OnClickListener {
  public final RegisterInfoPickerListener owner;

  public RegisterInfoPickerConfirmListener(RegisterInfoPickerListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // The picker gets returnData() and then dismiss(); the show listener calls only dismiss().
    RegisterInfoActivity.accessOptionsPicker(owner.activity).returnData();
    RegisterInfoActivity.accessOptionsPicker(owner.activity).dismiss();
  }
}
