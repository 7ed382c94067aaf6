/*
 * Feeds a topic list reply into the dynamic list fragment's adapter. Replies that arrive after the
 * fragment is destroyed, failed replies and empty lists are all ignored.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicTopicsResponse implements IResponse<List<Topic>> {
	final DynamicListFragment dynamicFragment;

	public DynamicTopicsResponse(DynamicListFragment fragment) {
		this.dynamicFragment = fragment;
	}

	@Override
	public void onResponse(String errno, String message, List<Topic> data) {
		if (dynamicFragment.isDestroyed()) return;

		if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
			if (data != null && data.size() > 0) {
				List<Topic> topics = new ArrayList<>();
				topics.addAll(data);
				// A copy of the reply gets one extra Topic built from -1L at the end, so three
				// topics from the server give the adapter four entries.
				topics.add(new Topic(-1L));
				DynamicListFragment.getAdapter(dynamicFragment).setTopics(topics);
				DynamicListFragment.getAdapter(dynamicFragment).notifyDataSetChanged();
			}
		}
	}
}
