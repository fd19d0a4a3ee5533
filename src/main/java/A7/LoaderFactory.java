package A7;

/** Makes an image model loader for the loader registry it is given (shrunk name; project interface). */
public interface LoaderFactory {
    p5.GlideTargetCallback createLoader(p5.StoreMapFragment registry);
}
