/*
 * Reads the user's appraisals, which sit one level down in the reply under data.appraisecount, and
 * passes them to the listener as Appraise objects. Either level missing gives null data, bad JSON
 * gives ERROR and a failed request gives NONETWORK.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineAppraiseCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public MineAppraiseCallback(BTAccount account, IResponse response){
        this.account = account;
        this.response = response;
    }
    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            // Unlike the flat list callbacks, data must be an object here, and the array is nested
            // inside it.
            JSONObject obj = json.optJSONObject("data");
            if (obj == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // A data object without an appraisecount array is treated the same as missing data.
            // For example, data holding two appraisal objects under appraisecount yields a
            // two-element list, while data holding only other keys yields null.
            JSONArray objs = obj.optJSONArray("appraisecount");
            if (objs == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<Appraise> appraises = new ArrayList<>();
            for (int i = 0; i < objs.length(); ++i) {
                // A non-object element throws, so the listener gets ERROR rather than a shortened
                // list.
                JSONObject item = objs.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                Appraise appraise = new Appraise();
                appraise.fromJson(item);
                appraises.add(appraise);
            }
            response.onResponse(errno, message, appraises);
        } catch (JSONException e) {
            Log.e("BTAccount", "mineAppraise : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTAccount", "mineAppraise : " + s);
        // The account supplies the Context for the no-network message.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
