package app.widget.listener;

/**
 * The certificate-warning dialog the Ssl*Listener classes are built with; nothing opens it.
 */
public class SslWarningDialog {
}
