/*
 * Receives the area list from a request and refreshes AreaActivity's list with it. The shared list
 * and adapter are read and written through static accessors on AreaActivity. The loading animation
 * is hidden first; on success the list is rebuilt, sorted and handed to the adapter with the
 * activity's current area code.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.adapter.AreaAdapter;
import com.dortavio.prinerix.ui.view.XToast;

import java.util.Collections;
import java.util.List;

public class AreaListCallback implements IResponse<List<AreaData>> {

    public final AreaActivity activity;

    public AreaListCallback(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<AreaData> areaDataList) {
        // A destroyed activity is left untouched, so a late response cannot act on views that are
        // gone.
        if(this.activity.isActivityDestroyed())
            return;

        if(AreaActivity.getLoadAnimation(this.activity).isShowing()) {
            AreaActivity.getLoadAnimation(this.activity).hideLoading();
        }

        // Only the exact pair "OK" and "Success" counts as success; a null or different code or
        // message shows msg as an error toast.
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            AreaActivity.getAllAreas(this.activity).clear();
            AreaActivity.getAllAreas(this.activity).addAll(areaDataList);
            Collections.sort(AreaActivity.getAllAreas(this.activity), new AreaDataComparator(this));
            // The adapter is created on the first successful response and reused afterwards.
            if (AreaActivity.getAdapter(this.activity) == null) {
                AreaActivity.setAdapter(this.activity, new AreaAdapter(this.activity, this.activity));
            }
            AreaActivity.getAdapter(this.activity).setData(AreaActivity.getAllAreas(this.activity), AreaActivity.getAreaCode(this.activity));
            AreaActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else {
            XToast.showError(msg);
        }

    }
}
