// Stand-in for the Aliyun Player SDK's InfoBean: one info event (code and value).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code = InfoCode.Unknown;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
