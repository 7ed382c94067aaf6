/*
 * Switches the current call to audio only while the IM client is connected, otherwise shows a
 * short toast asking the user to check the network.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.RongIMClient;

public class AudioCallSwitchClickListener implements View.OnClickListener {
    public final AudioCallActivity activity;

    public AudioCallSwitchClickListener(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only CONNECTED passes; any other status, including one still connecting, leads to the
        // toast.
        if (RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // Changes the media type in the call client first, then mirrors it on the activity's
            // session and switches the screen.
            RongCallClient.getInstance().changeCallMediaType(RongCallCommon.CallMediaType.AUDIO);
            AudioCallActivity.getCallSession(activity).setMediaType(RongCallCommon.CallMediaType.AUDIO);
            AudioCallActivity.switchToAudio(activity);
        } else {
            activity.showShortToast("IM连接异常，请检查网络后重试");
        }
    }

}
