package shapes;

/** As used by its caller (app.ixdador.MilaTiaController's merged state-record part, which nothing runs): an int value. */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
