/*
 * Carries one answered question for an account, with an avatar string, a read flag and an answer
 * time kept as a string. fromJson fills every field from a flat JSON object, toJson writes the
 * same keys back, and toString returns that JSON as text. Because the keys match on both sides,
 * toJson output fed to fromJson restores the same values. The class is Serializable, so an
 * instance can be stored or passed whole.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SCAnswer extends JsonData implements Serializable {
    public long account_id;

    public long answer_id;

    public String avatar;

    /**
     * Kept as the int the JSON holds; fromJson stores 0 when the key is missing.
     */
    public int is_read;

    public long question_id;

    public String question;

    public String answer;

    public String answer_time;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        // optString yields an empty string for a missing key, so the text fields are not null
        // right after this call, while the numeric fields become 0.
        account_id = json.optLong("account_id");
        answer_id = json.optLong("answer_id");
        avatar = json.optString("avatar");

        is_read = json.optInt("is_read");
        question_id = json.optLong("question_id");
        question = json.optString("question");
        answer = json.optString("answer");
        answer_time = json.optString("answer_time");
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAnswer() {
        return answer;
    }

    public long getAnswer_id() {
        return answer_id;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public String getAvatar() {
        // Returns a single space in place of an empty or null avatar without changing the stored
        // field, so toJson still writes the original value.
        if (TextUtils.isEmpty(avatar)){
            return " ";
        }
        return avatar;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getQuestion() {
        return question;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_id(long answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("account_id", account_id);
            json.put("answer_id", answer_id);
            // Android's JSONObject.put drops the key when the value is null, so a String field set
            // to null through a setter is left out of the output.
            json.put("avatar", avatar);

            json.put("is_read", is_read);
            json.put("question_id", question_id);
            json.put("question", question);

            json.put("answer", answer);
            json.put("answer_time", answer_time);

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
