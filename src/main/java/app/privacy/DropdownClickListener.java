package app.privacy;

/** The privacy settings a part reads: SanitizationConfig's keyword sanitization switch and keywords. */
public interface DropdownClickListener {
}
