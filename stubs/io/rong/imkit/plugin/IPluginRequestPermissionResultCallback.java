// Stand-in for the RongIM kit's IPluginRequestPermissionResultCallback: a plugin that wants its permission results back.
package io.rong.imkit.plugin;

public interface IPluginRequestPermissionResultCallback {
}
