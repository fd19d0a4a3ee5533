package sheet;

/** The view state of a sheet (its bound views); null while the sheet is not shown. */
public class SheetState {
    public SheetState() {
    }
}
