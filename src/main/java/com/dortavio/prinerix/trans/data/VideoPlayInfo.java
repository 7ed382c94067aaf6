/*
 * Holds a playback record (a URL, a position and a completion flag) and converts it to and from an
 * org.json object under the same three key names. Output of toJson can therefore be read back by
 * fromJson, and toString returns that JSON text.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayInfo extends JsonData{
    public String play_url;
    public long current_position;
    public boolean isComplete;

    public VideoPlayInfo() {
    }

    public VideoPlayInfo(String play_url,long current_position,boolean isComplete) {
        this.play_url = play_url;
        this.current_position = current_position;
        this.isComplete = isComplete;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public long getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(long current_position) {
        this.current_position = current_position;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    @Override
    public void fromJson(JSONObject jo) {
        // A null object leaves every field as it was; otherwise each key is read with an opt
        // getter, so a missing key resets the field to "", 0 or false instead of throwing.
        if(jo == null){
            return;
        }
        play_url = jo.optString("play_url");
        current_position = jo.optLong("current_position");
        isComplete = jo.optBoolean("isComplete");
    }

    @Override
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null play_url produces an object
            // without "play_url".
            jo.put("play_url",play_url);
            jo.put("current_position",current_position);
            jo.put("isComplete",isComplete);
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
