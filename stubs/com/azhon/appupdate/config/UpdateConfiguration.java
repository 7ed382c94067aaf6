// Stand-in for appupdate's UpdateConfiguration (obfuscated setters): c(boolean) log,
// e(boolean) open the installer when the download ends, d(boolean) show a notification,
// b(boolean) forced upgrade; listeners added with setOnDownloadListener.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class UpdateConfiguration {
    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean forcedUpgrade;
    private final List<OnDownloadListener> listeners = new ArrayList<>();

    public UpdateConfiguration c(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration e(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration d(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration b(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public List<OnDownloadListener> getOnDownloadListener() {
        return listeners;
    }
}
