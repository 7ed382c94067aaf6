/*
 * Maps one photo or video record between a JSON object and public fields. fromJson accepts several
 * spellings of the same value, and the spelling it checks later wins. It then picks the preview
 * image by media_type, so media_type must be settled before that branch runs. The two image
 * getters substitute a single space for a missing URL. toJson writes back only a subset of the
 * fields, using the first spelling fromJson checks for each, and toString prints that JSON.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaData extends JsonData {
    public int media_type;      // 1-photo; 2-Video
    /**
     * Starts at 1 and keeps that value when the input has no media_status key, because fromJson
     * assigns it only under a has() guard.
     */
    public int media_status = 1;
    public String image_url;
    public String play_url;
    public String videoId;
    public int photo_code;
    public String photo_hue;
    public String compress_image;
    public boolean is_private;
    public boolean is_cover;
    public int digg_cnt;
    public int comment_cnt;
    public boolean is_digg;
    public boolean is_self;
    public boolean is_destory;
    public boolean is_destoryed;
    public boolean is_unlocked;
    public boolean is_accosted;
    public boolean is_online;
    public long id;
    public String created_at;

    public int width;
    public int height;

    /**
     * Neither fromJson nor toJson touches this flag, so a selection made in memory survives
     * repeated fromJson calls and is never serialized.
     */
    public boolean check; //本地属性多选
    @Override
    public void fromJson(JSONObject json) {

        // A null object leaves every field as it was.
        if(json == null)
            return;

        if(json.has("id")){
            id = json.optLong("id");
        }

        if(json.has("image_url")){
            image_url = json.optString("image_url");
        }

        if(json.has("compress_image")){
            compress_image = json.optString("compress_image");
        }

        if(json.has("play_url")){
            play_url = json.optString("play_url");
        }

        // Checked after play_url, so when both keys are present video_url wins.
        if(json.has("video_url")){
            play_url = json.optString("video_url");
        }

        if(json.has("videoId")){
            videoId = json.optString("videoId");
        }

        // Same ordering rule: video_id overrides videoId when both are present.
        if(json.has("video_id")){
            videoId = json.optString("video_id");
        }
        if(json.has("media_type")){
            media_type = json.optInt("media_type");
        }

        // type is applied after media_type, so {"media_type":1,"type":2} ends with media_type 2,
        // and that value then selects the video branch below.
        if(json.has("type")){
            media_type = json.optInt("type");
        }

        if(json.has("media_status")){
            media_status = json.optInt("media_status");
        }

        // Runs after both type keys, so it sees the final media_type. A matching photo_url (type
        // 1) or conver_url (type 2) replaces any image_url read above, and any other type keeps
        // image_url as read.
        if(media_type == 1){
            if(json.has("photo_url")){
                image_url = json.optString("photo_url");
            }
        }else if(media_type == 2){
            if(json.has("conver_url")){
                image_url = json.optString("conver_url");
            }
        }

        // From here the reads are unguarded: a missing key resets the field to the opt default
        // (empty string, false or 0). Re-parsing into an existing object therefore clears these
        // values, unlike the has()-guarded fields, which keep theirs. A missing created_at becomes
        // an empty string, not null.
        created_at = json.optString("created_at");
        is_private = json.optBoolean("is_private");
        is_destory = json.optBoolean("is_destory");
        is_destoryed = json.optBoolean("is_destoryed");
        is_unlocked = json.optBoolean("pic_unlock");
        is_cover = json.optBoolean("is_cover");
        is_self = json.optBoolean("is_self");

        width = json.optInt("width");
        height = json.optInt("height");

        photo_code = json.optInt("photo_code");
        photo_hue = json.optString("photo_hue");

        // The counters and the like flag follow the alias rule: like_count overrides digg_cnt,
        // comments_count overrides comment_cnt, and is_like overrides is_digg when both keys are
        // present.
        if(json.has("digg_cnt")){
            digg_cnt = json.optInt("digg_cnt");
        }

        if(json.has("like_count")){
            digg_cnt = json.optInt("like_count");
        }

        if(json.has("comment_cnt")){
            comment_cnt = json.optInt("comment_cnt");
        }

        if(json.has("comments_count")){
            comment_cnt = json.optInt("comments_count");
        }

        if(json.has("is_digg")){
            is_digg = json.optBoolean("is_digg");
        }

        if(json.has("is_like")){
            is_digg = json.optBoolean("is_like");
        }

        if(json.has("is_accosted")){
            is_accosted = json.optBoolean("is_accosted");
        }

        if(json.has("is_online")){
            is_online = json.optBoolean("is_online");
        }
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    /**
     * Returns a one-space string instead of null or empty, so callers always get a non-empty
     * value; the field itself is left unchanged.
     */
    public String getCompress_image() {
        if(TextUtils.isEmpty(compress_image)){
            return " ";
        }
        return compress_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDigg_cnt() {
        return digg_cnt;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    /**
     * Same one-space substitution as getCompress_image; image_url itself stays null or empty.
     */
    public String getImage_url() {
        if(TextUtils.isEmpty(image_url)){
            return " ";
        }
        return image_url;
    }

    public int getMedia_status() {
        return media_status;
    }

    public int getMedia_type() {
        return media_type;
    }

    public int getPhoto_code() {
        return photo_code;
    }

    public String getPhoto_hue() {
        return photo_hue;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isIs_accosted() {
        return is_accosted;
    }

    public boolean isIs_cover() {
        return is_cover;
    }

    public boolean isIs_destory() {
        return is_destory;
    }

    public boolean isIs_destoryed() {
        return is_destoryed;
    }

    public boolean isIs_digg() {
        return is_digg;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public boolean isIs_private() {
        return is_private;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public boolean isIs_unlocked() {
        return is_unlocked;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public void setCompress_image(String compress_image) {
        this.compress_image = compress_image;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDigg_cnt(int digg_cnt) {
        this.digg_cnt = digg_cnt;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_accosted(boolean is_accosted) {
        this.is_accosted = is_accosted;
    }

    public void setIs_cover(boolean is_cover) {
        this.is_cover = is_cover;
    }

    public void setIs_destory(boolean is_destory) {
        this.is_destory = is_destory;
    }

    public void setIs_destoryed(boolean is_destoryed) {
        this.is_destoryed = is_destoryed;
    }

    public void setIs_digg(boolean is_digg) {
        this.is_digg = is_digg;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public void setIs_private(boolean is_private) {
        this.is_private = is_private;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public void setIs_unlocked(boolean is_unlocked) {
        this.is_unlocked = is_unlocked;
    }

    public void setMedia_status(int media_status) {
        this.media_status = media_status;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public void setPhoto_code(int photo_code) {
        this.photo_code = photo_code;
    }

    public void setPhoto_hue(String photo_hue) {
        this.photo_hue = photo_hue;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public JSONObject toJson() {
        // Writes id, the URLs, type, status, several flags, size, photo_code and photo_hue. The
        // counters, is_digg, is_destoryed, is_unlocked, is_accosted, is_online and check are not
        // written, so a fresh object rebuilt from this JSON holds defaults for them.
        JSONObject json = new JSONObject();

        // A JSONException stops the remaining puts, and the partly filled object is returned.
        try {
            json.put("id", id);
            // JSONObject.put removes the key for a null value, so unset string fields are absent
            // rather than written as null.
            json.put("image_url", image_url);
            json.put("compress_image", compress_image);
            json.put("play_url", play_url);
            json.put("videoId", videoId);
            json.put("media_type", media_type);
            json.put("media_status", media_status);
            json.put("is_private", is_private);
            json.put("is_destory", is_destory);
            json.put("is_cover", is_cover);
            json.put("is_self", is_self);
            json.put("created_at", created_at);
            json.put("width", width);
            json.put("height", height);
            json.put("photo_code", photo_code);
            json.put("photo_hue", photo_hue);
        } catch (JSONException e) {
        }

        return json;
    }

    @Override
    public String toString() {
        // Output matches toJson, so fields toJson omits never appear in the string.
        JSONObject json = toJson();
        if(json == null)
            return "";
        return json.toString();
    }
}
