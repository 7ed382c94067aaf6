/*
 * Opens the editable user detail screen for the author of a comment when that author is tapped.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.adapter.CommentAdapter;

public class CommentUserOpenListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final Comment1stBean comment;

    public CommentUserOpenListener(CommentAdapter adapter, Comment1stBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Builds a partial profile from the comment alone, so the next screen gets a name and
        // picture along with the uid; the same head image fills both avatar fields.
        UserInfo userInfo = new UserInfo();
        userInfo.setAccount_name(comment.getUserName());
        userInfo.setAvatar_168(comment.getHeadImg());
        userInfo.setAvatar_300(comment.getHeadImg());

        Intent intent;
        intent = new Intent(CommentAdapter.getContext(adapter), SCUserDetailUpdateActivity.class);
        intent.putExtra("uid", comment.getUserId());
        intent.putExtra("user_info", userInfo);
        // The intent is built with the adapter's context but started from its host context.
        CommentAdapter.getHostContext(adapter).startActivity(intent);
    }
}
