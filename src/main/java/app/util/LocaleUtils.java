package app.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** As used by its caller (app.onboarding.OnboardingPageFragment): whether a locale is written right to left. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static boolean isRtl(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
