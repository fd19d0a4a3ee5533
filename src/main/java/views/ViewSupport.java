package views;

import java.util.WeakHashMap;

/** Per-view state shared by the view helpers (touched before a z-order sort). */
public final class ViewSupport {

    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
