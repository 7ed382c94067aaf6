// Stand-in for the RongIM SDK's PushType: which push channel delivered a notification.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, VIVO, OPPO, GOOGLE_FCM, UNKNOWN
}
