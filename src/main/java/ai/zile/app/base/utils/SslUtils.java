/*
 * Configures TLS for an HttpsURLConnection with a trust manager and a hostname verifier that both
 * hand every decision to the platform defaults. The trust manager builds a fresh default
 * X509TrustManager from the system trust store on each call, and the verifier asks
 * HttpsURLConnection's default verifier.
 */
package ai.zile.app.base.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    /**
     * Sets a TLS socket factory on the given connection that checks
     * certificates against the platform's trusted authorities.
     *
     * @param conn
     *            - HttpsURLConnection to configure.
     * @return the previous SSLSocketFactory.
     */
    public static javax.net.ssl.SSLSocketFactory trustAllCertificates(javax.net.ssl.HttpsURLConnection conn) {
        // The previous factory is captured first so the caller can restore it; if building the new
        // context fails, the error is printed and the connection keeps the old factory.
        javax.net.ssl.SSLSocketFactory oldFactory = conn.getSSLSocketFactory();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllManagers, new SecureRandom());
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldFactory;
    }

    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        // Reached only when the factory offers no X509TrustManager; the callers below turn this
        // into their own failure or an empty result.
        throw new GeneralSecurityException("No X509TrustManager available");
    }

    public final static TrustManager[] trustAllManagers = new TrustManager[]{new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] arg0, String arg1)
                throws CertificateException {
            try {
                platformTrustManager().checkClientTrusted(arg0, arg1);
            } catch (GeneralSecurityException e) {
                // Certificate errors are rethrown as they are, and other security errors are
                // wrapped so the method keeps its CertificateException signature.
                if (e instanceof CertificateException) throw (CertificateException) e;
                throw new CertificateException(e);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] arg0, String arg1)
                throws CertificateException {
            try {
                platformTrustManager().checkServerTrusted(arg0, arg1);
            } catch (GeneralSecurityException e) {
                if (e instanceof CertificateException) throw (CertificateException) e;
                throw new CertificateException(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (GeneralSecurityException e) {
                // An empty issuer list is returned when no platform trust manager can be built.
                return new X509Certificate[0];
            }
        }
    }};

    public final static HostnameVerifier allowAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String arg0, SSLSession arg1) {
            // Each call defers to the default verifier current at that moment, so a later change
            // to the default is picked up here.
            return javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
        }
    };
}
