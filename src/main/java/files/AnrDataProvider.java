package files;

/**
 * As used by its callers (anr.AnrReporter.createAnr / buildAnrFromStream, which hand it to
 * anr.AnrRecord): the source an ANR record completes its data from. Nothing in the tree calls a
 * member of it yet, so it declares none.
 */
public interface AnrDataProvider {
}
