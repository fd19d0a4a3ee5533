package listeners;

/**
 * What a contact row reports its tap to: the screen that owns the list (the contact picker,
 * which sends the invite SMS to the tapped contact). kind tells which owner action is meant.
 */
public final class ContactSelectionListener {
    public final int kind;
    public final Object owner;

    public ContactSelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
