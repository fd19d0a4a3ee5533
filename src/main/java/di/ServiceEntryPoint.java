package di;

/**
 * The entry point the messaging service's ServiceComponentManager casts the application's
 * component to (SingletonComponent implements it).
 */
public interface ServiceEntryPoint {
}
