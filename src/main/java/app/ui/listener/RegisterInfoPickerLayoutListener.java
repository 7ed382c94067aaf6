/*
 * Wires the submit and cancel buttons of the custom picker layout when the picker inflates it.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.tlink.prinerix.R;

public class RegisterInfoPickerLayoutListener implements CustomListener {
  public final RegisterInfoActivity activity;

  public RegisterInfoPickerLayoutListener(RegisterInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void customLayout(View v) {
    // Submit gets a RegisterInfoRefreshListener and cancel gets a RegisterInfoHideListener, each
    // given this listener. Both buttons must exist in the layout, or findViewById returns null.
    v.findViewById(R.id.btnSubmit).setOnClickListener(new RegisterInfoRefreshListener(this));
    v.findViewById(R.id.btnCancel).setOnClickListener(new RegisterInfoHideListener(this));
  }
}
