/*
 * Parses a page of answers. fromJson reads two counters and turns each object in the "qand_a"
 * array into an SCAnswer, and toJson rebuilds the same shape from the list. The list is created
 * once and then reused, so a later fromJson refills it in place.
 */
package com.dortavio.prinerix.trans.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SCAnswerList extends JsonData {
    public List<SCAnswer> qand_a;
    public int new_count;
    public int like_count;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        new_count = json.optInt("new_count");
        like_count = json.optInt("like_count");

        // The same list object is cleared rather than replaced, so a reference taken earlier from
        // getQand_a now sees the new contents.
        if (null == qand_a) {
            qand_a = new ArrayList<>();
        }

        qand_a.clear();

        try {
            JSONArray ja = json.optJSONArray("qand_a");
            if (null != ja) {
                for (int index = 0; index < ja.length(); index++) {
                    // getJSONObject throws when an element is not an object. The catch below then
                    // ends the loop, keeping the answers added before that element.
                    JSONObject one = ja.getJSONObject(index);
                    if (null != one) {
                        SCAnswer auth = new SCAnswer();
                        auth.fromJson(one);
                        qand_a.add(auth);
                    }
                }
            }
        } catch (JSONException e) {
            // do nothing
        }
    }

    public int getLike_count() {
        return like_count;
    }

    public int getNew_count() {
        return new_count;
    }

    public List<SCAnswer> getQand_a() {
        return qand_a;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public void setQand_a(List<SCAnswer> qand_a) {
        this.qand_a = qand_a;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("new_count", new_count);
            json.put("like_count", like_count);

            JSONArray jayy = new JSONArray();
            // Expects qand_a to be non-null. That holds once fromJson has run with a non-null
            // object, or once setQand_a was given a list.
            for (SCAnswer item: qand_a) {
                JSONObject jone = item.toJson();
                jayy.put(jone);
            }
            json.put("qand_a", jayy);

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
