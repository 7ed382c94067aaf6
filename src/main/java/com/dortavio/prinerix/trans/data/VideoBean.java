/*
 * Describes one video for a player list and parses JSON from responses that name the same data
 * differently. fromJson first reads camelCase keys into fields inherited from
 * BaseVideoSourceModel, and falls back to snake_case names only when no videoId was found. It then
 * reads the counters, flags, size, a nested user object and a nested area object. The player gets
 * a URL source built from fileUrl and uses the video id as its identity. toJson writes back only
 * the camelCase set plus status, width and height.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import com.aliyun.player.source.UrlSource;
import com.dortavio.prinerix.ui.alivideo.video.BaseVideoSourceModel;
import com.dortavio.prinerix.ui.alivideo.video.VideoSourceType;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoBean extends BaseVideoSourceModel implements Serializable {
    public String city;

    public int comment_cnt;

    public int digg_cnt;

    public double distance;

    /**
     * fromJson creates this when it is still null and then refills it on each parse. A UserInfo
     * set beforehand is reused and refilled in place.
     */
    public UserInfo userInfo;

    public boolean is_accosted;

    public boolean is_digg;

    public boolean is_follow;

    public boolean is_online;

    public boolean is_same_city;

    public int height;

    public int width;

    public int status;

    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        // These reads always overwrite, so a missing key resets the field to an empty string or 0
        // even if it held a value before.
        videoId = json.optString("videoId");
        title = json.optString("title");
        description = json.optString("description");
        coverUrl = json.optString("coverUrl");
        creationTime = json.optString("creationTime");
        modifyTime = json.optString("modifyTime");
        firstFrameUrl = json.optString("firstFrameUrl");
        duration = json.optInt("duration");
        size = json.optInt("size");
        cateId = json.optInt("cateId");
        cateName = json.optString("cateName");
        tags = json.optString("tags");
        fileUrl = json.optString("fileUrl");

        // Fallback path for responses without "videoId", where later checks override earlier ones.
        // For example,
        // {"video_id":"v1","desc":"a","video_desc":"b","play_url":"p","video_url":"u"} gives
        // videoId "v1", description "b" and fileUrl "u".
        if (TextUtils.isEmpty(videoId)){
            //适配video_id
            if (json.has("video_id")){
                videoId = json.optString("video_id");
            }
            //适配title
            if (json.has("title")){
                title = json.optString("title");
            }
            //适配desc
            if (json.has("desc")){
                description = json.optString("desc");
            }

            //适配video_desc
            if (json.has("video_desc")){
                description = json.optString("video_desc");
            }

            //适配conver_url
            if (json.has("conver_url")){
                coverUrl = json.optString("conver_url");
            }
            //适配play_url
            if (json.has("play_url")){
                fileUrl = json.optString("play_url");
            }
            //适配video_url
            if (json.has("video_url")){
                fileUrl = json.optString("video_url");
            }
        }

        // From here on, each field changes only when its key is present, so absent keys keep the
        // previous value. Where two names exist, the second wins: {"digg_cnt":3,"like_count":5}
        // gives digg_cnt 5.
        if (json.has("digg_cnt")) {
            digg_cnt = json.optInt("digg_cnt");
        }
        if (json.has("like_count")) {
            digg_cnt = json.optInt("like_count");
        }

        if (json.has("comment_cnt")) {
            comment_cnt = json.optInt("comment_cnt");
        }
        if (json.has("comments_count")) {
            comment_cnt = json.optInt("comments_count");
        }


        // The same order rule applies here: "is_like" overrides "is_digg" when both are present.
        if (json.has("is_digg")) {
            is_digg = json.optBoolean("is_digg");
        }
        if (json.has("is_like")) {
            is_digg = json.optBoolean("is_like");
        }


        if (json.has("is_accosted")) {
            is_accosted = json.optBoolean("is_accosted");
        }
        if (json.has("is_online")) {
            is_online = json.optBoolean("is_online");
        }
        if (json.has("is_same_city")) {
            is_same_city = json.optBoolean("is_same_city");
        }
        if (json.has("is_follow")) {
            is_follow = json.optBoolean("is_follow");
        }

        if (json.has("status")) {
            status = json.optInt("status");
        }

        if (json.has("width")) {
            width = json.optInt("width");
        }
        if (json.has("height")) {
            height = json.optInt("height");
        }

        if (null == userInfo) {
            userInfo = new UserInfo();
        }
        // The "user" value may be absent, in which case null is passed on to UserInfo.fromJson.
        JSONObject user = json.optJSONObject("user");
        userInfo.fromJson(user);

        if (json.has("area")) {
            JSONObject areaa = json.optJSONObject("area");
            if (null != areaa) {
                if(areaa.has("city")){
                    city = areaa.optString("city");
                }
                if(areaa.has("distance")) {
                    // distance falls back to 0.0 when the value cannot be read as a number. It
                    // stays unchanged when "area" or its "distance" key is missing.
                    distance = areaa.optDouble("distance", 0.0);
                }
            }
        }
    }

    public String getCity() {
        return city;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public int getDigg_cnt() {
        return digg_cnt;
    }

    public double getDistance() {
        return distance;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public VideoSourceType getSourceType() {
        // Always reports a URL source, matching the UrlSource built by getUrlSource.
        return VideoSourceType.TYPE_URL;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String getUUID() {
        // The video id serves as the UUID. It is an empty string when neither "videoId" nor
        // "video_id" was present in the parsed JSON.
        return videoId;
    }

    @Override
    public UrlSource getUrlSource() {
        // A new UrlSource is built on each call from the current fileUrl, so later changes to
        // fileUrl are picked up.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(fileUrl);
        return urlSource;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getWidth() {
        return width;
    }

    public boolean isIs_accosted() {
        return is_accosted;
    }

    public boolean isIs_digg() {
        return is_digg;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public boolean isIs_same_city() {
        return is_same_city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public void setDigg_cnt(int digg_cnt) {
        this.digg_cnt = digg_cnt;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIs_accosted(boolean is_accosted) {
        this.is_accosted = is_accosted;
    }

    public void setIs_digg(boolean is_digg) {
        this.is_digg = is_digg;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public void setIs_same_city(boolean is_same_city) {
        this.is_same_city = is_same_city;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public JSONObject toJson() {
        // Omits the counters, flags, city, distance and userInfo. Because it writes "videoId",
        // feeding this output to fromJson takes the camelCase path and skips the fallback block.
        JSONObject json = new JSONObject();
        try {
            json.put("videoId", videoId);
            json.put("title", title);
            json.put("description", description);
            json.put("coverUrl", coverUrl);

            json.put("creationTime", creationTime);
            json.put("modifyTime", modifyTime);
            json.put("status", status);

            json.put("firstFrameUrl", firstFrameUrl);
            json.put("duration", duration);
            json.put("size", size);

            json.put("cateId", cateId);
            json.put("cateName", cateName);
            json.put("tags", tags);

            json.put("fileUrl", fileUrl);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ex) {
            // do nothing;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = this.toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
