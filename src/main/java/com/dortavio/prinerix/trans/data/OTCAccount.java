/*
 * Holds a name and an account string, read from JSON under ali_name and ali_account and written
 * back under the same keys.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OTCAccount extends JsonData implements Serializable {

    public String ali_name;    //姓名
    public String ali_account; //支付宝账号

    @Override
    public void fromJson(JSONObject json) {

        // Null input or missing keys leave the fields unchanged.
        if(json == null)
            return;

        if(json.has("ali_name")){
            ali_name = json.optString("ali_name");
        }

        if(json.has("ali_account")){
            ali_account = json.optString("ali_account");
        }

    }

    public String getAli_account() {
        return ali_account;
    }

    public String getAli_name() {
        return ali_name;
    }

    public void setAli_account(String ali_account) {
        this.ali_account = ali_account;
    }

    public void setAli_name(String ali_name) {
        this.ali_name = ali_name;
    }

    @Override
    public JSONObject toJson() {

        JSONObject json = new JSONObject();

        try {
            // Empty or null values are omitted, so an unset account yields an empty JSON object
            // and toString gives {}.
            if(!TextUtils.isEmpty(ali_account))
                json.put("ali_account", ali_account);

            if(!TextUtils.isEmpty(ali_name))
                json.put("ali_name", ali_name);
        } catch (JSONException e) {
        }

        return json;
    }

    @Override
    public String toString() {

        JSONObject json = toJson();
        if(json == null)
            return "";

        return json.toString();
    }

}
