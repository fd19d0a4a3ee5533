/*
 * Groups five one-argument predicates and actions used while reading ANR sessions and thread
 * dumps, picked by kind. Kind 0 is true when a pair's second value is null. Kind 1 logs the
 * session file's name and returns Unit. Kinds 2 and 4 are the negated and plain tests for a
 * thread-dump header line. Kind 3 is true for any line that is not an end marker.
 */
package app.anr2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lang.Pair;
import kotlin.Unit;
import app.util.ResultReporter;

import java.io.File;
import java.util.regex.Pattern;

public final class AnrLogFilter extends Lambda implements Function1 {
    /**
     * The arity is 1 for every constant because invoke takes one argument.
     */
    public static final AnrLogFilter SECOND_IS_NULL = new AnrLogFilter(1, 0);
    public static final AnrLogFilter LOG_PROCESSING = new AnrLogFilter(1, 1);
    public static final AnrLogFilter NOT_THREADS_HEADER = new AnrLogFilter(1, 2);
    public static final AnrLogFilter NOT_END_MARKER = new AnrLogFilter(1, 3);
    public static final AnrLogFilter IS_THREADS_HEADER = new AnrLogFilter(1, 4);
    public final int kind;

    public AnrLogFilter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Expects a Pair whose second value is a Long or null; any other type throws
                    // ClassCastException.
                    Pair pair = (Pair) obj;
                    Long l = (Long) pair.second;
                    return l == null;
                }

            case 1:
                {
                    Pair pair2 = (Pair) obj;
                    File file = (File) pair2.first;
                    StringBuilder sb2 = new StringBuilder("ANRs-V2 -> Processing session ");
                    sb2.append(file.getName());
                    ResultReporter.log(sb2.toString());
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    String str3 = (String) obj;
                    // matches needs the whole line to fit, so "DALVIK THREADS (12):" gives false
                    // here, while the same text with leading spaces gives true.
                    Pattern pattern = Pattern.compile("DALVIK THREADS \\(\\d*\\):");
                    return !pattern.matcher(str3).matches();
                }

            case 3:
                {
                    String str2 = (String) obj;
                    // The pattern is compiled on each call; "----- end 1234 -----" matches, so
                    // that line yields false.
                    Pattern pattern2 = Pattern.compile("----- end \\d* -----");
                    return !pattern2.matcher(str2).matches();
                }

            default:
                {
                    String str = (String) obj;
                    Pattern pattern3 = Pattern.compile("DALVIK THREADS \\(\\d*\\):");
                    return Boolean.valueOf(pattern3.matcher(str).matches());
                }
        }
    }
}
