package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.MediaAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicPush;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo menu of one's own album: item 0 makes the photo the cover (attribute 3), item 1 cancels.
 */
public class MediaDropdownResponse implements LogicDropMenu.IDropdownResponse, IResponse<Void> {
    public final MediaAdapter adapter;
    public final int position;

    public MediaDropdownResponse(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(View parent, int index) {
        if (index != 0 || position >= MediaAdapter.getMediaList(adapter).size()) return;
        List<Long> ids = new ArrayList<>();
        ids.add(MediaAdapter.getMediaList(adapter).get(position).getId());
        BTAccount.getInstance().updateMediaAttr(ids, 3, this);
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // The photo lists reload with the new cover.
            LogicPush.getInstance().notifyListeners("updatePhoto");
        } else {
            XToast.showError(msg);
        }
    }
}
