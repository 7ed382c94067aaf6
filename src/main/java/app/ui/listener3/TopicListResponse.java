/*
 * Fills the topic tag adapter from a successful topic request. The returned topics are copied into
 * a new list with an extra Topic(-1L) added as the last entry, and the adapter is redrawn.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.fragment.DynamicRecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicListResponse implements IResponse<List<Topic>> {
    public final DynamicRecommendFragment fragment;

    public TopicListResponse(DynamicRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String state, String message, List<Topic> list) {
        // Results arriving after the fragment is destroyed are dropped.
        if (fragment.isDestroyed()) {
            return;
        }
        if (TextUtils.equals(state, "OK")
                && TextUtils.equals(message, "Success")) {
            // An empty list, a null list or a failed request leaves the adapter's current data
            // unchanged.
            if (list != null && list.size() > 0) {
                List<Topic> copies = new ArrayList<>();
                copies.addAll(list);
                // The extra Topic(-1L) is added after the real topics, so for 5 topics the adapter
                // holds 6 items.
                copies.add(new Topic(-1L));
                if (fragment.tagAdapter != null) {
                    fragment.tagAdapter.setData(copies);
                    fragment.tagAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
