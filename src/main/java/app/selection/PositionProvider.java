package app.selection;

/** Gives a selection handle's position (packed offset). */
public interface PositionProvider extends selection.DensityProvider {
}
