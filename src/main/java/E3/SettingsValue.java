package E3;

/** A settings value passed through unchanged by app.runner.MultiFunction kind 9. */
public class SettingsValue {
    public SettingsValue() {
    }
}
