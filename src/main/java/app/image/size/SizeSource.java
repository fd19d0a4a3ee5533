package app.image.size;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** Where a request's target size comes from; ORIGINAL always answers the original size. */
public interface SizeSource {
    SizeSource ORIGINAL = () -> TargetSize.ORIGINAL;

    TargetSize size();
}
