package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;
import com.dortavio.prinerix.ui.adapter.SCPostChatHeaderAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Any avatar in the post-chat strip opens the list of radar chats.
 */
public class OpenChatClickListener implements View.OnClickListener {
    public final SCPostChatHeaderAdapter adapter;

    public OpenChatClickListener(SCPostChatHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        SCPostChatHeaderAdapter.getContext(adapter).startActivity(new Intent(SCPostChatHeaderAdapter.getContext(adapter), SCPostChatActivity.class));
    }
}
