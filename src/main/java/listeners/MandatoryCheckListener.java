package listeners;

/** Told when a mandatory consent of the bug form is checked or unchecked (bugreport.ui.ConsentListAdapter). */
public interface MandatoryCheckListener {
    void onMandatoryCheckStateChanged();
}
