package fonts;

/** The emoji font request found on this device, and the loader that fetches it. */
public final class FontRequestResult {
    public final Object request;
    public final Object loader;

    public FontRequestResult(Object request, Object loader) {
        this.request = request;
        this.loader = loader;
    }
}
