/*
 * After a comment action in DynamicCommentFragment succeeds, this reloads the comment list, jumps
 * the list back to the top, sets the loading flag and refetches the dynamic item.
 * DynamicUpdateCallback applies the fetched item. Failures show the server message as an error
 * toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;
import com.dortavio.prinerix.ui.view.XToast;

public class CommentReloadCallback implements IResponse<Void> {

    public final DynamicCommentFragment fragment;

    public CommentReloadCallback(DynamicCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            fragment.refreshComments();
            // Scrolling to position 0 brings the first entry of the reloaded list into view.
            fragment.mListRv.scrollToPosition(0);

            DynamicCommentFragment.setLoading(fragment, true);
            BTMarket.getInstance().fetchDaily(DynamicCommentFragment.getItemId(fragment), new DynamicUpdateCallback(this));
        } else {
            XToast.showError(msg);
        }
    }
}
