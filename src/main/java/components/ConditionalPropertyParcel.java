package components;

/** What core.features.FeatureFactory's SIMPLE kind makes (Features.simple; nothing reads it). */
public final class ConditionalPropertyParcel {
}
