// Stand-in for the RongIM SDK's CustomServiceMode: customer-service modes.
package io.rong.imlib.model;

public enum CustomServiceMode {
    CUSTOM_SERVICE_MODE_NO_SERVICE, CUSTOM_SERVICE_MODE_ROBOT, CUSTOM_SERVICE_MODE_HUMAN,
    CUSTOM_SERVICE_MODE_ROBOT_FIRST, CUSTOM_SERVICE_MODE_HUMAN_FIRST
}
