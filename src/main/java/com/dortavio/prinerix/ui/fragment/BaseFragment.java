/*
 * Base fragment that holds back a page's first data load until its view exists and it is visible
 * to the user, and reports page starts and ends to Umeng analytics. onActivityCreated and
 * setUserVisibleHint each record one of the two conditions and then try dispatchLazyLoad.
 * Whichever arrives second triggers lazyLoad, which by default forwards to onFirstShow.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Last value passed to setUserVisibleHint.
     */
    public boolean userVisible;

    /**
     * True from onActivityCreated until the lazy load consumes it.
     */
    public boolean viewCreated;

    /**
     * Becomes true at the first lazy load; onPageEnd is only reported after that.
     */
    public boolean pageStarted;

    public boolean destroyed = false;

    // Set once the view exists; fragments that load through onFirstShow check it.
    public boolean isPrepared;

    public void lazyLoad() {
        onFirstShow();
    }

    /**
     * First time the page is shown with its view created. Fragments that do not override lazyLoad
     * load here.
     */
    public void onFirstShow() {
    }

    /**
     * Reloads the page's data from the start.
     */
    public void reloadData() {
    }

    private void dispatchLazyLoad() {
        if (viewCreated && userVisible) {
            lazyLoad();

            // Clearing the flag keeps later visibility changes from loading again; only a new
            // onActivityCreated re-arms it.
            viewCreated = false;

            pageStarted = true;
        }
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Falls back to 0 when the platform has no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 页面可见。在其父fragment（页面）可见的情况下
     */
    public boolean isUserVisibleInHierarchy() {
        // A parent that is not a BaseFragment makes this cast throw ClassCastException; with no
        // parent the result is just userVisible.
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        if (parentFragment != null) {
            if (!parentFragment.isUserVisibleInHierarchy()) {
                return false;
            }
        }

        return userVisible;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewCreated = true;
        isPrepared = true;
        dispatchLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset here so an instance created again starts as not yet loaded and not destroyed.
        pageStarted = false;
        destroyed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.userVisible  = isVisibleToUser;

        if (isVisibleToUser) {
            dispatchLazyLoad();
        }

        // onPageStart is sent on every visible hint, even before the first load, while onPageEnd
        // needs pageStarted.
        if (isVisibleToUser) {
           MobclickAgent.onPageStart(getClass().getSimpleName());
        } else if (pageStarted) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
    }
}
