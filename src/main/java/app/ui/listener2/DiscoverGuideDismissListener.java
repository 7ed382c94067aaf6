/*
 * Closes the two-step discover guide on a user card and records that it should not be shown again.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.utils.PreferenceManager;

public class DiscoverGuideDismissListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final DiscoverAdapter.UserSquareViewHolder holder;

    public DiscoverGuideDismissListener(DiscoverAdapter adapter, DiscoverAdapter.UserSquareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.guide1Layout.setVisibility(View.GONE);
        holder.guide2Layout.setVisibility(View.GONE);
        // Stores false under "GuideDiscover1" so the guide stays hidden on later binds; the full
        // refresh after it rebinds every card with that flag.
        PreferenceManager.getInstance(DiscoverAdapter.getContext(adapter)).putBoolean2("GuideDiscover1", false);
        adapter.notifyDataSetChanged();
    }
}
