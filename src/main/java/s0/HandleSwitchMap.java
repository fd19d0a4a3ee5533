/*
 * Gives each TextFieldHandle constant a fixed case number for switch statements, indexed by
 * ordinal, so reordering the enum keeps the case numbers.
 */
package s0;

/** Project class: the switch map over app.anr.TextFieldHandle (Cursor 1, SelectionStart 2, SelectionEnd 3). */
public final class HandleSwitchMap {
    /**
     * Sized by values().length.
     */
    public static final int[] $SwitchMap$n0$K_2 = new int[app.anr.TextFieldHandle.values().length];

    static {
        $SwitchMap$n0$K_2[app.anr.TextFieldHandle.Cursor.ordinal()] = 1;
        $SwitchMap$n0$K_2[app.anr.TextFieldHandle.SelectionStart.ordinal()] = 2;
        $SwitchMap$n0$K_2[app.anr.TextFieldHandle.SelectionEnd.ordinal()] = 3;
    }

    private HandleSwitchMap() {
    }
}
