package app.diagnostics2;

/** A measurement component a screen-view task (DispatchTask) acts for: a RecorderSession or a SessionState. */
public interface SpecialViewHolder {
}
