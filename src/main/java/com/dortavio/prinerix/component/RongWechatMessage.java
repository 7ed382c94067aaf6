/*
 * Defines the Rong message type that carries a WeChat account id as a single string, stored and
 * counted as unread under the object name VP:WechatMsg. encode wraps the string as {"content": …}
 * in UTF-8, the byte-array constructor unwraps it, and the parcel methods carry the same single
 * field.
 */
package com.dortavio.prinerix.component;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.rong.callback.WechatMessageCreator;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "VP:WechatMsg")
public class RongWechatMessage extends MessageContent {
    public static final Parcelable.Creator<RongWechatMessage> CREATOR = new WechatMessageCreator();
    public String content;

    public RongWechatMessage() {
    }

    public static RongWechatMessage obtain(String msg) {
        RongWechatMessage wechatMsg = new RongWechatMessage();
        wechatMsg.content = msg;
        return wechatMsg;
    }

    // 消息编码
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content leaves the key out, so the receiver decodes it as an empty string.
            jsonObj.put("content", content);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("RongWechatMessage", "RongWechatMessage encode error:" + e.toString());
            return null;
        }
    }

    public String getContent() {
        return this.content;
    }

    // 消息解码
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public RongWechatMessage(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing key gives an empty string; unparsable bytes are only logged, leaving
            // content null.
            content = jsonObj.optString("content");
        } catch (Exception e) {
            Log.e("RongWechatMessage", "RongWechatMessage parse error:" + e.toString());
        }
    }

    public RongWechatMessage(Parcel in) {
        // Reads the one field that writeToParcel writes, so the two must stay in step.
        content = ParcelUtils.readFromParcel(in);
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
