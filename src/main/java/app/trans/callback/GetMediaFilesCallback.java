/*
 * Parses the reply to a media-file listing. Each element of the "data" array becomes a MediaData
 * object, and the resulting list goes to the IResponse with the errno and message. A missing or
 * non-array "data" gives a null result. Malformed JSON anywhere gives "ERROR", and a network
 * failure gives "NONETWORK" with a localized message.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMediaFilesCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public GetMediaFilesCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            List<MediaData> list = new ArrayList<>();
            // An empty array produces an empty list rather than null, so callers can tell "no
            // files" apart from a missing "data" field.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // abandons the whole list and reports "ERROR" instead of a partial result.
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                if (jsonObject2 == null) {
                    continue;
                }

                MediaData item = new MediaData();
                item.fromJson(jsonObject2);
                list.add(item);
            }
            response.onResponse(errorNo, message, list);
        } catch (JSONException e) {
            Log.e("BTAccount", "getMediaFiles : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "getMediaFiles : " + exception);
        // BTAccount supplies the Context for the localized no-network string.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
