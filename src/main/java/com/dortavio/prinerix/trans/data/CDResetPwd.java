/*
 * Holds password-reset input: the account's email or phone, the new password and a code, converted
 * to and from JSON with matching keys. getPassword and setPassword work on newpassword, so the
 * accessor names differ from the field and from the JSON key. area_code is kept only in the object
 * and is never serialized.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CDResetPwd extends JsonData{
    public String email;
    public String phone;
    public String newpassword;
    public String code;            // 验证码
    public String area_code;// 区号

    @Override
    public void fromJson(JSONObject json) {
        if(null == json){
            return;
        }
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.newpassword = json.optString("newpassword");
        this.code = json.optString("code");
    }

    public String getArea_code() {
        return area_code;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the newpassword field; the class has no separate field for an old password.
     */
    public String getPassword() {
        return newpassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.newpassword = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("email", this.email);
            json.put("phone", this.phone);
            json.put("newpassword", this.newpassword);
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
