package app.injection;

/** The entry point through which the view-model factories' holder (app.di2.FactoryHolder) is reached. */
public interface ServiceProvider {
}
