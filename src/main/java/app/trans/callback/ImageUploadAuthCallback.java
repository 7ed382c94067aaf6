/*
 * Parses the reply to an image-upload-auth request into an UploadAuth filled by fromJson from the
 * data object, and passes it with errno and message to the stored IResponse. Without an object
 * data the third argument is null; a body that is not JSON gives ERROR with the exception text,
 * and an HttpUtils error gives NONETWORK with the localized no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadAuthCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                // A fresh UploadAuth is made for each reply, so each caller gets its own object.
                UploadAuth uploadAuth = new UploadAuth();
                uploadAuth.fromJson(dataObject);
                this.response.onResponse(errno, message, uploadAuth);
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "getImageUploadAuth : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getImageUploadAuth : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }

    public final BTMarket market;
    public final IResponse response;

    public ImageUploadAuthCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

}
