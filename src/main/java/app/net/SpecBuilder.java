/*
 * Collects connection settings in public fields and builds a SocketSpec from them. build starts an
 * OkHttp builder from MODERN_TLS or CLEARTEXT. For TLS only, it applies the chosen suites and
 * versions, or all enabled ones when none were set.
 */
package app.net;

import okhttp3.ConnectionSpec;

/** Hands on to OkHttp's ConnectionSpec.Builder, whose settings fields are not public. */
public final class SpecBuilder {
    public boolean tls;
    public String[] cipherSuites;
    public String[] tlsVersions;
    public boolean tlsExtensions;

    public SpecBuilder(int flags) {
        // Any nonzero flags value selects TLS; only 0 gives cleartext.
        this.tls = flags != 0;
    }

    public SpecBuilder cipherSuites(String... cipherSuites) {
        // Cloned, so later edits to the caller's array do not reach the builder.
        this.cipherSuites = cipherSuites.clone();
        return this;
    }

    public SpecBuilder tlsVersions(String... tlsVersions) {
        this.tlsVersions = tlsVersions.clone();
        return this;
    }

    public SocketSpec build() {
        ConnectionSpec.Builder builder = new ConnectionSpec.Builder(this.tls ? ConnectionSpec.MODERN_TLS : ConnectionSpec.CLEARTEXT);
        // Cleartext skips this block, since OkHttp's builder refuses TLS settings on a cleartext
        // spec.
        if (this.tls) {
            if (this.cipherSuites != null) {
                builder.cipherSuites(this.cipherSuites);
            } else {
                builder.allEnabledCipherSuites();
            }
            if (this.tlsVersions != null) {
                builder.tlsVersions(this.tlsVersions);
            } else {
                builder.allEnabledTlsVersions();
            }
            // tlsExtensions defaults to false, so unless it is set, this turns off the extension
            // support the MODERN_TLS base has.
            builder.supportsTlsExtensions(this.tlsExtensions);
        }
        return new SocketSpec(builder.build());
    }
}
