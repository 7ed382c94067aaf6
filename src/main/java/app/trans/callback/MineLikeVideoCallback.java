/*
 * Turns a liked videos reply, whose data field is a JSON array, into a list of VideoBean objects
 * built with fromJson, and passes the list with errno and message to the IResponse. A missing data
 * array gives a null payload, and an empty one gives an empty list. Malformed JSON maps to "ERROR"
 * and a failed request maps to "NONETWORK" with a localized message.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineLikeVideoCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public MineLikeVideoCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            JSONArray data = p.optJSONArray("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            List<VideoBean> res = new ArrayList<>();
            // Elements are converted in array order. A non-object element throws and the catch
            // block reports "ERROR", so no partial list is returned.
            for (int i = 0; i < data.length(); ++i) {
                JSONObject obj = data.getJSONObject(i);
                if (obj == null) {
                    continue;
                }

                VideoBean bean = new VideoBean();
                bean.fromJson(obj);
                res.add(bean);
            }

            response.onResponse(errno, message, res);
        } catch (JSONException e) {
            Log.e("BTAccount", "mineLikeVideo : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "mineLikeVideo : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
