/*
 * Holds three int privacy settings and copies them to and from JSON under keys equal to the field
 * names. fromJson overwrites all three on each call, and toJson always writes all three.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Privacy extends JsonData {

    public int hide_me;
    public int hide_distance;
    public int hide_online;

    @Override
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or unreadable key, so a partial object resets the other
        // settings to 0.
        this.hide_me = jsonObject.optInt("hide_me");
        this.hide_distance = jsonObject.optInt("hide_distance");
        this.hide_online = jsonObject.optInt("hide_online");
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hide_me", hide_me);
            jsonObject.put("hide_distance", hide_distance);
            jsonObject.put("hide_online", hide_online);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public int getHide_me() {
        return hide_me;
    }

    public int getHide_distance() {
        return hide_distance;
    }

    public int getHide_online() {
        return hide_online;
    }

    public void setHide_me(int hide_me) {
        this.hide_me = hide_me;
    }

    public void setHide_distance(int hide_distance) {
        this.hide_distance = hide_distance;
    }

    public void setHide_online(int hide_online) {
        this.hide_online = hide_online;
    }

    @Override
    public String toString() {
        // toJson never returns null, so this always gives text with all three keys.
        JSONObject jsonObject = toJson();
        if (jsonObject == null) {
            return "";
        } else {
            return jsonObject.toString();
        }
    }
}
