/*
 * Wires the buttons of the HomeFragment picker's custom layout when the picker library inflates
 * it: submit goes to HomeActionClickListener and cancel to CancelClickListener, both given this
 * listener so they can reach the fragment.
 */
package app.ui.listener3;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.tlink.prinerix.R;

public class PickerCustomListener implements CustomListener {

    public final HomeFragment fragment;

    public PickerCustomListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void customLayout(View v) {
        //自定义布局中的控件初始化及事件处理
        v.findViewById(R.id.btnSubmit).setOnClickListener(new HomeActionClickListener(this));
        v.findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));
    }
}
