/*
 * Carries three amount values as strings between JSON and code. fromJson and toJson use the same
 * three keys, so a parsed object serializes back to the same fields. Because the values stay
 * strings, no numeric parsing or rounding happens here, and any arithmetic is left to the callers.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Assets extends JsonData {
    public String coin_amount;
    public String cash_amount;
    public String with_coin;

    @Override
    public void fromJson(JSONObject json) {
        if(null == json){
            return;
        }
        // After a non-null parse, missing keys become empty strings rather than null, so callers
        // test for emptiness and not for null.
        this.coin_amount = json.optString("coin_amount");
        this.cash_amount = json.optString("cash_amount");
        this.with_coin = json.optString("with_coin");
    }

    public String getCash_amount() {
        return cash_amount;
    }

    public String getCoin_amount() {
        return coin_amount;
    }

    public String getWith_coin() {
        return with_coin;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    public void setCoin_amount(String coin_amount) {
        this.coin_amount = coin_amount;
    }

    public void setWith_coin(String with_coin) {
        this.with_coin = with_coin;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("coin_amount", this.coin_amount);
            json.put("cash_amount", this.cash_amount);
            json.put("with_coin", this.with_coin);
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
