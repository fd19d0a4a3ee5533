/*
 * Supplies report-type text and an extra-fields decision to the bug report screen, branching on a
 * kind code fixed at construction. getTypeLabel returns a fixed string per type. getTitle and
 * getCommentHint fetch ReportMeta through metaReference and take its title or subtitle text, or an
 * empty string when no ReportMeta is available. They pass that text with a type-specific key to
 * LocalizedStrings. hasExtraFields consults the extra report fields and the capture state of the
 * LruPolicy singleton.
 */
package app.reporting.ui;

import app.cache.LruPolicy;
import capture.modes.CaptureMode;
import app.util.LocalizedStrings;
import app.wrapper.StringKey;
import bugreport.ui.BugReportFragment;
import bugreport.ui.BugReportPresenter;
import bugreport.ui.ReportMeta;
import com.instabug.bug.userConsent.UserConsentsManager;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ReportTypeItem extends BugReportPresenter {
    // Report type: 0 question, 1 bug, 2 feedback, otherwise frustrating experience.
    public final int kind;


    /**
     * The view and userConsent arguments go straight to the superclass; kind is final, so an
     * instance keeps one report type for its whole life.
     */
    public ReportTypeItem(BugReportFragment view, UserConsentsManager userConsent, int kind) {
        super(view, userConsent);
        this.kind = kind;
    }


    @Override
    public final String getTypeLabel() {
        switch (this.kind) {
            case 0: return "ask a question";
            case 1: return "bug";
            case 2: return "feedback";
            // Any kind outside 0 to 2 falls here, so kind 3 and kind -1 both give "Frustrating
            // experience".
            default: return "Frustrating experience";
        }
    }
        /**
         * Each branch resolves the fallback title the same way and differs only in the StringKey
         * it asks LocalizedStrings for.
         */
        @Override public final String getTitle() {
            switch (this.kind) {
                case 0: {
                    String title;
                    // bind is null both when metaReference is null and when its get returns null;
                    // either way the fallback title becomes the empty string.
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        title = bind.getTitleText();
                    } else {
                        title= "";
                    }
                    // The ReportMeta title is handed over as the default argument, not returned
                    // directly.
                    return LocalizedStrings.getStringOrDefault(StringKey.REPORT_QUESTION, title);
                }
                case 1: {
                    String title;
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        title = bind.getTitleText();
                    } else {
                        title= "";
                    }
                    return LocalizedStrings.getStringOrDefault(StringKey.REPORT_BUG, title);
                }
                case 2: {
                    String title;
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        title = bind.getTitleText();
                    } else {
                        title= "";
                    }
                    return LocalizedStrings.getStringOrDefault(StringKey.REPORT_FEEDBACK, title);
                }
                default: {
                    String title;
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        title = bind.getTitleText();
                    } else {
                        title= "";
                    }
                    String stringOrDefault = LocalizedStrings.getStringOrDefault(StringKey.FRUSTRATING_EXPERIENCE_TITLE, title);
                    // Only this branch null-checks the result, so a null from getStringOrDefault
                    // throws here with the given message, while the other three branches return it
                    // as is.
                    Intrinsics.checkNotNullExpressionValue(stringOrDefault, "getPlaceHolder(\n        \u2026 defaultMessage\n        )");
                    return stringOrDefault;
                }
    }
}
/**
 * Mirrors getTitle but reads the subtitle text and pairs it with a per-type comment-hint key.
 */
@Override
public final String getCommentHint() {
            switch (this.kind) {
                case 0: {
                    String subtitle;
                    // Same null handling as in getTitle: no metaReference, or a reference whose
                    // get returns null, leaves an empty-string fallback.
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        subtitle = bind.getSubtitleText();
                    } else {
                        subtitle= "";
                    }
                    return LocalizedStrings.getStringOrDefault(StringKey.COMMENT_FIELD_HINT_FOR_QUESTION, subtitle);
                }
                case 1: {
                    String subtitle;
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        subtitle = bind.getSubtitleText();
                    } else {
                        subtitle= "";
                    }
                    return LocalizedStrings.getStringOrDefault(StringKey.COMMENT_FIELD_HINT_FOR_BUG_REPORT, subtitle);
                }
                case 2: {
                    String subtitle;
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        subtitle = bind.getSubtitleText();
                    } else {
                        subtitle= "";
                    }
                    return LocalizedStrings.getStringOrDefault(StringKey.COMMENT_FIELD_HINT_FOR_FEEDBACK, subtitle);
                }
                default: {
                    String subtitle;
                    ReportMeta bind = this.metaReference != null ? this.metaReference.get() : null;
                    if (bind != null) {
                        subtitle = bind.getSubtitleText();
                    } else {
                        subtitle= "";
                    }
                    String stringOrDefault = LocalizedStrings.getStringOrDefault(StringKey.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE, subtitle);
                    // As in getTitle, only the last branch rejects a null result.
                    Intrinsics.checkNotNullExpressionValue(stringOrDefault, "getPlaceHolder(\n        \u2026 defaultMessage\n        )");
                    return stringOrDefault;
                }
    }
}

/**
 * Questions never get extra fields; every other type returns false only when the extra report
 * field list is empty and the LruPolicy state is CaptureMode.DISABLED. For example, an empty list
 * with state DISABLED gives false, an empty list with any other state gives true, and a non-empty
 * list gives true whatever the state.
 */
@Override
public final boolean hasExtraFields() {
            switch (this.kind) {
                case 0: return false;
                case 1: {
                    LruPolicy instance = LruPolicy.getInstance();
                    boolean isEmpty = instance.getExtraReportFields().isEmpty();
                    if (isEmpty) {
                        LruPolicy lruPolicy = LruPolicy.getInstance();
                        // The state is read only after the list has proved empty, so a non-empty
                        // list returns true without looking at the state.
                        if (lruPolicy.getState() == CaptureMode.DISABLED) {
                            return false;
                        }
                    }
                    return true;
                }
                case 2: {
                    boolean isEmpty = LruPolicy.getInstance().getExtraReportFields().isEmpty();
                    if (isEmpty) {
                        if (LruPolicy.getInstance().getState() == CaptureMode.DISABLED) {
                            return false;
                        }
                    }
                    return true;
                }
    default: {
        ArrayList extraReportFields = LruPolicy.getInstance().getExtraReportFields();
        // Unlike the bug and feedback branches, a null list throws here with the given message
        // instead of failing at isEmpty.
        Intrinsics.checkNotNullExpressionValue(extraReportFields, "getInstance().getExtraReportFields()");
        boolean empty = extraReportFields.isEmpty();
        if (empty) {
            if (LruPolicy.getInstance().getState() == CaptureMode.DISABLED) {
                return false;
            }
        }
        return true;
    }
}
}
}
