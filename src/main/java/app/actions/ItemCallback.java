package app.actions;

/**
 * Told that the user asked to have a list item (a car wash receipt) sent by email.
 */
public interface ItemCallback {
    void showEmailDialog(Object item);
}
