package di;

/**
 * Empty marker interface. It declares no methods.
 */
public interface FragmentEntryPoint {
}
