// Stand-in for the Aliyun Player SDK's CacheConfig: local cache settings of a player.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable = false;
    public String mDir;
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
