/*
 * Parcelable creator for RongWechatMessage: it rebuilds an instance through the message's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.rong.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortavio.prinerix.component.RongWechatMessage;

public final class WechatMessageCreator implements Parcelable.Creator<RongWechatMessage> {

    @Override
    public RongWechatMessage createFromParcel(Parcel source) {
        return new RongWechatMessage(source);
    }

    @Override
    public RongWechatMessage[] newArray(int size) {
        // Array slots start out null.
        return new RongWechatMessage[size];
    }

}
