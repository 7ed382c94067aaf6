// Stand-in for the Aliyun player demo's LockPortraitListener: told when the player locks to portrait.
package com.aliyun.player.alivcplayerexpand.listener;

public interface LockPortraitListener {
    void onLockScreenMode(int type);
}
