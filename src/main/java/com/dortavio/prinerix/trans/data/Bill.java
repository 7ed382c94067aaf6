/*
 * Represents one bill line that round-trips through JSON, with matching keys in fromJson and
 * toJson. amount and time stay as the strings received. side is read with optInt, so a missing or
 * non-numeric value becomes 0.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Bill extends JsonData {
    public String desc;
    public int side;// 操作方向
    public String amount;
    public String time;

    @Override
    public void fromJson(JSONObject json) {
        // A null json returns early and leaves any previously set values in place instead of
        // clearing them.
        if (null == json) {
            return;
        }
        this.desc = json.optString("desc");
        this.side = json.optInt("side");
        this.amount = json.optString("amount");
        this.time = json.optString("time");
    }

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public int getSide() {
        return side;
    }

    public String getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("desc", this.desc);
            json.put("side", this.side);
            json.put("amount", this.amount);
            json.put("time", this.time);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
    @Override
    public String toString() {
        JSONObject json = toJson();
        if(null == json){
            return "";
        }
        return json.toString();
    }
}
