package app.frame;

/**
 * As used by its caller (app.ixdador.MilaTiaController.flushPendingTraces): a UI trace's hang
 * handler (uihangs.UiHangsHandler): whether it started on the frames of its dispatcher, and its
 * target; stopped through app.task.TaskRunnable kind 9.
 */
public class MilaTiaProcessingTask {
    public boolean started;
    public FrameCallbackDispatcher dispatcher;
    public Object target;
}
