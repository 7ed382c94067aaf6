/*
 * Shows VIP products in a RecyclerView from the products list that setData refills. Binding fills
 * name, price and description and gives the checked product a gold border. It also records that
 * product and its row view in selectedProduct and selectedView, which ProductSelectClickListener
 * reads and updates through the static accessors. getSelectedProduct returns whatever was last
 * recorded, so it holds a checked product only after that product's row has been bound or tapped.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Product;
import com.tlink.prinerix.R;

import app.ui.listener2.ProductSelectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP products. One product is selected at a time; its row gets the gold border and the buy
 * buttons read it through getSelectedProduct.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Product> products = new ArrayList<>();
    /**
     * The last product found checked during a bind or set by the listener; null until either
     * happens.
     */
    public Product selectedProduct;
    /**
     * Row view of the selected product. Because holders are recycled, this view may later be
     * rebound to another product.
     */
    public View selectedView;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    // Accessors used by the listener classes
    public static Product getSelectedProduct(ProductAdapter adapter) {
        return adapter.selectedProduct;
    }

    public static Product setSelectedProduct(ProductAdapter adapter, Product product) {
        adapter.selectedProduct = product;
        return product;
    }

    public static View getSelectedView(ProductAdapter adapter) {
        return adapter.selectedView;
    }

    public static View setSelectedView(ProductAdapter adapter, View view) {
        adapter.selectedView = view;
        return view;
    }

    /**
     * Instance form for callers outside the listener classes. It returns null before any checked
     * row has been bound or selected.
     */
    public Product getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        Product product = products.get(position);
        if (product == null) return;
        viewHolder.nameText.setText(product.getName());
        // The price gets a ¥ prefix and goes through WithdrawTagAdapter.formatAmount, e.g. 30.0
        // shows ¥30 and 29.9 shows ¥29.9.
        viewHolder.priceText.setText("¥" + WithdrawTagAdapter.formatAmount(product.getPrice()));
        viewHolder.descText.setText(product.getDesc());
        // Holders are recycled, so the border follows the product's own check state.
        if (product.isCheck()) {
            viewHolder.rootView.setBackgroundResource(R.drawable.border_corner_gold);
            // If several products are checked, the one bound last becomes the selection.
            selectedProduct = product;
            selectedView = viewHolder.rootView;
        } else {
            viewHolder.rootView.setBackgroundResource(R.drawable.transparent);
        }
        // Built per bind with this row's product; the selection changes through the static
        // setters.
        viewHolder.rootView.setOnClickListener(new ProductSelectClickListener(this, product));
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
        // Copied first, so passing the adapter's own list does not empty the input before it is
        // re-added.
        List<Product> copy = new ArrayList<>(list);
        products.clear();
        products.addAll(copy);
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText;
        public TextView priceText;
        public TextView descText;

        public ProductViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            priceText = itemView.findViewById(R.id.tv_price);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
