package drawing;

import java.util.ArrayList;
import java.util.Stack;

/** The shapes drawn on an annotation canvas, with the undo history of committed shapes. */
public final class ShapeStack {
    public final ArrayList shapes = new ArrayList();
    public final Stack undoStack = new Stack();
}
