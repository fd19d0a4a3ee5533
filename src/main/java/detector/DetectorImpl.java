package detector;

import mlcommon.ModelLoader;
import mlcommon.ModelSource;

/**
 * As used by its caller (anr.AnrReporter.createComponent, ML Kit's detector factory): a
 * detector made from its options, model loader and model source.
 */
public final class DetectorImpl {
    public final DetectorOptions options;
    public final ModelLoader modelLoader;
    public final ModelSource modelSource;

    public DetectorImpl(DetectorOptions options, ModelLoader modelLoader, ModelSource modelSource) {
        this.options = options;
        this.modelLoader = modelLoader;
        this.modelSource = modelSource;
    }
}
