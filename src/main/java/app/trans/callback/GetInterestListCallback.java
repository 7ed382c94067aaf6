/*
 * Builds the interest-label list from a reply whose data field is a top-level array, turning each
 * element into an AllLables.Lable in reply order, and passes the list to the IResponse listener
 * with errno and message. A missing or non-array data gives a null payload and an empty array
 * gives an empty list. A request failure gives NONETWORK with a localized text from the BTSweet's
 * context, and invalid JSON gives ERROR.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 获取兴趣列表的回调
 */
public class GetInterestListCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public GetInterestListCallback(BTSweet btSweet, IResponse iResponse) {
        this.sweet = btSweet;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTSweet", "getInterestList : " + e);
        String msg = BTSweet.getContext(this.sweet).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            // optJSONArray returns null when data is missing or is not an array, for example an
            // object, which ends with a null payload.
            JSONArray array = json.optJSONArray("data");
            if (null == array) {
                this.response.onResponse(errno, message, null);
                return;
            }

            List<AllLables.Lable> lables = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                // An element that is not a JSON object makes getJSONObject throw, so the listener
                // gets ERROR instead of a shortened list.
                JSONObject item = array.getJSONObject(i);
                if (null != item) {
                    // Unlike the comment beans, labels record no index, so the list order is the
                    // only trace of their position in the reply.
                    AllLables.Lable lable = new AllLables.Lable();
                    lable.fromJson(item);
                    lables.add(lable);
                }
            }
            this.response.onResponse(errno, message, lables);
        } catch (JSONException e) {
            Log.e("BTSweet", "getInterestList : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
