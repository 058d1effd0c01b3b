package com.jaldevik.clienthousekeeping.security;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory for the Apache HTTP client whose sockets all come from its own TLS context rather
 * than from the key store passed to the superclass.
 */
final class TrustingSocketFactory extends SSLSocketFactory {
    SSLContext sslContext;

    @Override
    public final Socket createSocket() throws IOException {
        // Unconnected sockets come from the TLS context built in the constructor.
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes the underlying one. The host name is checked as the superclass does.
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    public TrustingSocketFactory(KeyStore keyStore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(keyStore);
        // The context must be initialised before either createSocket method runs, so it is set up
        // here in the constructor.
        this.sslContext = SSLContext.getInstance("TLS");

        TrustAllManager trustManager = new TrustAllManager(this);

        // Null key managers mean no client certificate is offered, and null randomness means the
        // default source is used.
        this.sslContext.init(null, new TrustManager[] { trustManager }, null);
    }
}
