/*
 * Stand-in for the house-ad server at https://ads.example/ (the maker's, which can't be had here):
 * a small HTTPS file server on 127.0.0.1:443 that serves a folder, by default the sample ads in
 * stubs/adserver/www. Its certificate for ads.example is stubs/adserver/ads.example.p12; the JVM
 * trusts it and finds ads.example on this machine through the settings in pom.xml
 * (javax.net.ssl.trustStore, jdk.net.hosts.file). Port 443 needs root.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AdServer {
  private static HttpsServer server;

  private AdServer() {
  }

  /** Serves the sample ads. */
  public static void start() throws Exception {
    start(Path.of("stubs/adserver/www"));
  }

  /** Serves the files below root, in place of whatever was served before. */
  public static synchronized void start(Path root) throws Exception {
    stop();
    char[] password = "changeit".toCharArray();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream("stubs/adserver/ads.example.p12")) {
      keyStore.load(in, password);
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, password);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keys.getKeyManagers(), null, null);

    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    Path base = root.toAbsolutePath().normalize();
    server.createContext("/", exchange -> serve(exchange, base));
    server.start();
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private static void serve(HttpExchange exchange, Path base) throws IOException {
    Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
    boolean found = file.startsWith(base) && Files.isRegularFile(file);
    byte[] body = found ? Files.readAllBytes(file) : new byte[0];
    exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
