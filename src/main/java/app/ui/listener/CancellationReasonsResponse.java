/*
 * Fills the cancellation screen's reason list from a server reply; only an OK/Success reply with a
 * non-null, non-empty list changes it.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.CancellationActivity;

import java.util.List;

public class CancellationReasonsResponse implements IResponse<List<String>> {
    public final CancellationActivity activity;

    public CancellationReasonsResponse(CancellationActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(String result, String msg, List<String> features) {
        if (TextUtils.equals(result, "OK") && TextUtils.equals(msg, "Success") && features != null) {
            // addAll appends, so a second successful reply adds its items after the existing ones
            // rather than replacing them.
            if (features.size() > 0)
                CancellationActivity.getReasons(activity).addAll(features);
        }
    }
}
