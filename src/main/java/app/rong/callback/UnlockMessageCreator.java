/*
 * Parcelable creator for RongUnlockMessage: it rebuilds an instance through the message's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.rong.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortavio.prinerix.component.RongUnlockMessage;

public final class UnlockMessageCreator implements Parcelable.Creator<RongUnlockMessage> {
    @Override
    public RongUnlockMessage createFromParcel(Parcel source) {
        return new RongUnlockMessage(source);
    }

    @Override
    public RongUnlockMessage[] newArray(int size) {
        // Array slots start out null.
        return new RongUnlockMessage[size];
    }
}
