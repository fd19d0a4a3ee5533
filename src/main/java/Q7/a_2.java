package Q7;

/**
 * The analytics connector component (shrunk name), as a component type.
 */
public interface a_2 {
}
