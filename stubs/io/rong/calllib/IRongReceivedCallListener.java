// Stand-in for the RongCloud call SDK's IRongReceivedCallListener: an incoming call.
package io.rong.calllib;

public interface IRongReceivedCallListener {
    void onReceivedCall(RongCallSession callSession);

    void onCheckPermission(RongCallSession callSession);
}
