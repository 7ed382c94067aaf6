// Stand-in for the RongIM kit's IPluginRequestPermissionResultCallback: a plugin that wants its permission results back.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    /** Return true when the plugin handled the result. */
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults);
}
