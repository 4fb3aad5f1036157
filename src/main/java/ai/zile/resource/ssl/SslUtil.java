/*
 * Builds TLS helpers for HttpsURLConnection that pass every certificate and host check to the
 * platform defaults. The trust manager array wraps the default X509 trust manager found at class
 * load, and the hostname verifier wraps the default HttpsURLConnection verifier. enableTrustAll
 * installs a new TLS socket factory on one connection and returns the factory it had before, so a
 * caller can put it back.
 */
package ai.zile.resource.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtil {

    /**
     * Looked up once at class initialization; null if no X509 manager was found or the lookup
     * threw.
     */
    private static final X509TrustManager PLATFORM_TRUST_MANAGER = platformTrustManager();

    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Each check fails with CertificateException when no platform manager exists, instead of
     * accepting the chain.
     */
    public static final TrustManager[] TRUST_ALL_MANAGERS = new TrustManager[]{
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // With no platform manager the accepted issuer list is empty.
                    return PLATFORM_TRUST_MANAGER != null
                            ? PLATFORM_TRUST_MANAGER.getAcceptedIssuers() : new X509Certificate[0];
                }

                @Override
                public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    if (PLATFORM_TRUST_MANAGER == null) {
                        throw new CertificateException("No default trust manager available");
                    }
                    PLATFORM_TRUST_MANAGER.checkClientTrusted(certs, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    if (PLATFORM_TRUST_MANAGER == null) {
                        throw new CertificateException("No default trust manager available");
                    }
                    PLATFORM_TRUST_MANAGER.checkServerTrusted(certs, authType);
                }
            }
    };

    public static final HostnameVerifier ALLOW_ALL_HOSTS = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Returns false when no default verifier exists; otherwise the platform verifier
            // decides.
            return PLATFORM_HOSTNAME_VERIFIER != null && PLATFORM_HOSTNAME_VERIFIER.verify(s, sslSession);
        }
    };

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            tmf.init((KeyStore) null);
            // The first X509 manager in the factory's list is used.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If building the context fails, the connection keeps its old factory, and that same factory
     * is still returned.
     */
    public static SSLSocketFactory enableTrustAll(HttpsURLConnection httpsURLConnection) {
        SSLSocketFactory old = httpsURLConnection.getSSLSocketFactory();
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            sc.init(null, TRUST_ALL_MANAGERS, new SecureRandom());
            SSLSocketFactory ssf = sc.getSocketFactory();
            httpsURLConnection.setSSLSocketFactory(ssf); // 使用系统默认证书验证 SSL 证书
        } catch (Exception e) {
            e.printStackTrace();
        }
        return old;
    }
}
