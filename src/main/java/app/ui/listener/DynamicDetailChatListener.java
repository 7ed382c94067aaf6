/*
 * Forwards a chat tap on the dynamic detail screen to DynamicDetailActivity.onChat, with Butter
 * Knife's debouncing dropping rapid repeat taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity_ViewBinding;

public class DynamicDetailChatListener extends DebouncingOnClickListener {
    public final DynamicDetailActivity_ViewBinding binding;
    public final DynamicDetailActivity activity;

    public DynamicDetailChatListener(DynamicDetailActivity_ViewBinding binding, DynamicDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed through as is, so onChat receives the view the click came from.
     */
    @Override
    public void doClick(View view) {
        activity.onChat(view);
    }
}
