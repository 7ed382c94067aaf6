package app.widget.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.SslErrorHandler;

import com.tlink.prinerix.R;

/**
 * Asks whether a page with a certificate error may still load: continue proceeds, cancel and
 * back cancel the load. For a WebViewClient's onReceivedSslError.
 */
public class SslWarningDialog {

    public final AlertDialog dialog;

    public SslWarningDialog(Context context, SslErrorHandler handler) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.str_ssl_title)
                .setMessage(R.string.str_ssl_message)
                .setPositiveButton(R.string.str_ssl_continue, new SslProceedListener(this, handler))
                .setNegativeButton(R.string.str_ssl_cancel, new SslCancelListener(this, handler))
                .setOnKeyListener(new SslKeyListener(this, handler))
                .setCancelable(false)
                .create();
    }

    public static SslWarningDialog show(Context context, SslErrorHandler handler) {
        SslWarningDialog warning = new SslWarningDialog(context, handler);
        warning.dialog.show();
        return warning;
    }
}
