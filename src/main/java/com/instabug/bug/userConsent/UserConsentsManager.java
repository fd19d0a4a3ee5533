package com.instabug.bug.userConsent;

/**
 * The bug reporting's user consents manager, built by app.util.SdkHelpers: a is
 * the consents repository (an app.features.TaggedHolder), b the app context provider, c the bug
 * reporting configuration.
 */
public final class UserConsentsManager {
    public Object a;
    public Object b;
    public Object c;
}
