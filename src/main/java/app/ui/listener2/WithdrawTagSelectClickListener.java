package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.WithdrawTag;
import com.dortavio.prinerix.ui.adapter.WithdrawTagAdapter;
import com.tlink.prinerix.R;

/**
 * Single selection across withdraw tags. It clears the previous tag's border and check before
 * marking this one.
 */
public class WithdrawTagSelectClickListener implements View.OnClickListener {
    public final WithdrawTagAdapter adapter;
    public final WithdrawTag tag;

    public WithdrawTagSelectClickListener(WithdrawTagAdapter adapter, WithdrawTag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Both stored values are null before the first pick, hence the null checks.
        if (WithdrawTagAdapter.getSelectedView(adapter) != null)
            WithdrawTagAdapter.getSelectedView(adapter).setBackgroundResource(R.drawable.transparent);
        if (WithdrawTagAdapter.getSelectedTag(adapter) != null)
            WithdrawTagAdapter.getSelectedTag(adapter).setCheck(false);
        tag.setCheck(true);
        WithdrawTagAdapter.setSelectedTag(adapter, tag);
        view.setBackgroundResource(R.drawable.border_corner_gold);
        // Storing the tapped view lets the next pick reset its background.
        WithdrawTagAdapter.setSelectedView(adapter, view);
    }
}
