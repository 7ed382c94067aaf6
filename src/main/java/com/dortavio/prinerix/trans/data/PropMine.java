/*
 * Holds one owned prop entry read from a server JSON object. fromJson copies five scalar fields
 * and turns the nested "Props" object into a Prop. toJson writes the scalars back, and toString
 * prints that JSON.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class PropMine extends JsonData{
    public long account_id;
    public long prop_id;
    public int number;
    public int remain_time;
    public long taskv_id;
    public Prop prop;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }

        // Missing keys leave 0 here, because optLong and optInt fall back to zero instead of
        // throwing.
        account_id = json.optLong("account_id");
        prop_id = json.optLong("prop_id");
        number = json.optInt("number");
        remain_time = json.optInt("remain_time");
        taskv_id = json.optLong("taskv_id");

        JSONObject jP = json.optJSONObject("Props");
        // A Prop is filled only when none is attached yet. On a second call, or after setProp, the
        // existing prop is kept and the incoming "Props" object is not read.
        if (null == prop){
            prop = new Prop();
            prop.fromJson(jP);
        }
    }

    public long getAccount_id() {
        return account_id;
    }

    public int getNumber() {
        return number;
    }

    public Prop getProp() {
        return prop;
    }

    public long getProp_id() {
        return prop_id;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public long getTaskv_id() {
        return taskv_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setProp(Prop prop) {
        this.prop = prop;
    }

    public void setProp_id(long prop_id) {
        this.prop_id = prop_id;
    }

    public void setRemain_time(int remain_time) {
        this.remain_time = remain_time;
    }

    public void setTaskv_id(long taskv_id) {
        this.taskv_id = taskv_id;
    }

    @Override
    public JSONObject toJson() {
        // Writes only the five scalar fields; prop is not serialized.
        JSONObject json = new JSONObject();
        try {
            json.put("account_id", account_id);
            json.put("prop_id", prop_id);
            json.put("number", number);
            json.put("remain_time", remain_time);
            json.put("taskv_id", taskv_id);

        } catch (JSONException ex) {
            // do nothing;
        }
        return json;
    }

    @Override
    public String toString() {
        // The text is the JSON from toJson, so it carries the same five fields and nothing of
        // prop.
        JSONObject json = this.toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
