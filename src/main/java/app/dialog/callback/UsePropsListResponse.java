/*
 * Handles the catalogue of all props for UsePropsDialog and, with UsePropsMineResponse, builds the
 * adapter rows: each reply stores its list and sets its loaded flag, and whichever arrives second
 * merges both into one row per catalogue prop carrying the owned count. The two replies may arrive
 * in either order.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.dialog.UsePropsDialog;

import java.util.ArrayList;
import java.util.List;

public class UsePropsListResponse implements IResponse<List<Prop>> {
    private final UsePropsDialog dialog;

    public UsePropsListResponse(final UsePropsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String result, final String message, final List<Prop> data) {
        if(TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")){
            // An empty or null catalogue leaves the loaded flag unset, so no rows are built.
            if(data != null && data.size() > 0){
                UsePropsDialog.setPropsLoaded(dialog, true);
                UsePropsDialog.getProps(dialog).clear();
                UsePropsDialog.getProps(dialog).addAll(data);

                if(UsePropsDialog.isPropsLoaded(dialog) && UsePropsDialog.isMineLoaded(dialog)){
                    List<PropMine> props = new ArrayList<>();
                    for(Prop prop : UsePropsDialog.getProps(dialog)){
                        PropMine mine = new PropMine();
                        mine.setProp_id(prop.getProp_id());
                        // Counts are matched by prop id; an unowned prop keeps PropMine's default
                        // number, and with duplicate ids the last match wins, e.g. catalogue 1, 2,
                        // 3 and owned {2: 5} give only row 2 a count of 5.
                        for(PropMine tmp : UsePropsDialog.getMineProps(dialog)){
                            if(mine.getProp_id() == tmp.getProp_id()){
                                mine.setNumber(tmp.getNumber());
                            }
                        }
                        mine.setProp(prop);
                        props.add(mine);
                    }
                    UsePropsDialog.getAdapter(dialog).setData(props);
                    UsePropsDialog.getAdapter(dialog).notifyDataSetChanged();
                }
            }
        }
    }
}
