// Stand-in for the Aliyun player demo's AliyunScreenMode: the player's screen size modes.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small,
    Full,
    Tiny
}
