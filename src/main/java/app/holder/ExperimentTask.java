package app.holder;

/**
 * A holder of up to five values handed from one step of the SDK to the next (a builder's fields
 * by position); what each slot holds depends on who made it.
 */
public class ExperimentTask {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;

    public ExperimentTask() {
    }

    public ExperimentTask(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /** The first slot (primary to quinary) holding an instance of type, or null (a component lookup by type). */
    public Object getComponent(Class type) {
        for (Object value : new Object[]{primary, secondary, tertiary, quaternary, quinary}) {
            if (type.isInstance(value)) {
                return value;
            }
        }
        return null;
    }
}
