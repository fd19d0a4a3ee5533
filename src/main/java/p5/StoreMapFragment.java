package p5;

import java.util.LinkedHashMap;
import java.util.Map;

/** The image loaders registered by model type, passed to each A7.LoaderFactory (project class). */
public final class StoreMapFragment {
    public final Map<Class<?>, GlideTargetCallback> loaders = new LinkedHashMap<>();

    public void register(Class<?> modelType, A7.LoaderFactory factory) {
        loaders.put(modelType, factory.createLoader(this));
    }
}
