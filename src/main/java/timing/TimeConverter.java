package timing;

/** Converts a time value from one unit or clock to another. */
public interface TimeConverter {
    long convert(long time);
}
