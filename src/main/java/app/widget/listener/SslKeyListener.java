/*
 * A key listener for the certificate warning dialog. Releasing the back key cancels the pending
 * SSL error, dismisses the dialog and consumes the event.
 */
package app.widget.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

public class SslKeyListener implements DialogInterface.OnKeyListener {
    private final SslWarningDialog host;
    private final SslErrorHandler sslHandler;

    public SslKeyListener(SslWarningDialog host, SslErrorHandler sslHandler) {
        this.host = host;
        this.sslHandler = sslHandler;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_UP :
                // Releasing any other key falls through to default and returns false, as does
                // every key press, so the dialog handles those keys normally.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    sslHandler.cancel();
                    dialog.dismiss();
                    return true;
                }
            default:
                return false;
        }
    }
}
