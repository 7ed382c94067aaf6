/*
 * A click listener bound to one post row. It passes the post to the adapter's listener and does
 * nothing if no listener is set.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.adapter.SCMyPostAdapter;

public class SCMyPostClickListener implements View.OnClickListener {
    private final SCMyPostAdapter adapter;
    private final Post post;

    public SCMyPostClickListener(SCMyPostAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        if(SCMyPostAdapter.getListener(this.adapter) != null) {
            SCMyPostAdapter.getListener(this.adapter).onPostClick(this.post);
        }
    }
}
