// Stand-in for the RongIM SDK's push-permission ResultCallback: outcome of the notification-permission check.
package io.rong.pushperm;

public interface ResultCallback {
    enum FailedType { NO_PERMISSION }

    void onAreadlyOpened(String value);

    boolean onBeforeShowDialog(String value);

    void onFailed(String value, FailedType type);
}
