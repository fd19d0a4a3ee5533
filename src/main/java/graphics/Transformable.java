package graphics;

/** Something the annotation tools can move and scale (a drawn shape or its bounds). */
public interface Transformable {
}
