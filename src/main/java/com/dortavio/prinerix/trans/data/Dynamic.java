/*
 * Models one posted feed entry, with its text, city, status, counters, viewer flags, optional
 * video, images, topics and author. fromJson can be called again on the same instance. Scalars are
 * overwritten every time, counters and flags only when their key is present, and both lists are
 * cleared and refilled. Nested objects are filled through their own fromJson. getDate, getDay and
 * getMonth derive display text from the first ten characters of created_at. toJson writes the
 * scalars and flags except is_online, the image URLs and the topics, but not the video or the
 * author.
 */
package com.dortavio.prinerix.trans.data;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class extends JsonData and also declares Serializable, so nested fields such as video, the
 * lists and userInfo all become part of serialization.
 */
public class Dynamic extends JsonData implements Serializable {
    public long           daily_id;
    public String         daily_desc;
    public String         created_at;
    public String         daily_city;
    public int            daily_status;
    public int            digg_cnt;
    public int            comment_cnt;
    public VideoBean      video;
    public List<MediaData> image_list;
    public List<Topic>    topic_list;
    //用户信息
    public UserInfo userInfo;
    public boolean is_digg;
    public boolean is_accosted;
    public boolean is_online;
    public boolean is_follow;

    /**
     * On a reused instance this method works as a partial update. Keys that fromJson reads only
     * when present keep their old values when they are missing.
     */
    public void fromJson(JSONObject map){
        if (map == null) {
            return;
        }

         // These five fields are always overwritten; a missing key gives 0 or "".
         daily_id = map.optLong("daily_id");
         daily_desc = map.optString("daily_desc");
         created_at = map.optString("created_at");
         daily_city = map.optString("daily_city");
         daily_status = map.optInt("daily_status");
         // The has checks let a response that leaves out counters or flags keep the values already
         // on the bean.
         if(map.has("digg_cnt")) {
             digg_cnt = map.optInt("digg_cnt");
         }
        if(map.has("comment_cnt")) {
            comment_cnt = map.optInt("comment_cnt");
        }
        if(map.has("is_digg")) {
            is_digg = map.optBoolean("is_digg");
        }
        if(map.has("is_accosted")) {
            is_accosted = map.optBoolean("is_accosted");
        }
        if(map.has("is_online")) {
            is_online = map.optBoolean("is_online");
        }

        if(map.has("is_follow")) {
            is_follow = map.optBoolean("is_follow");
        }

        // An existing VideoBean is reused rather than replaced. When "video" is absent, the
        // previous video stays attached.
        if(map.has("video")) {
            if (video == null) {
                video = new VideoBean();
            }
            JSONObject videoData = map.optJSONObject("video");
            video.fromJson(videoData);
        }


        // The lists are created on first use and then cleared, so every call replaces their
        // contents instead of appending to them.
        if(image_list == null) {
            image_list = new ArrayList<>();
        }

        if(topic_list == null){
            topic_list = new ArrayList<>();
        }

        image_list.clear();
        topic_list.clear();

        try {
            JSONArray imagesArray = map.optJSONArray("image_list");
            JSONArray topicsArray = map.optJSONArray("topic_list");
            int index;
            // getJSONObject throws when an element is not an object. The catch below then ends
            // both loops: items added before the failure stay, and if the failure is in the
            // images, no topics are read.
            if(imagesArray != null) {
                for (index = 0; index < imagesArray.length(); ++index) {
                    JSONObject imageObj = imagesArray.getJSONObject(index);
                    if (imageObj != null) {
                        MediaData media = new MediaData();
                        media.fromJson(imageObj);
                        image_list.add(media);
                    }
                }
            }

            if(topicsArray != null)
            {
                for(index = 0; index < topicsArray.length(); ++index) {
                    JSONObject topicObj = topicsArray.getJSONObject(index);

                    if(topicObj != null) {
                        Topic myItem = new Topic();
                        myItem.fromJson(topicObj);
                        topic_list.add(myItem);
                    }
                }
            }
        }catch (JSONException e){

        }

        // userInfo is always created and given the "user" object, and it receives null when that
        // key is missing.
        if(userInfo == null){
            userInfo = new UserInfo();
        }
        JSONObject userData = map.optJSONObject("user");
        userInfo.fromJson(userData);
     }

    /**
     * Returns the first ten characters, expected to be "yyyy-MM-dd". A null created_at or one
     * shorter than ten characters throws inside the try and gives "".
     */
    public String getDate(){
        String date = "";
        try {
            date = created_at.substring(0, 10);
        } catch (Exception ex) {
        }
        return date;
    }

    public String getDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        String resStr = "";
        // If getDate returned "" or malformed text, parsing fails and resStr stays "".
        try {
            Date date = dateFormat1.parse(this.getDate());
            resStr = dateFormat.format(date);
        } catch (ParseException e) {

        }

        // Removes the leading zero of a two-digit day. For example, "05" becomes "5", while "10"
        // and "20" are left alone because they do not start with 0. replace removes every "0", but
        // a day that starts with 0 has no other zero.
        if(resStr.length() > 0 && resStr.substring(0, 1).equals("0")) {
            resStr = resStr.replace("0", "");
        }

        return resStr;
    }

    public String getMonth(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        String resStr = "";
        try {
            Date date = dateFormat1.parse(this.getDate());
            // The month is formatted with the 月 suffix, for example "03月".
            resStr = dateFormat.format(date);
        } catch (ParseException e) {

        }

        // "03月" becomes "3月", while "10月" and "12月" keep their zeros because they do not start
        // with 0.
        if(resStr.length() > 0 && resStr.substring(0, 1).equals("0")) {
            resStr = resStr.replace("0", "");
        }

        return resStr;
    }

    public long getDaily_id() {
        return daily_id;
    }

    public void setDaily_id(long daily_id) {
        this.daily_id = daily_id;
    }

    public String getDaily_desc() {
        return daily_desc;
    }

    public void setDaily_desc(String daily_desc) {
        this.daily_desc = daily_desc;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDaily_city() {
        return daily_city;
    }

    public void setDaily_city(String daily_city) {
        this.daily_city = daily_city;
    }

    public int getDaily_status() {
        return daily_status;
    }

    public void setDaily_status(int daily_status) {
        this.daily_status = daily_status;
    }

    public int getDigg_cnt() {
        return digg_cnt;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public void setDigg_cnt(int digg_cnt) {
        this.digg_cnt = digg_cnt;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public List<MediaData> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<MediaData> image_list) {
        this.image_list = image_list;
    }

    public List<Topic> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<Topic> topic_list) {
        this.topic_list = topic_list;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isIs_digg() {
        return is_digg;
    }

    public void setIs_digg(boolean is_digg) {
        this.is_digg = is_digg;
    }

    public boolean isIs_accosted() {
        return is_accosted;
    }

    public void setIs_accosted(boolean is_accosted) {
        this.is_accosted = is_accosted;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * image_list is written as a flat array of image URL strings, while fromJson reads it as an
     * array of objects. The video, the author and is_online are not written.
     */
    @Override
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("daily_id", daily_id);
            ret.put("daily_desc", daily_desc);
            ret.put("created_at", created_at);
            ret.put("daily_city", daily_city);
            ret.put("daily_status", daily_status);
            ret.put("digg_cnt", digg_cnt);
            ret.put("comment_cnt", comment_cnt);
            ret.put("is_digg", is_digg);
            ret.put("is_follow", is_follow);
            ret.put("is_accosted", is_accosted);

            if(image_list != null){
                JSONArray imagesJson = new JSONArray();
                for(MediaData item : image_list){
                    imagesJson.put(item.getImage_url());
                }
                ret.put("image_list", imagesJson);
            }

            if(topic_list != null) {
                JSONArray topicsJson = new JSONArray();
                for (Topic item : topic_list) {
                    topicsJson.put(item.toJson());
                }
                ret.put("topic_list", topicsJson);
            }
        }catch (JSONException e){

        }

        return ret;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        // The shown toJson always returns an object; this check gives "" only if toJson returns
        // null.
        if( jsonObject == null) {
            return "";
        }

        return jsonObject.toString();
    }
}
