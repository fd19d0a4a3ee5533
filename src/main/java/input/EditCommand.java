package input;

/** One edit of a text field's value. */
public interface EditCommand {
    ObserverWrapper applyTo(ObserverWrapper value);
}
