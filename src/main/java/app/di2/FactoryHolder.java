/*
 * Holds one ServiceFactory per injectable view model, seven in all; the fields are public, mutable
 * and start out null, so each must be assigned before it is used.
 */
package app.di2;

import app.injection.ServiceProvider;
import dagger.hilt.internal.GeneratedComponent;

public final class FactoryHolder implements ServiceProvider, GeneratedComponent {

    public ServiceFactory orderingFactory;
    public ServiceFactory contactsFactory;

    public ServiceFactory gameFactory;
    public ServiceFactory feedFactory;

    public ServiceFactory inboxFactory;
    public ServiceFactory storeFactory;

    public ServiceFactory clipsFactory;
}
