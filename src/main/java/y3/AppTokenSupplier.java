package y3;

/** Supplies the SDK's application token (app.runner.MultiFunction). */
public interface AppTokenSupplier {
    String getAppToken();
}
