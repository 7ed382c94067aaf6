// Stand-in for the RongCloud call SDK's MultiCallEndMessage ("RC:VCMultiEnd"): a group call record.
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCMultiEnd", flag = MessageTag.ISPERSISTED)
public class MultiCallEndMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongIMClient.MediaType mediaType;

    public MultiCallEndMessage() {
    }

    public MultiCallEndMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (o.has("reason")) reason = RongCallCommon.CallDisconnectedReason.valueOf(o.getString("reason"));
            if (o.has("mediaType")) mediaType = RongIMClient.MediaType.valueOf(o.getString("mediaType"));
        } catch (Exception ignored) {
            // malformed body: empty record
        }
    }

    public void setReason(RongCallCommon.CallDisconnectedReason r) { reason = r; }

    public void setMediaType(RongIMClient.MediaType t) { mediaType = t; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("reason", reason == null ? null : reason.name());
            o.put("mediaType", mediaType == null ? null : mediaType.name());
        } catch (Exception ignored) {
            // plain values
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
