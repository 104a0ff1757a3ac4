/*
 * An SSLSocketFactory that wraps the socket factory of a default-initialised TLS context and
 * limits every socket it creates to TLSv1.2. All six createSocket overloads delegate first and
 * then pass the result through enableTls12. Cipher suite queries are answered by the delegate
 * unchanged.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
   public final SSLSocketFactory delegate;

   public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
      SSLContext context = SSLContext.getInstance("TLS");
      // Passing null key managers, trust managers and random source makes the context use the
      // platform defaults.
      context.init(null, null, null);
      this.delegate = context.getSocketFactory();
   }

   public static Socket enableTls12(Socket socket) {
      // Setting the enabled protocols replaces the whole list, so a peer without TLSv1.2 fails the
      // handshake. Sockets that are not SSLSocket are returned unchanged.
      if (socket instanceof SSLSocket) {
         ((SSLSocket)socket).setEnabledProtocols(new String[]{"TLSv1.2"});
      }

      return socket;
   }

   @Override
   public final Socket createSocket() throws IOException {
      return enableTls12(this.delegate.createSocket());
   }

   @Override
   public final Socket createSocket(String host, int port) throws IOException {
      return enableTls12(this.delegate.createSocket(host, port));
   }

   @Override
   public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
      return enableTls12(this.delegate.createSocket(host, port, localAddress, localPort));
   }

   @Override
   public final Socket createSocket(InetAddress address, int port) throws IOException {
      return enableTls12(this.delegate.createSocket(address, port));
   }

   @Override
   public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
      return enableTls12(this.delegate.createSocket(address, port, localAddress, localPort));
   }

   @Override
   public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
      // Layers TLS over an existing socket; autoClose decides whether closing the TLS socket also
      // closes the underlying one.
      return enableTls12(this.delegate.createSocket(socket, host, port, autoClose));
   }

   @Override
   public final String[] getDefaultCipherSuites() {
      return this.delegate.getDefaultCipherSuites();
   }

   @Override
   public final String[] getSupportedCipherSuites() {
      return this.delegate.getSupportedCipherSuites();
   }
}
