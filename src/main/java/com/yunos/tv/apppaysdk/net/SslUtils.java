/*
 * Builds the TLS settings HttpApiClient passes to OkHttp: a socket factory whose trust managers
 * come from the platform's default trust store, and the platform's default hostname verifier.
 */
package com.yunos.tv.apppaysdk.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * ssl 验证
 */

public class SslUtils {

    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // Asks for the "SSL" protocol name; the null key manager argument means no client
            // certificate is offered.
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked setup failures become unchecked, so they surface from the HttpApiClient
            // constructor.
            throw new RuntimeException(e);
        }
    }

    public static HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    // Trust managers backed by the platform's default trust store
    private static TrustManager[] createTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }
}
