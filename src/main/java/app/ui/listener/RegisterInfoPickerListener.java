/*
 * Wires the buttons of the custom picker layout on RegisterInfoActivity. btnSubmit gets a
 * RegisterInfoPickerConfirmListener and btnCancel gets a RegisterInfoPickerShowListener, each
 * built with this listener as its parent.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.tlink.prinerix.R;

/**
 * RegisterInfoActivity 选择器自定义布局的回调方法
 */
public class RegisterInfoPickerListener implements CustomListener {
    public final RegisterInfoActivity activity;

    public RegisterInfoPickerListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        view.findViewById(R.id.btnSubmit).setOnClickListener(new RegisterInfoPickerConfirmListener(this));
        view.findViewById(R.id.btnCancel).setOnClickListener(new RegisterInfoPickerShowListener(this));
    }
}
