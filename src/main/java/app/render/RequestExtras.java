package app.render;

import app.image.LoadOptions;
import app.image.LoadRequest;
import app.keys.TypedKey;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** Reads one extra: the request's own value, else the loader default's, else the key's default. */
public final class RequestExtras {
    private RequestExtras() {
    }

    public static Object fromRequest(LoadRequest request, TypedKey key) {
        if (request.extras != null && request.extras.values.containsKey(key)) {
            return request.extras.values.get(key);
        }
        if (request.defaults != null && request.defaults.extras != null && request.defaults.extras.values.containsKey(key)) {
            return request.defaults.extras.values.get(key);
        }
        return key.defaultValue;
    }

    public static Object fromOptions(LoadOptions options, TypedKey key) {
        if (options.extras != null && options.extras.values.containsKey(key)) {
            return options.extras.values.get(key);
        }
        return key.defaultValue;
    }
}
