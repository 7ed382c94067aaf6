// Stand-in for the RongIM SDK's HardwareResource: device kinds an extension may hold.
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType { VIDEO, AUDIO }
}
