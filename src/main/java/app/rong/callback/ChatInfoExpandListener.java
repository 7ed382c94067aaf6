/*
 * Click handler that unfolds the chat-info card. It stores "ChatInfoFold" as false, shows the
 * answer and fold layouts, hides the expand layout and then asks the provider to bind user info
 * for the captured message.
 */
package app.rong.callback;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.dortavio.prinerix.utils.PreferenceManager;

import io.rong.imkit.model.UIMessage;

public class ChatInfoExpandListener implements View.OnClickListener {
    public final Context context;
    public final RongBasicInfoItemProvider.ViewHolder viewHolder;
    public final RongBasicInfoItemProvider provider;
    public final UIMessage message;

    public ChatInfoExpandListener(RongBasicInfoItemProvider provider, Context context, RongBasicInfoItemProvider.ViewHolder viewHolder, UIMessage message) {
        this.provider = provider;
        this.context = context;
        this.viewHolder = viewHolder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        PreferenceManager.getInstance(context).putBoolean2("ChatInfoFold", false);
        viewHolder.answerLayout.setVisibility(View.VISIBLE);
        viewHolder.expandLayout.setVisibility(View.GONE);
        viewHolder.foldLayout.setVisibility(View.VISIBLE);
        // Binding runs after the visibility change, so the answer layout is already visible when
        // bindUserInfo fills it; the collapse listener does not rebind.
        provider.bindUserInfo(context, viewHolder, message);
    }
}
