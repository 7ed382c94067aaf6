/*
 * Carries an item's id, name, description, image, type, price, coin type and equity values, copied
 * to and from JSON under keys equal to the field names. fromJson overwrites every field on each
 * call using opt defaults, and toJson writes them all back, apart from a NaN price. getImg can
 * change the stored image before the next toJson.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Prop extends JsonData {
    public long prop_id;
    public String prop_name;
    public String desc;
    public String img;
    public int type;
    public double price;
    public int coin_type;
    public int equity_numb;
    public int equity_time;

    @Override
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Missing keys become 0 for numbers and "" for strings, so no String field is null after a
        // parse.
        this.prop_id = jsonObject.optLong("prop_id");
        this.prop_name = jsonObject.optString("prop_name");
        this.desc = jsonObject.optString("desc");
        this.img = jsonObject.optString("img");
        this.type = jsonObject.optInt("type");
        // optDouble gives NaN for a missing or non-numeric price, and toJson then leaves "price"
        // out, so an absent price stays absent after a round trip.
        this.price = jsonObject.optDouble("price");
        this.coin_type = jsonObject.optInt("coin_type");
        this.equity_numb = jsonObject.optInt("equity_numb");
        this.equity_time = jsonObject.optInt("equity_time");
    }

    /**
     * put rejects NaN with a JSONException, so a NaN price is left out and every other key is
     * still written.
     */
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prop_id", prop_id);
            jsonObject.put("prop_name", prop_name);
            jsonObject.put("desc", desc);
            jsonObject.put("img", img);
            jsonObject.put("type", type);
            if (!Double.isNaN(price)) {
                jsonObject.put("price", price);
            }
            jsonObject.put("coin_type", coin_type);
            jsonObject.put("equity_numb", equity_numb);
            jsonObject.put("equity_time", equity_time);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public long getProp_id() {
        return prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        // Stores a single space in img when it is null or "", so a later toJson writes "img":" "
        // instead of an empty string.
        if(TextUtils.isEmpty(img)) {
            img = " ";
        }
        return img;
    }

    public int getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }

    public int getCoin_type() {
        return coin_type;
    }

    public int getEquity_numb() {
        return equity_numb;
    }

    public int getEquity_time() {
        return equity_time;
    }

    public void setProp_id(long prop_id) {
        this.prop_id = prop_id;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A NaN passed here is kept, and toJson will then skip the price key.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setCoin_type(int coin_type) {
        this.coin_type = coin_type;
    }

    public void setEquity_numb(int equity_numb) {
        this.equity_numb = equity_numb;
    }

    public void setEquity_time(int equity_time) {
        this.equity_time = equity_time;
    }

    @Override
    public String toString() {
        // toJson never returns null, so the "" branch is not reached.
        JSONObject jsonObject = toJson();
        if (jsonObject == null) {
            return "";
        } else {
            return jsonObject.toString();
        }
    }
}
