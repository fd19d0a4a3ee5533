// Stand-in for the SDK's hosts (network.ApiUrls: https://<domain>/api/sdk/v3, the domain from the
// raw resource instabug_config that app/config4/InstabugConfig reads): the stand-in server also
// listens with TLS on that resource's host and port of this machine, with a certificate for
// localhost made here (keytool, in target/) that this JVM is told to trust, as a developer's
// machine trusts its local server's certificate. Requests go to the same routes as the app's.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class SdkHost {
    static final File CONFIG = new File("src/main/res/raw/instabug_config.json");
    static final File KEYSTORE = new File("target/standin-tls.p12");
    static final char[] PASSWORD = "standin".toCharArray();

    private SdkHost() {
    }

    /** The host:port values the resource names (instabug-domain, apm-domain). */
    static Set<String> domains() throws IOException {
        JsonObject config = JsonParser.parseString(Files.readString(CONFIG.toPath())).getAsJsonObject();
        Set<String> domains = new LinkedHashSet<>();
        for (String key : new String[] {"instabug-domain", "apm-domain"}) {
            if (config.has(key)) {
                domains.add(config.get(key).getAsString());
            }
        }
        return domains;
    }

    /** Listens with TLS on a domain (host:port) and hands each exchange to the server's routes. */
    static HttpsServer listen(String domain, com.sun.net.httpserver.HttpHandler handler) throws IOException {
        int colon = domain.lastIndexOf(':');
        String host = colon < 0 ? domain : domain.substring(0, colon);
        int port = colon < 0 ? 443 : Integer.parseInt(domain.substring(colon + 1));
        SSLContext tls = context();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(host, port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", handler);
        https.start();
        // Clients of this JVM (the SDK's NetworkManager) trust the stand-in's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return https;
    }

    private static SSLContext context() throws IOException {
        try {
            if (!KEYSTORE.exists()) {
                KEYSTORE.getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                        "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                        "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(),
                        "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                        .redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0 || !KEYSTORE.exists()) {
                    throw new IOException("keytool could not make " + KEYSTORE);
                }
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                store.load(in, PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException("the stand-in's TLS could not be set up: " + e, e);
        }
    }
}
