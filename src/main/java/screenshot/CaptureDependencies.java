/*
 * Holds, in final fields, what a screenshot capture draws on: the dg.c_2 store for results, a
 * ud.a_2 tracker, the CaptureStrategy to run and a KeyboardControllerHolder.
 */
package screenshot;

public final class CaptureDependencies {

    public final dg.c_2 store;
    public final ud.a_2 tracker;
    public final CaptureStrategy capture;
    public final f2.KeyboardControllerHolder settings;

    public CaptureDependencies(dg.c_2 store, ud.a_2 tracker, CaptureStrategy capture, f2.KeyboardControllerHolder settings) {
        this.store = store;
        this.tracker = tracker;
        this.capture = capture;
        this.settings = settings;
    }
}
