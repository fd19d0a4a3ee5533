package args;

/** The int arguments of one recorded operation (app.params.Parameter.apply reads them by offset). */
public interface ArgumentReader {
    int getInt(int offset);
}
