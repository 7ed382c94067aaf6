/*
 * Hides the dynamic fragment's publish button when the follow-flow list starts loading and shows
 * it again on error, each with a 300 ms animation. Loaded data is ignored.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.utils.AnimationUtil;

import java.util.List;

public class DynamicFlowPublishButtonListener implements DynamicFlowListFragment.IDynamicListListener {
    public final DynamicFragment fragment;

    public DynamicFlowPublishButtonListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStart() {
        // The hide animation runs only while the button is VISIBLE.
        if (fragment.mPublishBtn.getVisibility() == View.VISIBLE) {
            AnimationUtil.getInstance().hideView(fragment.mPublishBtn, 300L);
        }
    }

    @Override
    public void onError() {
        // Only a GONE button is animated back; an INVISIBLE one is left as it is.
        if (fragment.mPublishBtn.getVisibility() == View.GONE) {
            AnimationUtil.getInstance().showView(fragment.mPublishBtn, 300L);
        }
    }

    @Override
    public void onDataLoaded(List<Dynamic> dataList) {
    }
}
