/*
 * Reports the outcome of a photo-file update to the IResponse as a code and message, and the
 * result argument is always null. A body that is not JSON gives "ERROR" with the exception text. A
 * transport failure gives "NONETWORK" with a localized message taken through the BTAccount's
 * context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhotoFileCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public UpdatePhotoFileCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            // The null branch and the path after it report the same code and message with a null
            // result, so the contents of "data" are never handed on.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errorNo, message, null);
                return;
            }
            response.onResponse(errorNo, message, null);
        } catch (JSONException e) {
            // The "updatePhotoFile : " prefix marks this request among the BTAccount failures in
            // the log.
            Log.e("BTAccount", "updatePhotoFile : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "updatePhotoFile : " + exception);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
