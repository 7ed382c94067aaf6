// Stand-in for the Aliyun Player SDK's ErrorCode: the error codes the app compares against.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_SERVER_POP_TOKEN_EXPIRED(0x20030002);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }
}
