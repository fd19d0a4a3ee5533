/*
 * Maps each RouteType ordinal to a switch case: PAGE gives 1 and all others give 0; a missing PAGE
 * constant is tolerated.
 */
package app.discounts.ui;

import app.core.RouteType;

public abstract class PageTypeSwitchMap {
    public static final int[] $SwitchMap$pages$PageType;

    static {
        int[] iArr = new int[RouteType.values().length];
        try {
            iArr[RouteType.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$pages$PageType = iArr;
    }
}
