/*
 * Carries login input and serializes it to JSON: an email or a phone, a password, a nonce and a
 * validate value. fromJson and toJson handle the same five keys. verf_data, resetGesture,
 * area_code, pwdMd5 and status are reached only through the fields and their accessors, and never
 * appear in the JSON in either direction.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CDLogin extends JsonData {
    public String email;
    public String phone;
    public String password;
    /**
     * Written to the JSON as a number, and read back as 0 when the key is missing.
     */
    public long nonce;
    public String validate;
    public String verf_data;
    public boolean resetGesture;
    public String area_code;
    /**
     * Kept alongside password but independent of it: nothing in this class derives one from the
     * other, so each must be set on its own.
     */
    public String pwdMd5;
    public int status;
    @Override
    public void fromJson(JSONObject json) {
        if(null == json){
            return;
        }
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.password = json.optString("password");
        this.nonce = json.optLong("nonce");
        this.validate = json.optString("validate");
    }

    public String getArea_code() {
        return area_code;
    }

    public String getEmail() {
        return email;
    }

    public long getNonce() {
        return nonce;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwdMd5() {
        return pwdMd5;
    }

    public int getStatus() {
        return status;
    }

    public String getValidate() {
        return validate;
    }

    public String getVerf_data() {
        return verf_data;
    }

    public boolean isResetGesture() {
        return resetGesture;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNonce(long nonce) {
        this.nonce = nonce;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwdMd5(String pwdMd5) {
        this.pwdMd5 = pwdMd5;
    }

    public void setResetGesture(boolean resetGesture) {
        this.resetGesture = resetGesture;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public void setVerf_data(String verf_data) {
        this.verf_data = verf_data;
    }

    @Override
    public JSONObject toJson() {
        // Only the five login keys are written; area_code is left out even when it is set.
        JSONObject json = new JSONObject();
        try {
            json.put("email", this.email);
            json.put("phone", this.phone);
            json.put("password", this.password);
            json.put("nonce", this.nonce);
            json.put("validate", this.validate);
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
