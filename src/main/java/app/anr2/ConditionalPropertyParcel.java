package app.anr2;

import com.instabug.commons.caching.FileCacheDirectory;

import app.di.ServiceLocator;
import app.functions.NullaryFunction;
import app.util.LazyFactory;

import instabug.util.SafeLazy;

/**
 * The background ANR feature's service locator: its cache directory ("bg_anr" in the running
 * session's directory) and its configuration, each made once.
 */
public final class ConditionalPropertyParcel {
    public static final SafeLazy configLazy = LazyFactory.create(
            (NullaryFunction) () -> new FileCacheDirectory(ServiceLocator.getSessionDirectory(), BaselineFiles.DIRECTORY_NAME));

    private static final SafeLazy settingsLazy = LazyFactory.create((NullaryFunction) SettingsProvider::new);

    private ConditionalPropertyParcel() {
    }

    public static Object getConfig() {
        return settingsLazy.getValue();
    }
}
