package imageload;

/**
 * A component of the image loader's registry (a fetcher or decoder factory); ClipsActionThunk
 * kind 3 pairs one with the type of data it handles.
 */
public interface ImageComponent {
}
