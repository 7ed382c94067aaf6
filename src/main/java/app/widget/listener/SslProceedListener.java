/*
 * A dialog button listener that calls proceed on the WebView's SslErrorHandler, letting the load
 * that hit the certificate error continue.
 */
package app.widget.listener;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslProceedListener implements DialogInterface.OnClickListener {
    private final SslWarningDialog host;
    private final SslErrorHandler sslHandler;

    public SslProceedListener(SslWarningDialog host, SslErrorHandler sslHandler) {
        this.host = host;
        this.sslHandler = sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sslHandler.proceed();
    }
}
