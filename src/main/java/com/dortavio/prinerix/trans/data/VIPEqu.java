/*
 * Holds one membership benefit entry with an image string, a description and a count. fromJson
 * reads three flat keys, and toJson writes them back under the same names.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPEqu extends JsonData {
    public String img;
    public String desc;
    public int numb;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        img = json.optString("img");
        desc = json.optString("desc");
        // numb becomes 0 when the key is absent.
        numb = json.optInt("numb");

    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        // An empty image is replaced by a single space and stored in the field, so toJson
        // afterwards writes " " rather than "".
        if (TextUtils.isEmpty(img)){
            img = " ";
        }
        return img;
    }

    public int getNumb() {
        return numb;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNumb(int numb) {
        this.numb = numb;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("img", img);
            json.put("desc", desc);
            json.put("numb", numb);

        } catch (JSONException ex) {
            // do nothing;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = this.toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
