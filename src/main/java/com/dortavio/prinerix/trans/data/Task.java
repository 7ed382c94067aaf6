/*
 * Describes one task with its reward. fromJson copies five flat keys, toJson writes them back
 * under the same names, and toString returns that JSON text. Nothing is validated: missing keys
 * leave 0, an empty string or false.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Task extends JsonData{

    public long task_id;
    public String task_name;
    public String reward;
    public int reward_numb;
    public boolean task_status;

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        task_id = json.optLong("task_id");
        task_name = json.optString("task_name");
        reward = json.optString("reward");
        // reward_numb is read separately from reward, which stays a string; neither is derived
        // from the other.
        reward_numb = json.optInt("reward_numb");
        // optBoolean accepts a JSON boolean or the strings "true" and "false" in any case. It
        // gives false for anything else, including 1 or 0.
        task_status = json.optBoolean("task_status");
    }

    public String getReward() {
        return reward;
    }

    public int getReward_numb() {
        return reward_numb;
    }

    public long getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public boolean isTask_status() {
        return task_status;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setReward_numb(int reward_numb) {
        this.reward_numb = reward_numb;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_status(boolean task_status) {
        this.task_status = task_status;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("task_id", task_id);
            json.put("task_name", task_name);
            json.put("reward", reward);

            json.put("reward_numb", reward_numb);
            json.put("task_status", task_status);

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
