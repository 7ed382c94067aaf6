/*
 * Handles the first page of top-level comments for the dynamic comment screen. On an OK/Success
 * reply it replaces the fragment's comment list and advances the page only when a full page
 * arrived; otherwise it marks loading finished. It then toggles the no-result view and refreshes
 * positions. Any other reply returns before changing state.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

import java.util.List;

public class CommentListCallback implements IResponse<List<Comment1stBean>> {

    public final DynamicCommentFragment fragment;

    public CommentListCallback(DynamicCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<Comment1stBean> comment1stBeans) {
        if (fragment.isDestroyed()) return;
        if (!TextUtils.equals(code, "OK") || !TextUtils.equals(msg, "Success")) return;

        boolean hasMore = false;
        if (null != comment1stBeans && comment1stBeans.size() > 0) {
            DynamicCommentFragment.getComment1stBeans(fragment).clear();
            DynamicCommentFragment.getComment1stBeans(fragment).addAll(comment1stBeans);
            // A full page means more may follow. With a page size of 20, 20 items advance the
            // page, while 7 items end further loading.
            hasMore = comment1stBeans.size() == DynamicCommentFragment.getPageSize(fragment);
            if (hasMore) DynamicCommentFragment.nextPage(fragment);
        } else {
            // An empty reply still clears the older comments, so the no-result view is shown.
            DynamicCommentFragment.getComment1stBeans(fragment).clear();
        }
        if (!hasMore) DynamicCommentFragment.setLoadFinished(fragment, true);
        fragment.mNoresultRl.setVisibility(DynamicCommentFragment.getComment1stBeans(fragment).size() == 0 ? View.VISIBLE : View.GONE);

        DynamicCommentFragment.refreshPositions(fragment);
    }
}
