/*
 * Holds three lookup tables that turn an enum constant's ordinal into a fixed case number, so code
 * can switch on a small int rather than on the ordinal, which shifts if the constants are
 * reordered. One table covers CharState, one ConsentPermission and one LogLevel. All three are
 * sized and filled once, in the static initializer, when the class loads.
 */
package app.diagnostics2;

import app.logs.LogLevel;

public abstract class EnumSwitchMaps {
    /**
     * Sized to the current count of CharState constants. Any slot not assigned below keeps the
     * default 0, which matches no case label.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$K0_2 = new int[CharState.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$L0_2;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$L4_2;

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. Its slot stays 0 and the remaining assignments
        // still run. For example, without GRANTED, only the DENIED slot would hold 1.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$K0_2[CharState.DENIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$K0_2[CharState.GRANTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers restart at 1 in each table, so equal numbers in different tables are
        // unrelated.
        $SwitchMap$com$google$android$gms$internal$measurement$L0_2 = new int[ConsentPermission.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L0_2[ConsentPermission.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L0_2[ConsentPermission.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L0_2[ConsentPermission.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L0_2[ConsentPermission.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$L4_2 = new int[LogLevel.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L4_2[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L4_2[LogLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L4_2[LogLevel.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$L4_2[LogLevel.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
