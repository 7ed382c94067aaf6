// Stand-in for AMap's HttpLimitUtil: its two parcelable rules (a blocked url until a time; a
// request limit per url).
package com.amap.apis.utils.core.net;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpLimitUtil {
    public static class BlockRule implements Parcelable {
        public String url;
        public long blockUntil;

        public BlockRule(Parcel in) {
            url = in.readString();
            blockUntil = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeLong(blockUntil);
        }
    }

    public static class HttpControlRule implements Parcelable {
        public String url;
        public int maxRequests;
        public long periodMillis;

        public HttpControlRule(Parcel in) {
            url = in.readString();
            maxRequests = in.readInt();
            periodMillis = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeInt(maxRequests);
            dest.writeLong(periodMillis);
        }
    }
}
