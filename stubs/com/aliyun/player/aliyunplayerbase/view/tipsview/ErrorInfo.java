// Stand-in for the Aliyun player demo's tips ErrorInfo: kinds of error tips.
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public enum ErrorInfo {
    Normal
}
