/*
 * Parses the update-check reply. Without a data object the check ends, with an info toast only
 * when showFailureTip is set; otherwise the url, desc, name, version and update_type fields are
 * stored on the updater and onVersionChecked is called with the same flag.
 */
package app.chat;

import android.util.Log;

import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCheckCallback extends HttpUtils.HttpCallback {
    public final PrineRixUpdater updater;
    public final boolean showFailureTip;

    public UpdateCheckCallback(PrineRixUpdater updater, boolean showFailureTip) {
        this.updater = updater;
        this.showFailureTip = showFailureTip;
    }

    @Override
    public void onSuccess(Headers headers, String res) {
        try {
            JSONObject map = new JSONObject(res);
            String errno = map.optString("errno");
            String message = map.optString("message");
            JSONObject data = map.optJSONObject("data");
            // A missing data field, or one that is not a JSON object, counts as nothing to apply.
            if (data == null) {
                if (showFailureTip) {
                    XToast.showInfo(PrineRixUpdater.getContext(updater).getString(R.string.str_update_tips));
                }
                return;
            }
            PrineRixUpdater.setDownloadUrl(updater, data.optString("url"));
            PrineRixUpdater.setUpdateContent(updater, data.optString("desc"));
            PrineRixUpdater.setVersionName(updater, data.optString("name"));
            // version is read as text and parsed to an int, e.g. "215" becomes 215.
            PrineRixUpdater.setNewVersionCode(updater, Integer.parseInt(data.optString("version")));
            PrineRixUpdater.setUpdateMode(updater, data.optInt("update_type"));

            // Every field is set first, so onVersionChecked sees the new values.
            PrineRixUpdater.onVersionChecked(updater, showFailureTip);
        } catch (JSONException e) {
            // Malformed JSON is only logged; no toast appears even when showFailureTip is set.
            Log.e("checkUpdate", "checkUpdate : " + e.toString());
        }
    }

    @Override
    public void onError(String e) {
        Log.e("checkUpdate", "checkUpdate : " + e);
    }
}
