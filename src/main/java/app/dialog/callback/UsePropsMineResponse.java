/*
 * Handles the user's owned props for UsePropsDialog, storing them and setting the mine-loaded
 * flag; once the catalogue is also loaded it merges both into adapter rows, one per catalogue
 * prop, the same way UsePropsListResponse does, so rows appear after whichever reply comes last.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.dialog.UsePropsDialog;

import java.util.ArrayList;
import java.util.List;

public class UsePropsMineResponse implements IResponse<List<PropMine>> {
    private final UsePropsDialog dialog;

    public UsePropsMineResponse(final UsePropsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String result, final String message, final List<PropMine> data) {
        if(TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")){
            // An empty owned list still counts as loaded, so rows can be built with every count at
            // its default; only null is skipped.
            if(data != null){
                UsePropsDialog.setMineLoaded(dialog, true);
                UsePropsDialog.getMineProps(dialog).clear();
                UsePropsDialog.getMineProps(dialog).addAll(data);

                if(UsePropsDialog.isPropsLoaded(dialog) && UsePropsDialog.isMineLoaded(dialog)){
                    List<PropMine> props = new ArrayList<>();
                    for(Prop prop : UsePropsDialog.getProps(dialog)){
                        PropMine mine = new PropMine();
                        mine.setProp_id(prop.getProp_id());
                        // Each catalogue prop takes the number of the owned entry with the same
                        // id, e.g. owned {1: 2} sets row 1 to 2 and leaves other rows at the
                        // default.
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
