/*
 * Parses a recommended-video reply into a List of VideoBean taken from data.videos and passes it
 * on with errno and message. If "data" or "videos" is missing, the data argument is null. Every
 * path makes one onResponse call: "ERROR" for JSON that cannot be parsed and "NONETWORK" for
 * transport failures. The market is used only to get the Context for the localized no-network
 * text.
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

public class RecommendVideosCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTMarket market;

    public RecommendVideosCallback(BTMarket market, IResponse response) {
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
            // A missing or non-object "data" still forwards the server's status fields, just with
            // no list.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            JSONArray videoArray = dataObject.optJSONArray("videos");
            // The list sits one level down, under data.videos. An empty array passes this check
            // and gives an empty list.
            if (videoArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<VideoBean> videos = new ArrayList<>();
            // Order follows the server's array. For example, {"data":{"videos":[{..},{..},{..}]}}
            // gives three beans. A non-object element makes getJSONObject throw, and the reply is
            // reported as "ERROR" instead of a partial list.
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject object1 = videoArray.getJSONObject(i);
                if (object1 == null) continue;
                VideoBean video = new VideoBean();
                video.fromJson(object1);
                videos.add(video);
            }
            response.onResponse(errno, message, videos);
        } catch (JSONException e) {
            // The exception text becomes the message seen by the caller.
            Log.e("BTMarket", "getRecommendVideos : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "getRecommendVideos : " + e);
        // The Context comes from the market and is needed only to resolve the no-network string.
        Context context = BTMarket.getContext(market);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
