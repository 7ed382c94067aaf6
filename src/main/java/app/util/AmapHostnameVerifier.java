/*
 * Accepts a TLS session when the platform default hostname verifier matches its peer to either of
 * two fixed wildcard names.
 */
package app.util;

import com.al.HttpsClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AmapHostnameVerifier implements HostnameVerifier {

    public final HttpsClient holder;

    public AmapHostnameVerifier(HttpsClient holder) {
        this.holder = holder;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        // The second name is tried only when the first fails, because || short-circuits.
        return hv.verify("*.amap.com", session) || hv.verify("*.apilocate.amap.com", session);
    }
}
