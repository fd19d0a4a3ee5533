/*
 * Four shared filters selected by kind. Kinds 0, 1 and 2 match a target whose view type flags
 * contain bit 2, 1 or 4. Any other kind, as in PRIVATE_VIEW, matches when the target's origin view
 * is itself an element of the view set t of Ag.d_2.a(). A null target never matches, and any throw
 * during the private check ends as false.
 */
package screenshot;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.util.Set;

import app.util.ResultHelper;

public final class ViewFilter implements ScreenshotFilter {

    public static final ViewFilter REQUIRE_FLAG_2 = new ViewFilter(0);
    public static final ViewFilter REQUIRE_FLAG_1 = new ViewFilter(1);
    public static final ViewFilter REQUIRE_FLAG_4 = new ViewFilter(2);
    public static final ViewFilter PRIVATE_VIEW = new ViewFilter(3);

    public final int kind;

    public ViewFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(app.gesture.ViewTarget viewTarget) {
        switch (this.kind) {
            case 0:
                // Example: flags 6 (binary 110) match kinds 0 and 2 but not kind 1.
                if (viewTarget == null || (viewTarget.getViewTypeFlags() & 2) == 0) {
                    return false;
                }
                return true;
            case 1:
                if (viewTarget == null || (viewTarget.getViewTypeFlags() & 1) == 0) {
                    return false;
                }
                return true;
            case 2:
                if (viewTarget == null || (viewTarget.getViewTypeFlags() & 4) == 0) {
                    return false;
                }
                return true;
            default:
                // Matches when the origin view is one of the registered private views
                Boolean bool = Boolean.FALSE;
                if (viewTarget == null) {
                    return false;
                }
                Object result;
                try {
                    // When the reference has been cleared, the throw below is caught, so the
                    // result is false rather than an exception.
                    Object obj = viewTarget.originRef.get();
                    if (obj == null) {
                        throw new IllegalArgumentException("Origin View is null");
                    }
                    View view = (View) obj;
                    // getClass() throws if Ag.a_2.s() returns null, and the catch turns that into
                    // false.
                    Ag.a_2.s().getClass();
                    Set<View> set = Ag.d_2.a().t;
                    Intrinsics.checkNotNullExpressionValue(set, "getInstance()\n        .privateViews");
                    boolean isPrivate = false;
                    if (!set.isEmpty()) {
                        for (View privateView : set) {
                            // Only the identical view object matches; two distinct views that
                            // share an id do not.
                            if (privateView != null && privateView.getId() == view.getId() && privateView == view) {
                                isPrivate = true;
                                break;
                            }
                        }
                    }
                    result = isPrivate;
                } catch (Throwable th) {
                    result = ResultHelper.createFailure(th);
                }
                // A caught failure maps to FALSE; otherwise the computed Boolean is returned.
                return (Boolean) (result instanceof kotlin.Result.Failure ? bool : result);
        }
    }
}
