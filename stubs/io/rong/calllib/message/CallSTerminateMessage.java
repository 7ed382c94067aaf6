// Stand-in for the RongCloud call SDK's CallSTerminateMessage ("RC:VCSummary"): a one-to-one call record.
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongCallCommon.CallMediaType mediaType;
    private String extra;
    private String direction;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (o.has("reason")) reason = RongCallCommon.CallDisconnectedReason.valueOf(o.getString("reason"));
            if (o.has("mediaType")) mediaType = RongCallCommon.CallMediaType.valueOf(o.getString("mediaType"));
            extra = o.has("extra") ? o.optString("extra") : null;
            direction = o.has("direction") ? o.optString("direction") : null;
        } catch (Exception ignored) {
            // malformed body: empty record
        }
    }

    public RongCallCommon.CallDisconnectedReason getReason() { return reason; }

    public void setReason(RongCallCommon.CallDisconnectedReason r) { reason = r; }

    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }

    public void setMediaType(RongCallCommon.CallMediaType t) { mediaType = t; }

    public String getExtra() { return extra; }

    public void setExtra(String e) { extra = e; }

    public void setDirection(String d) { direction = d; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("reason", reason == null ? null : reason.name());
            o.put("mediaType", mediaType == null ? null : mediaType.name());
            o.put("extra", extra);
            o.put("direction", direction);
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
