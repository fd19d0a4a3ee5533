/*
 * Adapts a File into a UTF-8 BufferedReader with an 8192-char buffer, as a one-argument Kotlin
 * function, so a sequence of files can be mapped lazily to readers; the caller owns each reader
 * and must close it.
 */
package app.logstore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class BufferedReaderFactory extends Lambda implements Function1 {
    /**
     * Shared instance that holds no state; the 1 is the function arity passed to Lambda.
     */
    public static final BufferedReaderFactory READER_FACTORY = new BufferedReaderFactory(1);

    public BufferedReaderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object e) {
        try {
            File inputFile = (File) e;
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(new FileInputStream(inputFile), charset);
            return new BufferedReader(reader, 8192);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
