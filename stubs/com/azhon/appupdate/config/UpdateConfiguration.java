// Stand-in for appupdate's UpdateConfiguration (obfuscated setters): c(boolean) log,
// e(boolean) open the installer when the download ends, d(boolean) show a notification,
// b(boolean) forced upgrade.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean forcedUpgrade;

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

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }
}
