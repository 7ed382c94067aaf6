/*
 * Dispatches the dynamics-page drop-down menu by item position. Position 0 toggles block state, 1
 * opens the complaint screen for the viewed user, and 2 shows a rating dialog; other positions are
 * ignored. Positions 1 and 2 read the user through the activity's static getUserInfo, so that info
 * must be loaded before they are picked.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.dialog.AppraiseDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

/** 在动态页面 菜单弹框 Item选中回调 */
public class DynamicMineMenuResponse implements LogicDropMenu.IDropdownResponse {
    public final DynamicMineActivity activity;

    public DynamicMineMenuResponse(DynamicMineActivity activity) {
        this.activity = activity;
    }

    // 在动态页面 菜单弹框 Item选中回调
    @Override
    public void onItemSelected(View view, int position) {
        if (position == 0) {
            //屏蔽Ta
            DynamicMineActivity.invokeToggleBlock(activity);
        } else if (position == 1) {
            //投诉Ta
            Intent intent = new Intent(activity, ComplaintActivity.class);
            // The account id is passed as a decimal string, e.g. 1024L becomes "1024"; cat 4 is
            // the category value this menu sends with a complaint.
            intent.putExtra("source_id", Long.toString(DynamicMineActivity.getUserInfo(activity).getAccount_id()));
            intent.putExtra("cat", 4);
            activity.startActivity(intent);
        } else if (position == 2) {
            // 弹出点评框
            AppraiseDialog dialog = new AppraiseDialog(activity);
            dialog.setUserInfo(DynamicMineActivity.getUserInfo(activity));
            // The dismiss handler is given both this responder, for reaching the activity, and the
            // dialog it watches.
            dialog.setOnDismissListener(new AppraiseDismissListener2(this, dialog));
            dialog.show();
        }
    }
}
