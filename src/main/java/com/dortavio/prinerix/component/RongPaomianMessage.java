/*
 * Carries the bottle-match notice through the messaging SDK in two forms. encode turns content and
 * type into UTF-8 JSON for sending, and the byte[] constructor rebuilds them from received JSON.
 * writeToParcel and the Parcel constructor move the same two fields between components through the
 * external CREATOR. The tag flags have the SDK store the message and count it as unread.
 */
package com.dortavio.prinerix.component;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.rong.callback.PaomianMessageCreator;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System notice that a thrown bottle found a match, under the wire type
 * "VP:PmMatch". It carries a text and a notice type.
 */
@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "VP:PmMatch")
public class RongPaomianMessage extends MessageContent {
    public static final Parcelable.Creator<RongPaomianMessage> CREATOR = new PaomianMessageCreator();
    public String content;
    public int type;

    public RongPaomianMessage() {
    }

    /**
     * Leaves type at 0; this class has no setter, so another type must be written to the public
     * field.
     */
    public static RongPaomianMessage obtain(String msg) {
        RongPaomianMessage matchMsg = new RongPaomianMessage();
        matchMsg.content = msg;
        return matchMsg;
    }

    // 消息编码
    @Override
    public byte[] encode() {
        // Encodes as {"content": ..., "type": ...}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("type", type);
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            Log.e("RongPaomianMessage", "RongPaomianMessage encode error:" + e.toString());
            // The caller gets null bytes instead of an exception when the JSON cannot be built.
            return null;
        }
    }

    // 消息解码
    public RongPaomianMessage(byte[] data) {
        // A null or malformed payload is caught here and only logged, leaving content null and
        // type 0, which RongPaomianItemProvider shows as a hidden row.
        try {
            JSONObject jsonObj = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = jsonObj.optString("content");
            type = jsonObj.optInt("type");
        } catch (Exception e) {
            Log.e("RongPaomianMessage", "RongPaomianMessage parse error:" + e.toString());
        }
    }

    /**
     * Must read fields in the order writeToParcel writes them.
     */
    public RongPaomianMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        type = in.readInt();
    }

    public String getContent() {
        return this.content;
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
