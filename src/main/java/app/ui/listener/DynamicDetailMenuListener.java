/*
 * Handles picks from the drop-down menu on a post's detail page. The meaning of each position
 * depends on isOwnPost. For the poster, item 0 asks to delete the post and item 1 opens the
 * complaint screen. For anyone else, item 0 opens the complaint screen. Other positions are
 * ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

/**
 * {@link DynamicDetailActivity}中的菜单点击事件
 */
public class DynamicDetailMenuListener implements LogicDropMenu.IDropdownResponse {
    public final DynamicDetailActivity activity;
    public final boolean isOwnPost;

    public DynamicDetailMenuListener(DynamicDetailActivity activity, boolean isOwnPost){
        this.activity = activity;
        this.isOwnPost = isOwnPost;
    }

    @Override
    public void onItemSelected(View view, int position) {
        if (position == 0) {
            if (this.isOwnPost) {
                // 删除动态
                this.activity.showDeleteDialog();
            } else {
                // 举报动态
                Intent intent = new Intent(this.activity, ComplaintActivity.class);
                // The complaint screen gets the post's daily id as a decimal string under
                // "source_id", plus "cat" set to 5. Both report branches send the same extras.
                intent.putExtra("source_id", Long.toString(DynamicDetailActivity.getDynamic(this.activity).getDaily_id()));
                intent.putExtra("cat", 5);
                this.activity.startActivity(intent);
            }
        } else if (position == 1) {
            // 举报动态
            Intent intent = new Intent(this.activity, ComplaintActivity.class);
            intent.putExtra("source_id", Long.toString(DynamicDetailActivity.getDynamic(this.activity).getDaily_id()));
            intent.putExtra("cat", 5);
            this.activity.startActivity(intent);
        }
    }
}
