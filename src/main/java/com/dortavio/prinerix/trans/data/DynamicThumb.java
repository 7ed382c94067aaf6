/*
 * Holds a feed entry's thumbnail: its entry id, image URL, pixel size and photo_hue text. fromJson
 * and toJson use the same five keys, so a bean rebuilt from toJson output has the same values.
 * getImg returns a single space for an empty URL.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicThumb extends JsonData {
    public long daily_id;
    public String img;
    public int width;
    public int height;
    public String photo_hue;

    /**
     * A null object leaves the fields unchanged; missing keys give 0 or "".
     */
    public void fromJson(JSONObject json){
        if (json == null) {
            return;
        }
        daily_id = json.optLong("daily_id");
        img = json.optString("img");
        width = json.optInt("width");
        height = json.optInt("height");
        photo_hue = json.optString("photo_hue");
    }

    public long getDaily_id() {
        return daily_id;
    }

    public void setDaily_id(long daily_id) {
        this.daily_id = daily_id;
    }

    public String getImg() {
        // An empty or null image URL returns a single space.
        if(TextUtils.isEmpty(img)){
            return " ";
        }
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPhoto_hue() {
        return photo_hue;
    }

    public void setPhoto_hue(String photo_hue) {
        this.photo_hue = photo_hue;
    }

    @Override
    public JSONObject toJson() {
        // A JSONException is ignored and the partly filled object is returned.
        JSONObject ret = new JSONObject();
        try {
            ret.put("daily_id", daily_id);
            ret.put("img", img);
            ret.put("width", width);
            ret.put("height", height);
            ret.put("photo_hue", photo_hue);
        }catch (JSONException e){

        }

        return ret;
    }

    @Override
    public String toString() {
        // This check gives "" only if toJson returns null, and the shown toJson never does.
        JSONObject jsonObject = toJson();
        if( jsonObject == null) {
            return "";
        }

        return jsonObject.toString();
    }
}
