package writerconfig;

/** Settings of the object writer (whether default values are skipped). */
public final class Config {
    public final boolean ignoreNullValues;

    public Config(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
    }
}
