package app.image;

import app.image.size.PrecisionMode;
import app.image.size.SizeSource;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** What a request set explicitly (null: not set, the default applies). */
public final class DefinedValues {
    public final SizeSource sizeSource;
    public final PrecisionMode precision;

    public DefinedValues(SizeSource sizeSource, PrecisionMode precision) {
        this.sizeSource = sizeSource;
        this.precision = precision;
    }
}
