/*
 * Handles later pages of top-level comments. A non-OK reply tells the adapter the load failed. An
 * OK/Success reply appends the items to the existing list, advances the page on a full page and
 * marks loading finished on a short or empty page. It then updates the no-result view, ends the
 * adapter's load-more state and refreshes positions. It shares the list, page counter and finished
 * flag with the first-page handling in CommentListCallback.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

import java.util.List;

public class CommentLoadMoreCallback implements IResponse<List<Comment1stBean>> {

    public final DynamicCommentFragment fragment;

    public CommentLoadMoreCallback(DynamicCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<Comment1stBean> comment1stBeans) {
        if (fragment.isDestroyed()) return;
        if (!TextUtils.equals(code, "OK") || !TextUtils.equals(msg, "Success")) {
            DynamicCommentFragment.getAdapter(fragment).loadMoreFail();
            return;
        }

        boolean hasMore = false;
        if (null != comment1stBeans && comment1stBeans.size() > 0) {
            // Unlike the first-page callback, this appends to the list rather than replacing it,
            // so earlier pages stay.
            DynamicCommentFragment.getComment1stBeans(fragment).addAll(comment1stBeans);
            hasMore = comment1stBeans.size() == DynamicCommentFragment.getPageSize(fragment);
            if (hasMore) DynamicCommentFragment.nextPage(fragment);
        }
        // An empty reply counts as the end: hasMore stays false and loading is marked finished.
        if (!hasMore) DynamicCommentFragment.setLoadFinished(fragment, true);
        fragment.mNoresultRl.setVisibility(DynamicCommentFragment.getComment1stBeans(fragment).size() == 0 ? View.VISIBLE : View.GONE);

        // loadMoreComplete runs only on OK responses. Failed responses end with loadMoreFail.
        DynamicCommentFragment.getAdapter(fragment).loadMoreComplete();

        DynamicCommentFragment.refreshPositions(fragment);
    }
}
