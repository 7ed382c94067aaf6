/*
 * Click listener whose click calls playVoice on its PaomianMineDialog, so each tap asks the dialog
 * to play its voice again.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;

/**
 * 播放语音
 */
public class PaomianRefreshListener implements View.OnClickListener {
    private final PaomianMineDialog dialog;

    public PaomianRefreshListener(final PaomianMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.playVoice();
    }
}
