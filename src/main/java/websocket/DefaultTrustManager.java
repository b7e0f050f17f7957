/*
 * X509 trust manager that passes every check to the platform default. That default comes from a
 * TrustManagerFactory initialised with a null KeyStore, which means the system's installed
 * certificate authorities. The owner reference is stored but not used by any check.
 */
package websocket;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class DefaultTrustManager implements X509TrustManager {
    final AbstractWebSocketClient owner;
    // platform trust manager that performs the actual certificate checks
    private final X509TrustManager systemTrustManager;

    DefaultTrustManager(AbstractWebSocketClient owner) throws GeneralSecurityException {
        this.owner = owner;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // Takes the first manager of the default algorithm; the cast throws if that manager is not
        // an X509TrustManager.
        systemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }
}
