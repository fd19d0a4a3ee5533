package standard;

import plugins.Plugin;

/** The crash module's standard crash-reporting feature (core.features.FeatureFactory lists it). */
public final class StandardPlugin implements Plugin {
}
