package shapes;

/** As used by its caller (app.ixdador.MilaTiaController's merged state-record part, which nothing runs): a float value. */
public final class DropdownClickListener implements IntEncoding {
    public final float value;

    public DropdownClickListener(float value) {
        this.value = value;
    }
}
