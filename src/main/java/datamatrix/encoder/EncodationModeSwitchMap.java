/*
 * Maps each EncodationMode ordinal to a small case index, 1 to 5 for C40 through Base 256, so a
 * switch can branch on an int; PAD and ASCII keep the default 0.
 */
package datamatrix.encoder;

/**
 * Case indices for switches over {@link EncodationMode}.
 */
public abstract class EncodationModeSwitchMap {
    public static final int[] $SwitchMap$datamatrix$encoder$EncodationMode = new int[EncodationMode.values().length];

    static {
        // Each entry sits in its own try so a constant absent at run time leaves only its slot at
        // 0 instead of failing class initialisation.
        try {
            $SwitchMap$datamatrix$encoder$EncodationMode[EncodationMode.C40_ENCODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$datamatrix$encoder$EncodationMode[EncodationMode.TEXT_ENCODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$datamatrix$encoder$EncodationMode[EncodationMode.ANSIX12_ENCODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$datamatrix$encoder$EncodationMode[EncodationMode.EDIFACT_ENCODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$datamatrix$encoder$EncodationMode[EncodationMode.BASE256_ENCODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
