/*
 * Hides the dynamic fragment's publish button when the recommend list starts loading and shows it
 * again when loading finishes, each with a 300 ms animation. The loaded list itself is not used.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.ui.fragment.DynamicRecommendFragment;
import com.dortavio.prinerix.utils.AnimationUtil;

import java.util.List;

public class DynamicPublishButtonListener implements DynamicRecommendFragment.IDynamicListListener {
    public final DynamicFragment fragment;

    public DynamicPublishButtonListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        // The hide animation runs only while the button is VISIBLE.
        if (fragment.mPublishBtn.getVisibility() == View.VISIBLE) {
            AnimationUtil.getInstance().hideView(fragment.mPublishBtn, 300L);
        }
    }

    @Override
    public void onLoadFinish() {
        // Only a GONE button is animated back; an INVISIBLE one is left alone.
        if (fragment.mPublishBtn.getVisibility() == View.GONE) {
            AnimationUtil.getInstance().showView(fragment.mPublishBtn, 300L);
        }
    }

    @Override
    public void onDataLoaded(List<Dynamic> dataList) {
    }
}
