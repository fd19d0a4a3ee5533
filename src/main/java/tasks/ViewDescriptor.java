package tasks;

/**
 * A description of a view for the user steps: its label ("the button \"Pay\"") and the locale
 * the label is in.
 */
public class ViewDescriptor {
    public String label;
    public Object locale;
    /** An icon's description, when the view was described from its image. */
    public String iconDescription;
}
