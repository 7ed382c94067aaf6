/*
 * Wraps one question with an id, a numeric code and its text. fromJson reads the three keys,
 * defaulting to 0 or an empty string when a key is absent, and toJson writes the same keys so its
 * output parses back to equal values. toString is that JSON as text.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class SCQuestion extends JsonData{
    public long question_id;
    public int question_code;
    public String question;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        question_id = json.optLong("question_id");
        question_code = json.optInt("question_code");
        question = json.optString("question");
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestion_code() {
        return question_code;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_code(int question_code) {
        this.question_code = question_code;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Key names match fromJson exactly; renaming a key on only one side breaks the round
            // trip.
            json.put("question_id", question_id);
            json.put("question_code", question_code);
            json.put("question", question);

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
