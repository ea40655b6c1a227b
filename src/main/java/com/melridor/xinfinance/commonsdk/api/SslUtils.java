/*
 * Builds the HTTPS pieces from the platform defaults. getTrustManager loads the system trust store
 * once and caches its first X509TrustManager. getSslSocketFactory wraps that manager in a new TLS
 * context on each call. getHostnameVerifier returns the platform's default host check. Every
 * failure is rethrown as IllegalStateException instead of a checked exception.
 */
package com.melridor.xinfinance.commonsdk.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 的 HTTPS 配置: 使用系统默认的证书校验与域名校验
 */
public class SslUtils {

    private static X509TrustManager trustManager;

    /**
     * 系统默认信任的证书 (系统证书库)
     */
    public static synchronized X509TrustManager getTrustManager() {
        // The method is synchronized and the result is cached, so after the first success every
        // call returns the same manager without a new lookup.
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trust store.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("No system TrustManager", e);
            }
            if (trustManager == null) {
                throw new IllegalStateException("No system X509TrustManager");
            }
        }
        return trustManager;
    }

    /**
     * 以系统默认证书校验的 SSLSocketFactory
     */
    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // leaves the default random source in use.
            sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No TLS SSLContext", e);
        }
    }

    /**
     * 系统默认的域名校验
     */
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
