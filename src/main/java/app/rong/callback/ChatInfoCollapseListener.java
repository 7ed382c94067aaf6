/*
 * Click handler that folds the chat-info card. It saves "ChatInfoFold" as true in preferences,
 * hides the answer and fold layouts and shows the expand layout.
 */
package app.rong.callback;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.dortavio.prinerix.utils.PreferenceManager;

public class ChatInfoCollapseListener implements View.OnClickListener {
    public final Context context;
    public final RongBasicInfoItemProvider.ViewHolder viewHolder;
    public final RongBasicInfoItemProvider provider;

    public ChatInfoCollapseListener(RongBasicInfoItemProvider provider, Context context, RongBasicInfoItemProvider.ViewHolder viewHolder) {
        this.provider = provider;
        this.context = context;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The stored flag and the three visibilities change together; ChatInfoExpandListener
        // writes false and restores the opposite visibilities.
        PreferenceManager.getInstance(context).putBoolean2("ChatInfoFold", true);
        viewHolder.answerLayout.setVisibility(View.GONE);
        viewHolder.expandLayout.setVisibility(View.VISIBLE);
        viewHolder.foldLayout.setVisibility(View.GONE);
    }
}
