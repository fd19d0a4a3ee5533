package app.receiver;

/** What app.receiver.ObjectSupplier's first supplier builds; it is only made, nothing calls into it. */
public final class DropdownClickListener {
}
