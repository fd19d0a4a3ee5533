package com.torlarel.app.activity;

import app.core.RouteType;
import app.core.ShapeType;

/**
 * Enum switch tables of NavigationBaseActivity: each maps an enum constant's ordinal to the case
 * number that handles it (0 = the default branch).
 */
final class SwitchMaps {
    /**
     * openFeature: 1 PAGE, 2 VIEW, 3 WEBSITE, 4 GAME_WEBSITE, 5 WEBSITE_EXTERNAL, 6 MODAL,
     * 7 SCANNER, 8 BACK, 9 APP_RESET, 10 APP_RESTART, 11 SYSTEM, 12 PHONE, 13 ORDERING,
     * 14 API_TRIGGER, 15 DISCOUNT; PAYMENT has no case.
     */
    static final int[] $SwitchMap$common$RouteType = new int[RouteType.values().length];

    /**
     * Bottom bar shape in onCreate: 1 DEFAULT, 2 ROUNDED_FLOATING, 3 BUBBLE_ACTIVE_STATE,
     * 4 FILLED_HIGHLIGHTED_STATE, 5 BUBBLE_ABOVE.
     */
    static final int[] $SwitchMap$common$ShapeType = new int[ShapeType.values().length];

    static {
        int[] route = $SwitchMap$common$RouteType;
        route[RouteType.PAGE.ordinal()] = 1;
        route[RouteType.VIEW.ordinal()] = 2;
        route[RouteType.WEBSITE.ordinal()] = 3;
        route[RouteType.GAME_WEBSITE.ordinal()] = 4;
        route[RouteType.WEBSITE_EXTERNAL.ordinal()] = 5;
        route[RouteType.MODAL.ordinal()] = 6;
        route[RouteType.SCANNER.ordinal()] = 7;
        route[RouteType.BACK.ordinal()] = 8;
        route[RouteType.APP_RESET.ordinal()] = 9;
        route[RouteType.APP_RESTART.ordinal()] = 10;
        route[RouteType.SYSTEM.ordinal()] = 11;
        route[RouteType.PHONE.ordinal()] = 12;
        route[RouteType.ORDERING.ordinal()] = 13;
        route[RouteType.API_TRIGGER.ordinal()] = 14;
        route[RouteType.DISCOUNT.ordinal()] = 15;

        int[] shape = $SwitchMap$common$ShapeType;
        shape[ShapeType.DEFAULT.ordinal()] = 1;
        shape[ShapeType.ROUNDED_FLOATING.ordinal()] = 2;
        shape[ShapeType.BUBBLE_ACTIVE_STATE.ordinal()] = 3;
        shape[ShapeType.FILLED_HIGHLIGHTED_STATE.ordinal()] = 4;
        shape[ShapeType.BUBBLE_ABOVE.ordinal()] = 5;
    }

    private SwitchMaps() {
    }
}
