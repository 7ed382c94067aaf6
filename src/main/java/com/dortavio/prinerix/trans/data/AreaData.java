/*
 * Describes an area entry with two names and a code, parsed from and written to JSON, plus an
 * index string derived from each name during parsing. fromJson passes the names it has just read
 * to FirstLetterUtil.getFirstLetter to fill cn_index and us_index, so the names must be assigned
 * before those two calls. toJson writes only the names and the code; the indexes are not carried
 * in the JSON and are rebuilt on the next fromJson.
 */
package com.dortavio.prinerix.trans.data;

import com.dortavio.prinerix.utils.FirstLetterUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaData extends JsonData{
    public String us_name;
    public String cn_name;
    public String code;
    public String cn_index;
    public String us_index;

    @Override
    public void fromJson(JSONObject json) {
        if(null == json){
            return;
        }
        this.us_name = json.optString("us_name");
        this.cn_name = json.optString("cn_name");
        this.code = json.optString("code");
        // The input here is the value just read; if the key was absent, optString gives an empty
        // string, and that is what gets passed on.
        this.cn_index = FirstLetterUtil.getFirstLetter(this.cn_name);
        this.us_index = FirstLetterUtil.getFirstLetter(this.us_name);
    }

    public String getCn_index() {
        return cn_index;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getCode() {
        return code;
    }

    public String getUs_index() {
        return us_index;
    }

    public String getUs_name() {
        return us_name;
    }

    public void setCn_index(String cn_index) {
        this.cn_index = cn_index;
    }

    /**
     * Changing a name here does not refresh its index, so call setCn_index as well if the two must
     * stay in step.
     */
    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUs_index(String us_index) {
        this.us_index = us_index;
    }

    public void setUs_name(String us_name) {
        this.us_name = us_name;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("us_name", this.us_name);
            json.put("cn_name", this.cn_name);
            json.put("code", this.code);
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
