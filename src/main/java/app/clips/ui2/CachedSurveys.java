package app.clips.ui2;

import java.util.ArrayList;
import java.util.List;

import app.utils.BitmapUtils;

/**
 * The surveys store: a() lists every cached survey.
 */
public final class CachedSurveys {
    private CachedSurveys() {
    }

    public static List a() {
        return new ArrayList<>(BitmapUtils.surveys);
    }
}
