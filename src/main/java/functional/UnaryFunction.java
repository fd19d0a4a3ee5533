package functional;

/** A function of one argument (app.components.ClientFactory: a WebView trace listener from its start time). */
public interface UnaryFunction extends java.util.function.Function<Object, Object> {
}
