/*
 * RecyclerView that switches an empty view and a loading view according to the adapter's item
 * count and a loading flag. setAdapter moves the EmptyStateObserver from the old adapter to the
 * new one and triggers it once, while setLoading recomputes the state directly. Both views must be
 * set before any state is shown.
 */
package com.dortavio.prinerix.ui.alivideo.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tlink.prinerix.R;

import prinerix.alivideo.listener.EmptyStateObserver;

/**
 *  @desc RecyclerView支持空数据集的情况
 *
 * */
public class RecyclerViewEmptySupport extends RecyclerView {

    public View emptyView;
    public View loadingView;
    public Context context;
    /**
     * Starts true, so an empty list shows the loading view until setLoading(false) is called.
     */
    public boolean loading = true;

    public RecyclerViewEmptySupport(Context context) {
        super(context);
        this.context = context;
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public AdapterDataObserver dataObserver = new EmptyStateObserver(this);

    /**
     * Tracks the adapter the observer is registered on, so replacing or clearing the adapter
     * unregisters it from the old one.
     */
    private Adapter observedAdapter;

    @Override
    public void setAdapter(Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
        }
        //默认就调用一次，因为registerAdapterDataObserver不调用
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setLoading(boolean show) {
        loading = show;
        updateEmptyState();
    }

    /**
     * The view passed in must not be null and should contain iv_loading_view; Glide plays the
     * preloading GIF from the app assets into it.
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        ImageView preloadingIv = loadingView.findViewById(R.id.iv_loading_view);
        Glide.with(context).asGif().load("file:///android_asset/preloading.gif").into(preloadingIv);
    }

    /**
     * Static entry point for running the private update from outside this class.
     */
    public static void updateEmptyState(RecyclerViewEmptySupport view) {
        view.updateEmptyState();
    }

    /**
     * Does nothing without an adapter or without both views. Otherwise a non-empty list hides
     * both, and an empty list shows the loading view while loading is true and the empty view once
     * it is false.
     */
    private void updateEmptyState() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        if (emptyView != null && loadingView != null) {
            if (loading) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                }
            } else {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

}
