/*
 * Completes an audio upload started from PaomianFragment. It closes the loading dialog. On an
 * OK/Success reply it reports the returned audio id and the recorded length from
 * PaomianAudioRecordManager to BTMarket, whose reply goes to SubmitCallback. Any other reply shows
 * the server message as an error toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class AudioUploadCallback implements IResponse<String> {

    public final PaomianFragment fragment;

    public AudioUploadCallback(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, final String audioId) {

        XLoadingDialog dialog = XLoadingDialog.with(fragment.getActivity());
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure.
        dialog.dismiss();

        // Success needs both code "OK" and message "Success"; a null code or message counts as
        // failure.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            //上报Audio
            int duration = PaomianAudioRecordManager.getInstance().getDuration();
            BTMarket.getInstance().reportContentDuration(audioId, duration, new SubmitCallback(this));
        } else {
            XToast.showError(msg);
        }
    }
}
