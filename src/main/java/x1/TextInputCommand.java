package x1;

/**
 * The commands queued for a text input session (from
 * app.login2.ScheduledTask kind 14, which replays them in order).
 */
public enum TextInputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
