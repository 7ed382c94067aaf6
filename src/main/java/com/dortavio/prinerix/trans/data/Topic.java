/*
 * Represents a selectable topic. fromJson fills the code, name, description, two image strings and
 * a need_fill flag from JSON, and toJson writes the same six keys. check is an extra selection
 * flag that neither method touches. The image getters replace an empty value with a single space
 * and store it back, so once they have run, toJson outputs " " instead of an empty string.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Topic extends JsonData implements Serializable {
    //话题Code
    public long topic_code;
    //话题名称
    public String topic_name;
    //话题描述
    public String topic_desc;
    //话题列表图
    public String topic_image;
    //话题小icon
    public String image_small;
    //是否需要补充answer
    public boolean need_fill;


    /**
     * Local state only: fromJson does not read it and toJson does not write it. It therefore
     * survives a reparse and is absent from the JSON output.
     */
    public boolean check;

    public long getTopic_code() {
        return topic_code;
    }

    public void setTopic_code(long topic_code) {
        this.topic_code = topic_code;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_desc() {
        return topic_desc;
    }

    public void setTopic_desc(String topic_desc) {
        this.topic_desc = topic_desc;
    }

    public String getTopic_image() {
        if (TextUtils.isEmpty(topic_image)) {
            // Unlike a plain getter, this writes the field, so the blank placeholder becomes part
            // of the object's state.
            topic_image = " ";
        }
        return topic_image;
    }

    public void setTopic_image(String topic_image) {
        this.topic_image = topic_image;
    }

    public String getImage_small() {
        if (TextUtils.isEmpty(image_small)) {
            image_small = " ";
        }
        return image_small;
    }

    public void setImage_small(String image_small) {
        this.image_small = image_small;
    }

    public boolean isNeed_fill() {
        return need_fill;
    }

    public void setNeed_fill(boolean need_fill) {
        this.need_fill = need_fill;
    }


    /**
     * Builds a topic with only its code set; the other fields stay null or false until fromJson or
     * the setters fill them.
     */
    public Topic(long topic_code){
        this.topic_code = topic_code;
    }

    public Topic(){

    }


    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        topic_code = json.optLong("topic_code");
        topic_name = json.optString("topic_name");
        topic_desc = json.optString("topic_desc");
        topic_image = json.optString("topic_image");
        image_small = json.optString("image_small");
        need_fill = json.optBoolean("need_fill");
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("topic_code", topic_code);
            json.put("topic_name", topic_name);
            json.put("topic_desc", topic_desc);

            json.put("topic_image", topic_image);
            json.put("image_small", image_small);
            json.put("need_fill", need_fill);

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
