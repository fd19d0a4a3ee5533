/*
 * One LocaleSupport, built at class load and shared through a static field.
 */
package app.i18n;

import app.localization.LocaleSupport;

/** The shared language-tag formatter. */
public final class LocaleHolder {
    public static final LocaleSupport formatter = new LocaleSupport();

    private LocaleHolder() {
    }
}
