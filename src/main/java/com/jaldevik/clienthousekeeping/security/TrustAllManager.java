package com.jaldevik.clienthousekeeping.security;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509 trust manager that hands every check to the platform's default trust manager, so chains are
 * judged against the system trust store.
 */
final class TrustAllManager implements X509TrustManager {
	final TrustingSocketFactory factory;
	// 系统默认的证书校验
	private final X509TrustManager defaultTrustManager;

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Any CertificateException from the default manager propagates, which makes the TLS
		// handshake fail.
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager.getAcceptedIssuers();
	}

	TrustAllManager(TrustingSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null key store makes the factory load the system default trust store.
		trustManagerFactory.init((KeyStore) null);
		X509TrustManager found = null;
		// Only the first X509TrustManager is used; any later ones are ignored.
		for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
				break;
			}
		}
		if (found == null) {
			// Fails construction rather than keeping a null delegate that every check would later
			// call.
			throw new KeyStoreException("No X509TrustManager available");
		}
		this.defaultTrustManager = found;
	}
}
