package com.instabug.chat.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.clicks.AppGestureListener;
import app.drawing.DrawingState;
import bounds.BoundsRect;
import drawing.AnnotationShape;
import drawing.ShapeStack;
import shapes.ArrowShape;
import shapes.BaseShape;
import shapes.BitmapShape;
import shapes.CurveShape;
import shapes.Magnifier;
import shapes.PathShape;
import shapes.RotatableRect;

/**
 * The SDK's screenshot annotation canvas. H0 holds the drawn shapes and undo history, R0 the
 * shape being edited (one at a time), Q0 the number of magnifiers on the canvas. A drag makes a
 * shape of the tool picked, in the drawing state's colour: a path (shapes.PathShape), an arrow, a
 * rectangle (RotatableRect), an oval (CurveShape), a magnifier or a blurred area (BitmapShape) over
 * the drag's rectangle; a double tap commits the edited shape (AppGestureListener kind 5).
 */
public class AnnotationView extends View {
    public static AnnotationShape R0;
    public ShapeStack H0 = new ShapeStack();
    public int Q0;
    public Object drawingState;
    public Runnable selectionListener;
    /** The tool a drag uses: 0 draw, 1 arrow, 2 rectangle, 3 oval, 4 magnifier, 5 blur. */
    public int tool;
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), new AppGestureListener(5, this));
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path drawnPath;
    private ArrayList drawnPoints;

    public AnnotationView(Context context) {
        super(context);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawnPath = new Path();
                drawnPath.moveTo(x, y);
                drawnPoints = new ArrayList();
                drawnPoints.add(new PointF(x, y));
                strokePaint.setColor(drawingState instanceof DrawingState ? ((DrawingState) drawingState).color : Color.RED);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawnPath != null) {
                    drawnPath.lineTo(x, y);
                    drawnPoints.add(new PointF(x, y));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawnPath != null && drawnPoints.size() > 1) {
                    PointF start = (PointF) drawnPoints.get(0);
                    BoundsRect rect = new BoundsRect();
                    rect.set(start.x, start.y, x, y);
                    rect.sort();
                    int color = strokePaint.getColor();
                    float width = strokePaint.getStrokeWidth();
                    Object made;
                    if (tool == 1) {
                        ArrowShape arrow = new ArrowShape(new PointF(start.x, start.y), new PointF(x, y), color, width);
                        arrow.startEnd = "arrow";
                        arrow.updateRect(rect);
                        made = arrow;
                    } else if (tool == 2) {
                        made = new RotatableRect(color, width, 0);
                    } else if (tool == 3) {
                        made = new CurveShape(color, width, 0);
                    } else if (tool >= 4) {
                        drawnPath = null;
                        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        draw(new Canvas(shown));
                        if (tool == 4) {
                            Magnifier magnifier = new Magnifier();
                            magnifier.bitmap = shown;
                            made = magnifier;
                            Q0++;
                            k();
                        } else {
                            made = new BitmapShape(shown, getContext());
                        }
                    } else {
                        PathShape pathShape = new PathShape(drawnPath, width, strokePaint, drawnPoints);
                        rect.set(pathShape.bounds);
                        made = pathShape;
                    }
                    AnnotationShape shape = new AnnotationShape(made);
                    shape.bounds.copyFrom(rect);
                    H0.shapes.add(shape);
                    R0 = shape;
                    n();
                }
                drawnPath = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Object item : H0.shapes) {
            AnnotationShape shape = (AnnotationShape) item;
            ((BaseShape) shape.shape).drawTo(canvas, shape.bounds, shape.bounds);
        }
        if (drawnPath != null) {
            canvas.drawPath(drawnPath, strokePaint);
        }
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
