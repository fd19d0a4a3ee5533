package Kg;

/** Turns a feature on or off (shrunk name; app.runner.MultiFunction). */
public interface q_2 {
    void setEnabled(boolean enabled);
}
