/*
 * Moves the discover guide on a card from its first step to its second by hiding the first layout
 * and showing the second.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;

public class DiscoverGuideShowListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final DiscoverAdapter.UserSquareViewHolder holder;

    public DiscoverGuideShowListener(DiscoverAdapter adapter, DiscoverAdapter.UserSquareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // No preference is written here; only the dismiss listener saves that the guide was seen.
        holder.guide1Layout.setVisibility(View.GONE);
        holder.guide2Layout.setVisibility(View.VISIBLE);
    }
}
