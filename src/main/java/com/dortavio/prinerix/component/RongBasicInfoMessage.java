/*
 * Defines the custom message type "VP:PmBasicInfo", which carries one string field, content.
 * encode writes it as a UTF-8 JSON object with a "content" key, and the byte[] constructor parses
 * it back. writeToParcel and the Parcel constructor move the field through a Parcel with
 * ParcelUtils, and CREATOR rebuilds instances from one. obtain builds an instance ready to send.
 */
package com.dortavio.prinerix.component;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.RequiresApi;

import app.rong.callback.RongBasicInfoMessageCreator;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VP:PmBasicInfo", flag = 1)
public class RongBasicInfoMessage extends MessageContent {
    public String content;

    public static final Parcelable.Creator<RongBasicInfoMessage> CREATOR = new RongBasicInfoMessageCreator();

    public static RongBasicInfoMessage obtain(String content){
        RongBasicInfoMessage basicInfoMessage = new RongBasicInfoMessage();
        basicInfoMessage.content = content;
        return basicInfoMessage;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public byte[] encode(){
        byte[] result = null;
        JSONObject obj = new JSONObject();

        try{
            obj.put("content",this.content);
            result = obj.toString().getBytes(StandardCharsets.UTF_8);
        }catch (JSONException e){
            e.printStackTrace();
            Log.e("RongBasicInfoMessage","RongBasicInfoMessage encode error:"+e.toString());
        }
        return result;
    }

    public RongBasicInfoMessage(){};

    public String getContent(){
        return this.content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel,this.content);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public RongBasicInfoMessage(byte[] data) {
        try{
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.content = jsonObject.optString("content");
        }catch (Exception e){
            Log.e("RongBasicInfoMessage","RongBasicInfoMessage parse error:"+e.toString());
        }
    }

    /**
     * Reads the single field that writeToParcel writes; both must keep the same order if fields
     * are added.
     */
    public RongBasicInfoMessage(Parcel parcel) {
        this.content = ParcelUtils.readFromParcel(parcel);
    }
}
