/*
 * Shows coin packages in a RecyclerView, reusing item_product and ProductAdapter.ProductViewHolder
 * with the coin count in the name field. setData refills the products list. Each bound row gets a
 * ProductCoinClickListener holding its product, and the listener classes reach the
 * IProductCoinListener through getListener.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Product;
import com.tlink.prinerix.R;

import app.ui.listener2.ProductCoinClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin packages: coins and price; a tap hands the package to the listener, which pays for it.
 */
public class ProductCoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Implemented by the screen; this adapter only stores it for getListener and never calls it
     * itself.
     */
    public interface IProductCoinListener {
        void onProductSelected(Product product);
    }

    public Context context;
    public IProductCoinListener listener;
    public List<Product> products = new ArrayList<>();

    public ProductCoinAdapter(Context context, IProductCoinListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Accessor used by the listener classes
    public static IProductCoinListener getListener(ProductCoinAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        // Uses the same holder type as ProductAdapter, so the ids tv_name, tv_price and tv_desc
        // must stay in the shared layout.
        return new ProductAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductAdapter.ProductViewHolder viewHolder = (ProductAdapter.ProductViewHolder) holder;
        Product product = products.get(position);
        if (product == null) return;
        // The coin count goes in the name slot, e.g. 600 shows as 600. No selection state or
        // border is kept here.
        viewHolder.nameText.setText(Integer.toString(product.getCoin()));
        // Shares formatting with the other shop adapters, e.g. 6.0 shows ¥6.
        viewHolder.priceText.setText("¥" + WithdrawTagAdapter.formatAmount(product.getPrice()));
        viewHolder.descText.setText(product.getDesc());
        viewHolder.rootView.setOnClickListener(new ProductCoinClickListener(this, product));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<Product> list) {
        if (list == null) return;
        // Copied first, so passing this adapter's own list does not clear the input before it is
        // re-added.
        List<Product> copy = new ArrayList<>(list);
        products.clear();
        products.addAll(copy);
    }
}
