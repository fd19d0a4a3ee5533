/*
 * Snapshots an OkHttp ConnectionSpec. The constructor copies its two TLS flags and turns its
 * cipher suites and TLS versions into arrays of Java names. matches, the list getters and toString
 * forward to the wrapped spec.
 */
package app.net;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/** Hands on to OkHttp's ConnectionSpec (a final class), exposing its settings as fields. */
public final class SocketSpec {
    public final ConnectionSpec spec;
    public final boolean tls;
    public final boolean tlsExtensions;
    /** Null when the spec takes every enabled cipher suite. */
    public final String[] cipherSuites;
    /** Null when the spec takes every enabled TLS version. */
    public final String[] tlsVersions;

    public SocketSpec(ConnectionSpec spec) {
        this.spec = spec;
        this.tls = spec.isTls();
        this.tlsExtensions = spec.supportsTlsExtensions();
        List<CipherSuite> suites = spec.cipherSuites();
        // The null from OkHttp is carried through as is, not turned into an empty array, so the
        // 'every enabled suite' meaning survives.
        if (suites == null) {
            this.cipherSuites = null;
        } else {
            this.cipherSuites = new String[suites.size()];
            for (int i = 0; i < suites.size(); i++) {
                // javaName gives the standard suite name, the same strings an SSLSocket lists as
                // enabled.
                this.cipherSuites[i] = suites.get(i).javaName();
            }
        }
        List<TlsVersion> versions = spec.tlsVersions();
        if (versions == null) {
            this.tlsVersions = null;
        } else {
            this.tlsVersions = new String[versions.size()];
            for (int i = 0; i < versions.size(); i++) {
                // javaName gives the JSSE spelling, e.g. TLS 1.2 becomes "TLSv1.2", the form
                // SSLSocket.setEnabledProtocols takes.
                this.tlsVersions[i] = versions.get(i).javaName();
            }
        }
    }

    public boolean matches(SSLSocket socket) {
        // OkHttp checks that the socket's enabled protocols and cipher suites overlap this spec's.
        return this.spec.isCompatible(socket);
    }

    public List<TlsVersion> tlsVersionList() {
        return this.spec.tlsVersions();
    }

    public List<CipherSuite> cipherSuiteList() {
        return this.spec.cipherSuites();
    }

    @Override
    public String toString() {
        return this.spec.toString();
    }
}
