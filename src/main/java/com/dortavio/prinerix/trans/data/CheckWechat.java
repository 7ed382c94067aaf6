/*
 * Pairs a VIP count with a prop count, built either through the two-argument constructor or by
 * parsing JSON, and writes both back under the same keys. Missing keys parse as 0, and a null
 * argument to fromJson leaves the existing values untouched.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckWechat extends JsonData {

    public int vip_times;
    public int prop_num;

    public CheckWechat() {
    }
    /**
     * Sets both counts at once, giving the same state that fromJson would produce from an object
     * holding those two keys.
     */
    public CheckWechat(int vip_times, int prop_num) {
        this.vip_times = vip_times;
        this.prop_num = prop_num;
    }

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        this.vip_times = json.optInt("vip_times");
        this.prop_num = json.optInt("prop_num");
    }

    public int getProp_num() {
        return prop_num;
    }

    public int getVip_times() {
        return vip_times;
    }

    public void setProp_num(int prop_num) {
        this.prop_num = prop_num;
    }

    public void setVip_times(int vip_times) {
        this.vip_times = vip_times;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("vip_times", this.vip_times);
            json.put("prop_num", this.prop_num);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
