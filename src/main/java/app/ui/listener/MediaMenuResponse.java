/*
 * Applies a drop-down menu choice to the media selected in MediaActivity. Menu positions 0, 1 and
 * 2 map to attribute codes 1, 2 and 3, and any other position does nothing. The ids of all
 * selected MediaData go to the account singleton in one update, and MediaEditSaveResponse handles
 * the reply.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class MediaMenuResponse implements LogicDropMenu.IDropdownResponse {

    public final MediaActivity activity;
    private final List list;

    public MediaMenuResponse(MediaActivity activity, List list) {

        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemSelected(View view, int position) {

        int attr = 0;
        if (position == 0) {
            attr = 1;
        }
        else if (position == 1) {
            attr = 2;
        }
        else if (position == 2) {
            attr = 3;

            // Code 3 allows only a single item: with two or more selected, it shows a caution and
            // sends nothing.
            if (list.size() > 1) {
                XToast.showCaution(activity.getString(R.string.str_set_thumb_limit));
                return;
            }
        }
        else {
            return;
        }

        List<Long> ids = new ArrayList<>();
        for (Object data : list) {
            MediaData media = (MediaData) data;
            ids.add((media.getId()));
        }

        BTAccount.getInstance().updateMediaAttr(ids, attr, new MediaEditSaveResponse(this));
    }
}
