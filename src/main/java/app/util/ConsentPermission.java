package app.util;

/** The user's consent state: granted (events.ConsentGranted) or denied (events.ConsentDenied). */
public abstract class ConsentPermission {
}
