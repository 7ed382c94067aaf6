package com.aliyun.log.modules;

import com.alivc.conan.log.AlivcLog;

/**
 * A module's log object: the log handle and the directory its files go to.
 */
public abstract class BaseLogModule {

    protected AlivcLog alivcLog;
    protected String logPath;
}
