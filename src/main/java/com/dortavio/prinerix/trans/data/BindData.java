/*
 * Bundles an email and a phone together with a code for each, and converts them to and from JSON
 * under the same four keys. toJson puts all four fields every time, with no check on which channel
 * the caller is using.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class BindData extends JsonData{
    public String email;
    public String phone;
    public String email_code;
    public String sms_code;
    @Override
    public void fromJson(JSONObject json) {
        if(null == json){
            return;
        }
        // Absent keys read as empty strings, so after parsing, an unused channel shows up as an
        // empty value rather than null.
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.email_code = json.optString("email_code");
        this.sms_code = json.optString("sms_code");
    }

    public String getEmail() {
        return email;
    }

    public String getEmail_code() {
        return email_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmail_code(String email_code) {
        this.email_code = email_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("email", this.email);
            json.put("phone", this.phone);
            json.put("email_code", this.email_code);
            json.put("sms_code", this.sms_code);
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
