package handlers;

/** encoding.EventHandler (Firebase's ObjectEncoder) under another name, as the app.clips.ui2 handler registrars implement it. */
public interface EventHandler extends encoding.EventHandler {
}
