/*
 * Maps a session directory to the analytics.txt file inside it; an input that is not a
 * SessionDirectory fails the cast.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import app.files.FileResolver;

import java.io.File;

public final class AnalyticsFileProvider implements FileResolver {
    @Override
    public final Object resolve(Object obj) {
        SessionDirectory input = (SessionDirectory) obj;
        Intrinsics.checkNotNullParameter(input, "input");
        return new File(input, "analytics.txt");
    }
}
