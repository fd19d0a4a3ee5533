// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, served only from
// Google's Maven repository, not Maven Central). Keeps the members the app calls: the shared
// instance and recordException, which logs the non-fatal exception and keeps it in memory instead
// of sending it to Firebase.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal exception (logged under the FirebaseCrashlytics tag). */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }

    /** Adds a breadcrumb message to the log (Crashlytics attaches these to the next report). */
    public void log(String message) {
        Log.d("FirebaseCrashlytics", String.valueOf(message));
    }

    /** The non-fatal exceptions recorded so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
