/*
 * Rebuilds HttpLimitUtil.HttpControlRule objects from a Parcel for Android's Parcelable machinery;
 * the HttpControlRule Parcel constructor does the reading, so the order in which fields are read
 * is set there.
 */
package map.net.rule;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.apis.utils.core.net.HttpLimitUtil;

public final class HttpControlRuleCreator implements Parcelable.Creator<HttpLimitUtil.HttpControlRule> {

    public HttpLimitUtil.HttpControlRule readHttpControlRule(Parcel source) {
        return new HttpLimitUtil.HttpControlRule(source);
    }

    @Override
    public HttpLimitUtil.HttpControlRule createFromParcel(Parcel source) {
        return readHttpControlRule(source);
    }

    @Override
    public HttpLimitUtil.HttpControlRule[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null, for the platform to
        // fill.
        return newHttpControlRuleArray(size);
    }

    public HttpLimitUtil.HttpControlRule[] newHttpControlRuleArray(int size) {
        return new HttpLimitUtil.HttpControlRule[size];
    }
}
