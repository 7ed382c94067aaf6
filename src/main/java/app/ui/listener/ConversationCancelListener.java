/*
 * Cancel button handler for the chat picker dialog: it reaches the chat activity through the
 * parent layout callback and dismisses that activity's options picker without applying any choice.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationActivity;

/** 在聊天页面 选择弹框 取消点击响应 */
public class ConversationCancelListener implements View.OnClickListener {
    public final ConversationDialogListener parent;

    public ConversationCancelListener(ConversationDialogListener parent) {
        this.parent = parent;
    }

    //在聊天页面 选择弹框 取消点击响应
    @Override
    public void onClick(View view) {
        ConversationActivity.getOptionsPicker(parent.activity).dismiss();
    }
}
