package app.runtime;

/** Moves the clips screen to the clip at index (app.clips.ui.ErrorToastHandler on a NavigateEvent). */
public interface Navigator {
    void navigate(int index);
}
