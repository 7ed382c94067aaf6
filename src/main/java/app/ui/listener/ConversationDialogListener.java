/*
 * Custom-layout callback for the chat options picker. When the picker builds its layout, this
 * wires the submit and cancel buttons to handlers that keep a reference back to this object,
 * through which they reach the chat activity.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.tlink.prinerix.R;

/** 在聊天页面 选择弹框自定义布局回调 */
public class ConversationDialogListener implements CustomListener {
    public final ConversationActivity activity;

    public ConversationDialogListener(ConversationActivity activity) {
        this.activity = activity;
    }

    //在聊天页面 选择弹框自定义布局回调，绑定确定和取消按钮
    @Override
    public void customLayout(View contentView) {
        // Both button ids must exist in the inflated layout, since findViewById returns null
        // otherwise.
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(new ConversationSubmitListener(this));
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new ConversationCancelListener(this));
    }
}
