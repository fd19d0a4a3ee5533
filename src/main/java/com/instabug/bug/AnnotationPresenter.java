package com.instabug.bug;

/**
 * The screenshot annotation presenter: b holds the annotation view it drives
 * (b.a), cleared when the presenter is destroyed.
 */
public final class AnnotationPresenter {
    public final ViewHolder b = new ViewHolder();

    /** The presenter's view reference. */
    public static final class ViewHolder {
        public Object a;
    }
}
