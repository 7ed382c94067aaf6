/*
 * Parses a video-list reply and passes the caller a List of VideoBean built from data.videos,
 * together with the reply's errno and message. If either level is absent, the caller gets null
 * instead of a list. Every path ends in one onResponse call: "ERROR" for JSON that cannot be
 * parsed and "NONETWORK" for transport errors. The market field only supplies the Context for the
 * no-network text.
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

public class CityVideosCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTMarket market;

    public CityVideosCallback(BTMarket market, IResponse response) {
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
            // A reply without a "data" object, or where "data" is not an object, still passes on
            // the server's errno and message, just with no list.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            JSONArray videoArray = dataObject.optJSONArray("videos");
            // An empty "videos" array does not return here; it gives an empty list rather than
            // null.
            if (videoArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<VideoBean> videos = new ArrayList<>();
            // Elements are read in array order, so the list keeps the server's order. For example,
            // {"data":{"videos":[{..},{..}]}} gives two beans. If any element is not an object,
            // getJSONObject throws, and the whole reply is reported as "ERROR".
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject object1 = videoArray.getJSONObject(i);
                if (object1 == null) continue;
                VideoBean video = new VideoBean();
                video.fromJson(object1);
                videos.add(video);
            }
            response.onResponse(errno, message, videos);
        } catch (JSONException e) {
            Log.e("BTMarket", "getCityVideos : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "getCityVideos : " + e);
        // The Context comes from the market and is used only to resolve the localized no-network
        // message.
        Context context = BTMarket.getContext(market);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
