package app.chat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * accepts every host name (used by the updater's own download client)
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return true;
    }
}
