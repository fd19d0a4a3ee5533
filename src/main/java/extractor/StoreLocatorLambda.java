package extractor;

/** The seek information an extractor hands to its output. */
public interface StoreLocatorLambda {
}
