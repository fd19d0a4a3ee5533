package guard;

/** The sessions API a request belongs to. */
public enum SessionVersion {
    V3_SESSION
}
