/*
 * Parcelable creator for RongBasicInfoMessage. createFromParcel rebuilds a message through its
 * Parcel constructor, and newArray returns an array of nulls of the requested size.
 */
package app.rong.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortavio.prinerix.component.RongBasicInfoMessage;

public final class RongBasicInfoMessageCreator implements Parcelable.Creator<RongBasicInfoMessage> {
    public RongBasicInfoMessageCreator() {
    }

    @Override
    public RongBasicInfoMessage createFromParcel(Parcel parcel) {
        return new RongBasicInfoMessage(parcel);
    }

    @Override
    public RongBasicInfoMessage[] newArray(int size) {
        return new RongBasicInfoMessage[size];
    }
}
