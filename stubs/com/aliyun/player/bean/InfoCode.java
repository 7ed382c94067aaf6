// Stand-in for the Aliyun Player SDK's InfoCode: kinds of player info events.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    CurrentPosition
}
