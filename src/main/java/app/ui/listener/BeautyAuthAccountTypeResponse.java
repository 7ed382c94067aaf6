/*
 * Reacts to a pick in the account-type selector on the auth page. Position 0 sets the
 * wechat-number hint on the number field, and any other position sets the qq-number hint. The
 * chosen item's text is then copied into the mUIDTv label.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.tlink.prinerix.R;

import java.util.List;

/** 在美女认证页面 账号类型点击后响应 */
public class BeautyAuthAccountTypeResponse implements LogicMutiSelect.IMutiSelectResponse {
    public final BeautyAuthActivity activity;
    /**
     * Labels indexed by the same positions the selector reports; each entry is cast to
     * CharSequence when shown, so it must hold text.
     */
    public final List items;

    public BeautyAuthAccountTypeResponse(BeautyAuthActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    //在美女认证页面 账号类型点击后响应
    @Override
    public void onItemClick(View view, int position) {
        if(position == 0){
            activity.mNumberEt.setHint(R.string.str_please_input_wechat_numb);
        }else{
            activity.mNumberEt.setHint(R.string.str_please_input_qq_numb);
        }
        // The label shows the picked item's text whichever hint was chosen; a position outside the
        // list makes get throw.
        activity.mUIDTv.setText((CharSequence) items.get(position));
    }

    /**
     * Confirm does nothing here; only single item clicks change the page.
     */
    @Override
    public void onConfirm(View view, List<String> selected) {

    }
}
