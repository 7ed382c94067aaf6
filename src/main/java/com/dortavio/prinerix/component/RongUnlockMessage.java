/*
 * Defines the Rong message type that carries an unlock card, stored and counted as unread under
 * the object name VP:UnlockMsg. The payload is one string, content, which on the wire is wrapped
 * as {"content": …} in UTF-8 and unwrapped on receipt by the byte-array constructor. The parcel
 * read and write carry the same single field. The content string itself holds the JSON read by the
 * nested UnlockData, with its effect time and update flag.
 */
package com.dortavio.prinerix.component;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.rong.callback.UnlockMessageCreator;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "VP:UnlockMsg")
public class RongUnlockMessage extends MessageContent {
    public static final Parcelable.Creator<RongUnlockMessage> CREATOR = new UnlockMessageCreator();
    public String content;

    public RongUnlockMessage() {
    }

    /**
     * The item provider parses content as JSON of the form UnlockData.toString() produces.
     */
    public static RongUnlockMessage obtain(String msg) {
        RongUnlockMessage unlockMsg = new RongUnlockMessage();
        unlockMsg.content = msg;
        return unlockMsg;
    }

    // 消息编码
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            // A null content leaves the key out, so decoding then yields an empty string.
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("RongUnlockMessage", "RongUnlockMessage encode error:" + e.toString());
            return null;
        }
    }

    public String getContent() {
        return this.content;
    }

    // 消息解码
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public RongUnlockMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing key gives an empty string; if the bytes are not valid JSON the error is
            // only logged and content stays null.
            content = jsonObj.optString("content");
        } catch (Exception e) {
            Log.e("RongUnlockMessage", "RongUnlockMessage parse error:" + e.toString());
        }
    }

    public RongUnlockMessage(Parcel in) {
        // Must read exactly what writeToParcel writes, which is one string field.
        content = ParcelUtils.readFromParcel(in);
    }

    public static class UnlockData {
        /**
         * effectTime is in Unix seconds; the provider treats a card as expired once the current
         * second reaches it.
         */
        public long effectTime;
        public boolean updateConfig;

        public UnlockData() {
        }

        public UnlockData(long time) {
            this.effectTime = time;
        }

        public UnlockData(boolean updateConfig) {
            this.updateConfig = updateConfig;
        }

        public void setEffectTime(long value) {
            this.effectTime = value;
        }

        public void setUpdateConfig(boolean value) {
            this.updateConfig = value;
        }

        public long getEffectTime() {
            return this.effectTime;
        }

        public boolean getUpdateConfig() {
            return this.updateConfig;
        }

        public void readFromJson(JSONObject json) {
            if (json == null) {
                return;
            }
            // Missing keys read as 0 and false, and optInt also accepts numeric strings.
            this.effectTime = json.optInt("unlock_effect_time");
            this.updateConfig = json.optBoolean("is_update_config");
        }

        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                // Uses the same keys as readFromJson, so toJson and readFromJson round-trip.
                object.put("unlock_effect_time", effectTime);
                object.put("is_update_config", updateConfig);
            } catch (JSONException e) {

            }
            return object;
        }

        @Override
        public String toString() {
            JSONObject object = toJson();
            if (object == null)
                return "";
            return object.toString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, content);
    }
}
