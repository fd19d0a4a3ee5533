/*
 * Wraps each FeatureFactory constant in a SafeLazy obtained from lazyOf, one field per factory
 * kind. The two getters read the wrapped value and cast it to the type callers expect, so callers
 * never handle the raw Object.
 */
package core.features;

import instabug.util.SafeLazy;

import components.CoreComponent;
import repro2.ReproModes;

import util.FeedbackSubmitListener;

public abstract class Features {

    public static final SafeLazy all = FeedbackSubmitListener.lazyOf(FeatureFactory.ALL);
    public static final SafeLazy core = FeedbackSubmitListener.lazyOf(FeatureFactory.CORE);
    public static final SafeLazy flagged = FeedbackSubmitListener.lazyOf(FeatureFactory.FLAGGED);
    public static final SafeLazy simple = FeedbackSubmitListener.lazyOf(FeatureFactory.SIMPLE);

    public static final CoreComponent getCore() {
        return (CoreComponent) core.getValue();
    }

    public static final ReproModes getFlagged() {
        return (ReproModes) flagged.getValue();
    }
}
