package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationActivity;

/** 在聊天页面 选择弹框 确定点击响应 */
public class ConversationSubmitListener implements View.OnClickListener {
    public final ConversationDialogListener parent;

    public ConversationSubmitListener(ConversationDialogListener parent) {
        this.parent = parent;
    }

    //在聊天页面 选择弹框 确定点击响应
    @Override
    public void onClick(View view) {
        // returnData() hands the selection to MarketSelectListener, then dismiss() closes the
        // picker, the same order as the other picker confirm buttons.
        ConversationActivity.getOptionsPicker(parent.activity).returnData();
        ConversationActivity.getOptionsPicker(parent.activity).dismiss();
    }
}
