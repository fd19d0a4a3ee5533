package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase Sessions' component registrar (firebase-sessions is not on Maven Central).
 * The app does not use Firebase Sessions: each component factory reports that it is absent.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    private static Object absent(String component) {
        throw new IllegalStateException("Firebase Sessions is not part of this build: " + component);
    }

    public static Object a(ComponentContainer container) {
        return absent("FirebaseSessions");
    }

    public static Object b(ComponentContainer container) {
        return absent("SessionLifecycleServiceBinder");
    }

    public static Object c(ComponentContainer container) {
        return absent("SessionsSettings");
    }

    public static Object d(ComponentContainer container) {
        return absent("SessionGenerator");
    }

    public static Object e(ComponentContainer container) {
        return absent("SessionFirelogPublisher");
    }

    public static Object f(ComponentContainer container) {
        return absent("SessionDatastore");
    }
}
