package ig;

/** Camera options holder (shrunk name): b its configuration. */
public class d_2 {
    public final Object b;

    public d_2(Object configuration) {
        this.b = configuration;
    }
}
