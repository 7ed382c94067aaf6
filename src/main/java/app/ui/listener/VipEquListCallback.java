/*
 * Loads the VIP privilege list for ProductActivity into the activity's shared list and refreshes
 * the privilege adapter with it. Calls after the activity is destroyed, and responses other than
 * code "OK" with msg "Success", change nothing and show no message.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VIPEqu;
import com.dortavio.prinerix.ui.activity.ProductActivity;

import java.util.List;

public class VipEquListCallback implements IResponse<List<VIPEqu>> {

    public final ProductActivity activity;

    public VipEquListCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<VIPEqu> vipEquList) {
        if(this.activity.isActivityDestroyed())
            return;

        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            // Null and empty results both clear the list, so the adapter then shows no entries.
            if(vipEquList != null && vipEquList.size() > 0) {
                ProductActivity.getVipEquList(this.activity).clear();
                ProductActivity.getVipEquList(this.activity).addAll(vipEquList);
            }else {
                ProductActivity.getVipEquList(this.activity).clear();
            }
            ProductActivity.getVipPrivilegeAdapter(this.activity).setData(ProductActivity.getVipEquList(this.activity));
            ProductActivity.getVipPrivilegeAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
