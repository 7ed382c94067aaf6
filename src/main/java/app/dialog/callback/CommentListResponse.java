/*
 * Handles one page of top-level comments for CommentDialog: the items are appended to the dialog's
 * list, the page advances or paging ends, the no-result view is toggled and the adapter learns the
 * load-more outcome.
 */
package app.dialog.callback;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;

import java.util.List;

public class CommentListResponse implements IResponse<List<Comment1stBean>> {
    private final CommentDialog dialog;

    public CommentListResponse(final CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String result, String message, List<Comment1stBean> data) {
        if(TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")){
            if(data != null && data.size() > 0){
                CommentDialog.getComments(dialog).addAll(data);
                // A full page, e.g. 20 items when the page size is 20, means more may exist, so
                // the page advances; a shorter page ends paging.
                if(data.size() == CommentDialog.getPageSize(dialog)){
                    CommentDialog.incrementPage(dialog);
                } else {
                    CommentDialog.setNoMoreData(dialog, true);
                }
            } else {
                CommentDialog.setNoMoreData(dialog, true);
            }
            // Visibility is judged on the whole accumulated list, so an empty later page keeps
            // earlier comments on screen.
            CommentDialog.getNoResultView(dialog).setVisibility(CommentDialog.getComments(dialog).size() == 0 ? View.VISIBLE : View.GONE);
            CommentDialog.getAdapter(dialog).loadMoreComplete();
            CommentDialog.refreshPositions(dialog);
        } else {
            // A failed reply leaves the page number and the list untouched.
            CommentDialog.getAdapter(dialog).loadMoreFail();
        }
    }
}
