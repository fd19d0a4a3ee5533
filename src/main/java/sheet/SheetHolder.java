package sheet;

/** A presenter holding the state of the sheet it drives. */
public class SheetHolder {
    public SheetState state;

    public SheetHolder() {
    }
}
