package y3;

/** Supplies the SDK's application token (shrunk name; app.runner.MultiFunction). */
public interface g_2 {
    String getAppToken();
}
