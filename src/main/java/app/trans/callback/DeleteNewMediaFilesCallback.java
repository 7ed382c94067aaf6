/*
 * Relays the reply to a request deleting newly added media files to the IResponse listener as
 * errno and message, always with a null payload. A network failure becomes NONETWORK with a
 * localized text from the BTSweet's context, and a malformed body becomes ERROR holding the
 * exception string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 删除新多媒体文件的回调
 */
public class DeleteNewMediaFilesCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public DeleteNewMediaFilesCallback(BTSweet btSweet, IResponse iResponse) {
        this.sweet = btSweet;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTSweet", "delNewMediaFiles : " + e);
        String msg = BTSweet.getContext(this.sweet).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            // A missing errno becomes "", so a listener that tests for one success code treats
            // such a reply as a failure.
            String errno = json.optString("errno");
            String message = json.optString("message");

            // Whether data is present or not, the listener gets null as the payload, so this
            // lookup changes nothing the caller can see.
            JSONObject data = json.optJSONObject("data");
            if (null == data) {
                this.response.onResponse(errno, message, null);
                return;
            }

            this.response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTSweet", "delNewMediaFiles : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
