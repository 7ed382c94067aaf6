/*
 * Parses a reply holding data.videos and passes the caller only the first VideoBean, together with
 * errno and message. If "data" or "videos" is missing, or the array is empty, the caller gets null
 * data. Every path makes one onResponse call: "ERROR" for JSON that cannot be parsed and
 * "NONETWORK" for transport errors, with text from the market's Context.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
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

public class VideoCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTMarket market;

    public VideoCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            JSONObject dataObject = object.optJSONObject("data");
            // A missing or non-object "data" forwards only the status fields.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            JSONArray videoArray = dataObject.optJSONArray("videos");
            // Even a single video is wrapped in a "videos" array under "data".
            if (videoArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<VideoBean> videos = new ArrayList<>();
            // Every element is parsed, so one non-object element anywhere in the array makes
            // getJSONObject throw and turns the reply into "ERROR", even if the first element is
            // valid.
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject object1 = videoArray.getJSONObject(i);
                if (object1 == null) continue;
                VideoBean video = new VideoBean();
                video.fromJson(object1);
                videos.add(video);
            }
            // Only index 0 is passed on. For example, {"data":{"videos":[{..},{..}]}} builds two
            // beans but returns only the first. An empty array gives null.
            if (videos.size() > 0) {
                response.onResponse(errno, message, videos.get(0));
            } else {
                response.onResponse(errno, message, null);
            }
        } catch (JSONException e) {
            // The exception text becomes the caller's message.
            Log.e("BTMarket", "getVideo : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "getVideo : " + e);
        // The market is used only to get the Context for the localized no-network message.
        Context context = BTMarket.getContext(market);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
