/*
 * Holds registration input and converts it to and from JSON. The invite code is stored in
 * invite_code, is read and written under the key invit_code, and is reached through
 * getInviter_code and setInviter_code. toJson also adds a graphiccode entry with a fixed value
 * that no field controls. area_code appears in neither direction of conversion.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CDRegister extends JsonData {
    public String email;            //email
    public String phone;           //phone
    public String code;                //验证码
    public String password;        //密码
    public int account_type;         //帐户类型
    public String area_code;// 区号
    public String invite_code;

    @Override
    public void fromJson(JSONObject json) {
        if(null == json){
            return;
        }
        this.email = json.optString("email");
        this.phone = json.optString("phone");
        this.code = json.optString("code");
        this.password = json.optString("password");
        // A missing key gives account_type 0.
        this.account_type = json.optInt("account_type");
        // The JSON key and the field are spelled differently. Changing one side of this mapping
        // without changing the matching put in toJson breaks the round trip.
        this.invite_code = json.optString("invit_code");
    }

    public int getAccount_type() {
        return account_type;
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
    public String getInviter_code(){
        return invite_code;
    }
    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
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
    public void setInviter_code(String code){
        this.invite_code = code;
    }

    public void setPassword(String password) {
        this.password = password;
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
            json.put("code", this.code);
            json.put("password", this.password);
            json.put("account_type", this.account_type);
            json.put("invit_code", this.invite_code);
            // Written on every call, whatever state the object is in; fromJson does not read it
            // back.
            json.put("graphiccode", "qwer");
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
