package s0;

/** Project class: the switch map over app.anr.K_2 (Cursor 1, SelectionStart 2, SelectionEnd 3). */
public final class HandleSwitchMap {
    public static final int[] $SwitchMap$n0$K_2 = new int[app.anr.K_2.values().length];

    static {
        $SwitchMap$n0$K_2[app.anr.K_2.Cursor.ordinal()] = 1;
        $SwitchMap$n0$K_2[app.anr.K_2.SelectionStart.ordinal()] = 2;
        $SwitchMap$n0$K_2[app.anr.K_2.SelectionEnd.ordinal()] = 3;
    }

    private HandleSwitchMap() {
    }
}
