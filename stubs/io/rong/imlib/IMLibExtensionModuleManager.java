// Stand-in for the RongIM SDK's IMLibExtensionModuleManager: asks extension modules (calls) whether a device is busy.
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();

    public static IMLibExtensionModuleManager getInstance() { return INSTANCE; }

    /** True when a module holds the resource; the stand-in's calls never hold the microphone or camera. */
    public boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return false;
    }
}
