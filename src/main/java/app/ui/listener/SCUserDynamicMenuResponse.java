/*
 * Dispatches the user-dynamics menu by position. Position 0 toggles block state through the
 * activity, position 1 opens the complaint screen for the viewed user's account, and any other
 * position does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

/** 在动态页面 菜单item选中事件响应 */
public class SCUserDynamicMenuResponse implements LogicDropMenu.IDropdownResponse {
    public final SCUserDynamicActivity activity;

    public SCUserDynamicMenuResponse(SCUserDynamicActivity activity) {
        this.activity = activity;
    }

    //在动态页面 菜单item选中事件响应
    @Override
    public void onItemSelected(View view, int position) {
        if (position == 0) {
            //屏蔽Ta
            SCUserDynamicActivity.toggleBlockFrom(activity);
        } else if (position == 1) {
            //投诉Ta
            Intent intent = new Intent(activity, ComplaintActivity.class);
            // The account id goes as a decimal string with cat 4, the same extras the dynamics
            // page menu sends for a complaint; getUserInfo must already hold the user.
            intent.putExtra("source_id", Long.toString(SCUserDynamicActivity.getUserInfo(activity).getAccount_id()));
            intent.putExtra("cat", 4);
            activity.startActivity(intent);
        }
    }
}
