package app.dialog;

/**
 * Holds the dialog a deferred action works on (from its caller
 * app.welcome.DeferredAction kind 1: dialog is an AlertDialog2).
 */
public class ActionClickListener2 {
    public Object dialog;

    public ActionClickListener2(Object dialog) {
        this.dialog = dialog;
    }
}
