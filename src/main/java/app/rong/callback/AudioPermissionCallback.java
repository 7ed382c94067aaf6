/*
 * Response handler for an audio-call request. On a successful reply it either starts the audio
 * activity at once or asks the extension for the call permissions. On any other reply it shows the
 * message as an error toast.
 */
package app.rong.callback;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dortavio.prinerix.component.RongAudioPlugin;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

import io.rong.callkit.util.CallKitUtils;
import io.rong.imkit.RongExtension;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class AudioPermissionCallback implements IResponse<Void> {
    public final RongAudioPlugin plugin;
    public final Fragment fragment;
    public final RongExtension extension;

    public AudioPermissionCallback(RongAudioPlugin plugin, Fragment fragment, RongExtension extension) {
        this.plugin = plugin;
        this.fragment = fragment;
        this.extension = extension;
    }

    @Override
    public void onResponse(String rid, String msg, Void data) {
        // Both rid "OK" and msg "Success" must match, so a null or different value in either one
        // leads to the error toast.
        if (TextUtils.equals(rid, "OK") && TextUtils.equals(msg, "Success")) {
            Log.i("RongAudioPlugin", "---- targetId==" + RongAudioPlugin.getTargetId(this.plugin));
            String[] callpermissions = CallKitUtils.getCallpermissions();
            // If every permission from CallKitUtils is already granted, the activity starts
            // directly; otherwise the plugin gets the result of request code 101 through the
            // extension.
            if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), callpermissions)) {
                Log.i("RongAudioPlugin", "---- startAudioActivity ----");
                RongAudioPlugin.startAudioActivity(this.plugin, this.fragment, this.extension);
            } else {
                Log.i("RongAudioPlugin", "---- requestPermissionForPluginResult ----");
                this.extension.requestPermissionForPluginResult(callpermissions, 101, this.plugin);
            }
        } else {
            XToast.showError(msg);
        }

    }
}
