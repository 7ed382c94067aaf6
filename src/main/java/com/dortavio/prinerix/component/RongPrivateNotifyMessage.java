/*
 * Moves the friendship notice through the messaging SDK as UTF-8 JSON and between components as a
 * Parcel. encode and the byte[] constructor are each other's inverse over the content and type
 * keys. writeToParcel and the Parcel constructor must keep the same field order. The tag flags ask
 * the SDK to store the message and count it as unread.
 */
package com.dortavio.prinerix.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.rong.callback.PrivateNotifyMessageCreator;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private-chat notice sent once when two users become friends, under the wire type
 * "SC:PrivateNotifyMsg". It carries a text and a notice type.
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "SC:PrivateNotifyMsg")
public class RongPrivateNotifyMessage extends MessageContent {
    public static final Parcelable.Creator<RongPrivateNotifyMessage> CREATOR = new PrivateNotifyMessageCreator();
    public String content;
    public int type;

    public RongPrivateNotifyMessage() {
    }

    /**
     * Builds an outgoing notice with type 0; setType changes it before encode is called.
     */
    public static RongPrivateNotifyMessage obtain(String msg) {
        RongPrivateNotifyMessage notifyMsg = new RongPrivateNotifyMessage();
        notifyMsg.content = msg;
        return notifyMsg;
    }

    // 消息编码
    @Override
    public byte[] encode() {
        // Encodes as {"content": ..., "type": ...}.
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a null content from the object, and the decoder then reads the
            // missing key back as an empty string.
            jsonObj.put("content", content);
            jsonObj.put("type", type);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            Log.e("RongPrivateNotifyMessage", "RongPrivateNotifyMessage encode error:" + e.toString());
            return null;
        }
    }

    // 消息解码
    public RongPrivateNotifyMessage(byte[] data) {
        // Any failure, including a null data array, is logged and leaves content null and type 0
        // instead of propagating.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = jsonObj.optString("content");
            // optInt also turns a numeric string such as "2" into 2, and a missing or unparsable
            // value into 0.
            type = jsonObj.optInt("type");
        } catch (Exception e) {
            Log.e("RongPrivateNotifyMessage", "RongPrivateNotifyMessage parse error:" + e.toString());
        }
    }

    /**
     * Must read fields in the order writeToParcel writes them.
     */
    public RongPrivateNotifyMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        type = in.readInt();
    }

    public String getContent() {
        return this.content;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, content);
        parcel.writeInt(type);
    }
}
