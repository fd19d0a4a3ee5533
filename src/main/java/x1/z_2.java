package x1;

/**
 * The commands queued for a text input session (shrunk name, from
 * app.login2.ScheduledTask kind 14, which replays them in order).
 */
public enum z_2 {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
