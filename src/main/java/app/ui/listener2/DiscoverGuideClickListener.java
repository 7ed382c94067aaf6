package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.utils.PreferenceManager;

/**
 * Hides the third discover guide overlay on one square row and stores a false "GuideDiscover3"
 * preference.
 */
public class DiscoverGuideClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final DiscoverAdapter.UserSquareViewHolder holder;

    public DiscoverGuideClickListener(DiscoverAdapter adapter, DiscoverAdapter.UserSquareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.guide3Layout.setVisibility(View.GONE);

        // Remember that the third discover guide has been dismissed
        PreferenceManager.getInstance(DiscoverAdapter.getContext(adapter)).putBoolean2("GuideDiscover3", false);
        // Rebinds every row, not only this holder, once the preference is written.
        adapter.notifyDataSetChanged();
    }
}
