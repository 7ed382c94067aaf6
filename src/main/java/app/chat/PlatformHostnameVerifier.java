package app.chat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * checks host names with the platform's default verifier
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // Delegates every check to the default HttpsURLConnection verifier, so the standard
        // hostname rules apply.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
