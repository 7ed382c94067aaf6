/*
 * Lists the withdrawal amounts in a RecyclerView from the tags list that setData refills, reusing
 * the item_product layout. Binding shows amount and description and gives the checked tag a gold
 * border. It also records that tag and its row view in selectedTag and selectedView, which
 * WithdrawTagSelectClickListener reads and updates through the static accessors. formatAmount is
 * shared with the product and prop adapters for their prices.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.WithdrawTag;
import com.tlink.prinerix.R;

import app.ui.listener2.WithdrawTagSelectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal amounts to pick from. One tag is selected at a time; its row gets the gold border.
 */
public class WithdrawTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<WithdrawTag> tags = new ArrayList<>();
    /**
     * The last tag found checked during a bind or set by the listener; null until either happens.
     */
    public WithdrawTag selectedTag;
    /**
     * Row view of the selected tag. Because holders are recycled, it may later be rebound to
     * another tag.
     */
    public View selectedView;

    public WithdrawTagAdapter(Context context) {
        this.context = context;
    }

    // Accessors used by the listener classes
    public static WithdrawTag getSelectedTag(WithdrawTagAdapter adapter) {
        return adapter.selectedTag;
    }

    public static WithdrawTag setSelectedTag(WithdrawTagAdapter adapter, WithdrawTag tag) {
        adapter.selectedTag = tag;
        return tag;
    }

    public static View getSelectedView(WithdrawTagAdapter adapter) {
        return adapter.selectedView;
    }

    public static View setSelectedView(WithdrawTagAdapter adapter, View view) {
        adapter.selectedView = view;
        return view;
    }

    /**
     * Instance form for the withdraw screen. It returns null before any checked tag has been bound
     * or selected.
     */
    public WithdrawTag getSelectedTag() {
        return selectedTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_product with the product adapters. TagViewHolder hides tv_name and shows the
        // amount in tv_price.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        WithdrawTag tag = tags.get(position);
        if (tag == null) return;
        // Unlike the product price, the amount has no ¥ prefix.
        viewHolder.amountText.setText(formatAmount(tag.getAmount()));
        viewHolder.descText.setText(tag.getDesc());
        // Holders are recycled, so the border follows the tag's own check state.
        if (tag.isCheck()) {
            viewHolder.rootView.setBackgroundResource(R.drawable.border_corner_gold);
            // If several tags are checked, the one bound last becomes the selection.
            selectedTag = tag;
            selectedView = viewHolder.rootView;
        } else {
            viewHolder.rootView.setBackgroundResource(R.drawable.transparent);
        }
        // Built per bind with this tag; the selection changes through the static setters.
        viewHolder.rootView.setOnClickListener(new WithdrawTagSelectClickListener(this, tag));
    }

    /**
     * Whole amounts show without decimals, e.g. 50.0 gives "50".
     */
    public static String formatAmount(double amount) {
        // Only whole values pass this test. For example, 29.9 fails it and is shown through
        // Double.toString as 29.9.
        if (amount == Math.floor(amount)) {
            return Long.toString((long) amount);
        }
        return Double.toString(amount);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<WithdrawTag> list) {
        if (list == null) return;
        // Copied first, so passing this adapter's own list does not clear the input before it is
        // re-added.
        List<WithdrawTag> copy = new ArrayList<>(list);
        tags.clear();
        tags.addAll(copy);
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView amountText;
        public TextView descText;

        public TagViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            amountText = itemView.findViewById(R.id.tv_price);
            descText = itemView.findViewById(R.id.tv_desc);
            // Hidden once when the holder is created, so it stays gone for the holder's whole
            // life.
            itemView.findViewById(R.id.tv_name).setVisibility(View.GONE);
        }
    }
}
