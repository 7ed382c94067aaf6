/*
 * Rebuilds HttpLimitUtil.BlockRule objects from a Parcel for Android's Parcelable machinery; the
 * BlockRule Parcel constructor does the reading, so field order is set there.
 */
package map.net.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.apis.utils.core.net.HttpLimitUtil;

public final class BlockRuleCreator implements Parcelable.Creator<HttpLimitUtil.BlockRule> {

    public HttpLimitUtil.BlockRule readBlockRule(Parcel source) {
        return new HttpLimitUtil.BlockRule(source);
    }

    @Override
    public HttpLimitUtil.BlockRule createFromParcel(Parcel source) {
        return readBlockRule(source);
    }

    @Override
    public HttpLimitUtil.BlockRule[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return newBlockRuleArray(size);
    }

    public HttpLimitUtil.BlockRule[] newBlockRuleArray(int size) {
        return new HttpLimitUtil.BlockRule[size];
    }
}
