/*
 * Parses a Lottie animation synchronously from a JSON or ZIP stream. Lottie's result is then
 * turned into an AnimationResult that holds either the composition or the exception.
 */
package app.animation;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Parses downloaded animations with Lottie; cacheKey (null for none) also keys Lottie's
 * composition cache.
 */
public final class AnimationParser {
    /**
     * Private constructor: the class has only static helpers.
     */
    private AnimationParser() {
    }

    public static AnimationResult fromJson(InputStream stream, String cacheKey) {
        return wrap(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    public static AnimationResult fromZip(Context context, ZipInputStream stream, String cacheKey) {
        return wrap(LottieCompositionFactory.fromZipStreamSync(stream, cacheKey));
    }

    private static AnimationResult wrap(LottieResult result) {
        // The exception is checked first, so a failed parse gives a result with a null value and
        // the exception set, and a success gives the composition with no exception.
        if (result.getException() != null) {
            return new AnimationResult(result.getException());
        }
        return new AnimationResult(result.getValue());
    }
}
