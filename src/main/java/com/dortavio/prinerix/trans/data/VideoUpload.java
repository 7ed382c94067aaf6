/*
 * Carries the description of an uploaded video: an id, a conver_url string, and integer width,
 * height and duration. fromJson fills the fields from a JSONObject and toJson writes them back
 * under the same key names, so the two round-trip; toString is the JSON text of toJson.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUpload extends JsonData{
    public String video_id;
    public String conver_url;
    public int width;
    public int height;
    public int duration;

    public VideoUpload() {
    }

    public VideoUpload(String video_id,String conver_url,int width,int height,int duration) {
        this.video_id = video_id;
        this.conver_url = conver_url;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getConver_url() {
        return conver_url;
    }

    public void setConver_url(String conver_url) {
        this.conver_url = conver_url;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void fromJson(JSONObject jo) {
        // Null input is ignored and keeps the current values; a missing key sets the strings to ""
        // and the numbers to 0, so a partial object still parses without exceptions.
        if(jo == null){
            return;
        }
        video_id = jo.optString("video_id");
        conver_url = jo.optString("conver_url");
        width = jo.optInt("width");
        height = jo.optInt("height");
        duration = jo.optInt("duration");
    }

    @Override
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            // A null string is left out of the object rather than written as JSON null, while the
            // three ints are always written.
            jo.put("video_id",video_id);
            jo.put("conver_url",conver_url);
            jo.put("width",width);
            jo.put("height",height);
            jo.put("duration",duration);
        } catch (JSONException e) {
        }
        return jo;
    }

    @Override
    public String toString() {
        JSONObject jo = toJson();
        if(jo == null){
            return "";
        }
        return jo.toString();
    }
}
