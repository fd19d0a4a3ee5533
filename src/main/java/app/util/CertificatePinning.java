package app.util;

import java.lang.reflect.Field;
import java.security.cert.Certificate;
import java.util.List;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Certificate-pinning helpers over the real OkHttp 3.14 classes: chainCleaner(pinner) reads the
 * pinner's chain cleaner (OkHttp 3 keeps it private; OkHttp 4 exposes it), clean(...) cleans a
 * peer certificate chain for a host, rethrowing SSLPeerUnverifiedException unchanged.
 */
public final class CertificatePinning {
    private CertificatePinning() {
    }

    public static CertificateChainCleaner chainCleaner(CertificatePinner pinner) {
        try {
            Field field = CertificatePinner.class.getDeclaredField("certificateChainCleaner");
            field.setAccessible(true);
            return (CertificateChainCleaner) field.get(pinner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("certificate chain cleaner not readable", e);
        }
    }

    public static List<Certificate> clean(CertificateChainCleaner cleaner, List<Certificate> chain, String hostname) {
        try {
            return cleaner.clean(chain, hostname);
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw CertificatePinning.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
