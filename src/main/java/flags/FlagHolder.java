package flags;

/** A boolean a callback sets for the code that handed it the holder (app.clips.jobs.ValueCallback2). */
public final class FlagHolder {
    public boolean flag;
}
