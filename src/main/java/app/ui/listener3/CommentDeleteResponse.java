/*
 * Applies a successful server answer to the comment lists of the fragment held by the click
 * listener, then asks for the item's refreshed data. Only code "OK" together with msg "Success"
 * counts as success; anything else shows msg as an error toast and leaves the lists untouched.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;
import com.dortavio.prinerix.ui.view.XToast;

public class CommentDeleteResponse implements IResponse<Void> {
	public final CommentDeleteClickListener owner;

	public CommentDeleteResponse(CommentDeleteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String code, String msg, Void data) {
		if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
			// For a reply, owner.position names the parent comment. For example, a parent with
			// totalCount 5 and a reply at childPosition 2 ends with count 4, and its later replies
			// shift down one index, which refreshPositions then renumbers.
			if (owner.isReply) {
				Comment1stBean comment = DynamicCommentFragment.getComment1stBeans(owner.fragment).get(owner.position);
				comment.setTotalCount(comment.getTotalCount() - 1);
				comment.getComment2ndBeans().remove(owner.reply.getChildPosition());
				DynamicCommentFragment.refreshPositions(owner.fragment);
			} else {
				DynamicCommentFragment.getComment1stBeans(owner.fragment).remove(owner.position);
				// The no-result layout becomes visible only when this removal emptied the list.
				owner.fragment.mNoresultRl.setVisibility(DynamicCommentFragment.getComment1stBeans(owner.fragment).size() == 0 ? View.VISIBLE : View.GONE);
				DynamicCommentFragment.refreshPositions(owner.fragment);
			}
			// Marks the fragment as loading before fetchDaily; DynamicRefreshResponse stores the
			// returned item.
			DynamicCommentFragment.setLoading(owner.fragment, true);
			BTMarket.getInstance().fetchDaily(DynamicCommentFragment.getItemId(owner.fragment), new DynamicRefreshResponse(this));
		} else {
			XToast.showError(msg);
		}
	}
}
