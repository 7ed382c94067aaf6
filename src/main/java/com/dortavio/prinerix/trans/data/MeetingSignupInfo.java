/*
 * Maps one meeting sign-up entry, together with its user record, between JSON and fields. fromJson
 * assigns only the keys that are present and always leaves userInfo non-null; toJson writes a
 * narrower set of fields.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

//约会报名信息
public class MeetingSignupInfo extends JsonData implements Serializable {

    public int sign_up_status;
    public String image;
    public String leav_message;
    public String created_at;

    public UserInfo userInfo;

    @Override
    public void fromJson(JSONObject json) {
        if(json == null)
            return;

        if(json.has("leav_message")){
            leav_message = json.optString("leav_message");
        }

        if(json.has("image")){
            image = json.optString("image");
        }

        if(json.has("sign_up_status")){
            sign_up_status = json.optInt("sign_up_status");
        }

        if(json.has("created_at")){
            created_at = json.optString("created_at");
        }

        // Made even without a user key and reused across calls, so repeated parsing updates one
        // instance in place.
        if(userInfo == null){
            userInfo = new UserInfo();
        }

        if(json.has("user")){
            userInfo.fromJson(json.optJSONObject("user"));
        }
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImage() {
        return image;
    }

    public String getLeav_message() {
        return leav_message;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLeav_message(String leav_message) {
        this.leav_message = leav_message;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // Empty strings and a zero sign_up_status are skipped, and created_at is never
            // written. The user goes under userInfo, although fromJson reads it from user.
            if(!TextUtils.isEmpty(image))
                json.put("image", image);

            if(sign_up_status > 0)
                json.put("sign_up_status", sign_up_status);

            if(!TextUtils.isEmpty(leav_message))
                json.put("leav_message", leav_message);

            if(userInfo != null)
                json.put("userInfo", userInfo.toJson());
        } catch (JSONException e) {
        }

        return json;
    }

    @Override
    public String toString() {

        // Prints toJson's output, so it carries the same omissions.
        JSONObject json = toJson();
        if(json == null)
            return "";

        return json.toString();
    }

}
