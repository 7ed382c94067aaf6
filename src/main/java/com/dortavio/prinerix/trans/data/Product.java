/*
 * Holds one store product as the server sends it, filled from JSON by fromJson and written back by
 * toJson under the same keys. The check flag lives only in memory: neither method reads or writes
 * it, so a round trip through JSON resets it to false.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the store: a VIP period (type 1) or a coin pack (type 2). check is the
 * selection state kept by the product lists, never sent.
 */
public class Product extends JsonData {
    public long product_id;
    public String name;
    public String desc;
    public int type;
    public double price;
    public double original_price;
    public int period;
    public int coin;
    public boolean check;

    @Override
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        // The opt readers do not throw on absent keys: a missing number becomes 0 and a missing
        // string becomes the empty string, so a partial object still gives a usable product.
        this.product_id = json.optLong("product_id");
        this.name = json.optString("name");
        this.desc = json.optString("desc");
        this.type = json.optInt("type");
        // An explicit default of 0 is given here because optDouble would otherwise return NaN for
        // a missing or non-numeric price.
        this.price = json.optDouble("price", 0);
        this.original_price = json.optDouble("original_price", 0);
        this.period = json.optInt("period");
        this.coin = json.optInt("coin");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // put only throws for non-finite doubles, so a NaN price ends the filling early, and the
        // object is returned with the keys written up to that point.
        try {
            json.put("product_id", product_id);
            json.put("name", name);
            json.put("desc", desc);
            json.put("type", type);
            json.put("price", price);
            json.put("original_price", original_price);
            json.put("period", period);
            json.put("coin", coin);
        } catch (JSONException e) {
        }
        return json;
    }

    public long getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }

    /**
     * VIP length in days.
     */
    public int getPeriod() {
        return period;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
