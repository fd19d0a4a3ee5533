package app.view;

/** A view's on/off state (e.g. a video's muted toggle, app.async.TaskRunnable kind 3). */
public final class ViewState {
    public boolean toggled;
}
