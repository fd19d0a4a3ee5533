package drawing;

import bounds.BoundsRect;

/** One shape on the annotation canvas with the bounds it is drawn in. */
public final class AnnotationShape {
    public Object shape;
    public final BoundsRect bounds = new BoundsRect();

    public AnnotationShape(Object shape) {
        this.shape = shape;
    }

    /** Moves the shape into these bounds (and takes their editable state). */
    public void applyBounds(BoundsRect newBounds) {
        bounds.set(newBounds);
        bounds.editable = newBounds.editable;
    }
}
