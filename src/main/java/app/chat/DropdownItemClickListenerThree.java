/*
 * Forwards a dropdown row tap, its view and position, to the IDropdownResponse and then dismisses
 * the menu's popup window, so one selection always closes the menu.
 */
package app.chat;

import android.view.View;
import android.widget.AdapterView;

import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class DropdownItemClickListenerThree implements AdapterView.OnItemClickListener {
    public final LogicDropMenu menu;
    public final LogicDropMenu.IDropdownResponse response;

    public DropdownItemClickListenerThree(LogicDropMenu menu, LogicDropMenu.IDropdownResponse response) {
        this.menu = menu;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because the response is called first, it still runs with the popup open.
        response.onItemSelected(view, position);
        LogicDropMenu.getPopupWindow(menu).dismiss();
    }
}
