package uihangs;

/** Written from its caller (app.monitor.ApmSessionComponents): a UI trace's hang handler, read as app.frame.MilaTiaProcessingTask. */
public class UiHangsHandler extends app.frame.MilaTiaProcessingTask {
}
