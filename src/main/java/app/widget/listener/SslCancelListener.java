/*
 * A dialog button listener that calls cancel on the WebView's SslErrorHandler, which stops the
 * load that hit the certificate error.
 */
package app.widget.listener;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelListener implements DialogInterface.OnClickListener {
    private final SslWarningDialog host;
    private final SslErrorHandler sslHandler;

    public SslCancelListener(SslWarningDialog host, SslErrorHandler sslHandler) {
        this.host = host;
        this.sslHandler = sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sslHandler.cancel();
    }
}
