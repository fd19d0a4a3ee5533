package com.instabug.chat.annotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import drawing.AnnotationShape;
import drawing.ShapeStack;

/**
 * The SDK's screenshot annotation canvas. H0 holds the drawn shapes and undo history, R0 the
 * shape being edited (one at a time), Q0 the number of magnifiers on the canvas.
 */
public class AnnotationView extends View {
    public static AnnotationShape R0;
    public ShapeStack H0 = new ShapeStack();
    public int Q0;
    public Object drawingState;
    public Runnable selectionListener;

    public AnnotationView(Context context) {
        super(context);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The magnifier count changed: redraw so magnified areas follow. */
    public void k() {
        invalidate();
    }

    /** The selection changed: tells the listener, if any. */
    public void n() {
        if (selectionListener != null) {
            selectionListener.run();
        }
    }

    /** Sets the drawing state (tool) the canvas uses next. */
    public static void b(AnnotationView view, Object state) {
        view.drawingState = state;
        view.invalidate();
    }
}
