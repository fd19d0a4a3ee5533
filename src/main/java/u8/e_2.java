package u8;

/**
 * The Firebase installations component (shrunk name), as a component type.
 */
public interface e_2 {
}
