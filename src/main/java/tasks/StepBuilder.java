package tasks;

/**
 * As used by its callers (StepsExecTask.snapshotSteps): one step of a report's repro steps, made
 * as the SessionEvent its child steps are (category, name, id, parent, view label and class).
 */
public final class StepBuilder {
    public String name;
    public SessionEvent parent;
    public String id;
    public boolean manual;
    public String category;
    public String firstValue;
    public String secondValue;

    public SessionEvent build() {
        SessionEvent step = new SessionEvent(category, null, null, name, manual, null);
        step.name = name;
        step.parent = parent;
        if (id != null) {
            step.id = id;
        }
        if (firstValue != null || secondValue != null) {
            step.pair = new app.lang.ValuePair(firstValue, secondValue);
        }
        return step;
    }
}
