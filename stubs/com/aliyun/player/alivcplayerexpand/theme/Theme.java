// Stand-in for the Aliyun player demo's Theme: colour themes of the player controls.
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Red
}
