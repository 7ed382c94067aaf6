/*
 * Fills the radar page's header with recent chat posts from a response, then lets the page go on
 * with its lazy load. Only an OK/Success reply on a page that is not destroyed changes anything.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.fragment.RadarFragment;

import java.util.List;

public class RadarChatResponseHandler implements IResponse<List<PostChat>> {
    public final RadarFragment fragment;

    public RadarChatResponseHandler(RadarFragment radarFragment) {
        this.fragment = radarFragment;
    }

    public void onResponse(String code, String message, List<PostChat> postChats) {
        if (!fragment.isDestroyed()) {
            if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
                // A null or empty payload clears the header list.
                if (postChats == null || postChats.size() <= 0) {
                    RadarFragment.getPostChats(fragment).clear();
                } else {
                    RadarFragment.getPostChats(fragment).clear();
                    // At most five posts are kept: 8 posts give the first 5, and 3 posts give all
                    // 3.
                    int count = Math.min(postChats.size(), 5);
                    for (int i = 0; i < count; i++) {
                        RadarFragment.getPostChats(fragment).add(postChats.get(i));
                    }
                }
                RadarFragment.getHeaderAdapter(fragment).setData(RadarFragment.getPostChats(fragment));
                RadarFragment.getHeaderAdapter(fragment).notifyDataSetChanged();
                // Reached on any success reply, whether or not it had posts, while failures skip
                // it.
                fragment.dispatchLazyLoad();
            }
        }
    }
}
