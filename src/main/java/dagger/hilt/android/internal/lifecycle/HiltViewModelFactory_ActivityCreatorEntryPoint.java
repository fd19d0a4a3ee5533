package dagger.hilt.android.internal.lifecycle;

/**
 * The public face of Hilt's package-private entry point, as Hilt's code generation writes it for
 * the components (app.di2.ActivityComponent implements it by hand).
 */
public interface HiltViewModelFactory_ActivityCreatorEntryPoint extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
