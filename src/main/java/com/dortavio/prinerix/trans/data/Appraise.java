/*
 * Holds one appraisal entry, a name and a count, that converts to and from a JSON object under the
 * keys appraise_name and count. The check flag exists only in memory: fromJson never sets it and
 * toJson never writes it, so it is lost in either direction of conversion.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Appraise extends JsonData {
    public String appraise_name;
    public int count;
    /**
     * Only setCheck changes this, so a freshly built or freshly parsed instance starts as false.
     */
    public boolean check;

    public Appraise() {
    }

    public Appraise(String appraise_name, int count) {
        this.appraise_name = appraise_name;
        this.count = count;
    }

    /**
     * Absent keys fall back to the org.json defaults of an empty string and 0, so a partial object
     * still yields an entry; a null argument returns early and leaves the current fields
     * untouched.
     */
    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        this.appraise_name = json.optString("appraise_name");
        this.count = json.optInt("count");
    }

    public String getAppraise_name() {
        return appraise_name;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAppraise_name(String appraise_name) {
        this.appraise_name = appraise_name;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appraise_name", this.appraise_name);
            json.put("count", this.count);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
    @Override
    public String toString(){
        JSONObject json = toJson();
        if(null == json){
            return "";
        }
        return json.toString();
    }
}
