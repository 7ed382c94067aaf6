package app.ui.listener3;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.dortavio.prinerix.ui.fragment.RadarFragment;

/**
 * Send button of the radar input dialog: publishes the text as a post.
 */
public class RadarTextSendListener implements InputTextMsgDialog.OnTextSendListener {
    public final RadarFragment fragment;

    public RadarTextSendListener(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextSend(String msg) {
        RadarFragment.publishPostOf(fragment, msg);
    }

    /**
     * Nothing to restore when the input closes.
     */
    @Override
    public void dismiss() {
    }
}
