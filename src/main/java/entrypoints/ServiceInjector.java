package entrypoints;

/** The messaging service's injector: what the service's component is taken as before it is read. */
public interface ServiceInjector {
}
