package app.holder;

/**
 * A holder of up to five values handed from one step of the SDK to the next (a builder's fields
 * by position); what each slot holds depends on who made it.
 */
public class ExperimentTask extends app.experiments.ExperimentTask {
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

    /** getComponent under the name component factories call (anr.TraceFeatureFactory.create). */
    public Object get(Class type) {
        return getComponent(type);
    }

    /**
     * runnables.MultiTaskRunnable kind 3 (the early-crash sync; primary the early-crash cache
     * holder, secondary the sync manager): sends the cached early crash crashId through the sync
     * manager's task, then drops its cache file.
     */
    public void processCrash(String crashId) throws Exception {
        app.cache.files.ExecutionHolder holder = (app.cache.files.ExecutionHolder) primary;
        java.io.File directory = holder.cacheDir;
        if (directory == null) {
            return;
        }
        java.io.File file = new java.io.File(directory, crashId + ".txt");
        if (!file.exists()) {
            return;
        }
        org.json.JSONObject crash = new org.json.JSONObject(kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8));
        Runnable task = (Runnable) ((com.instabug.featuresrequest.ui.custom.n_2) secondary).createTask(crashId, crash, id.ExecModeProvider.current(), null);
        if (task != null) {
            task.run();
        }
        file.delete();
    }
}
