package tasks;

/** Marks that a task failed, set by its failure callback (app.clips.jobs.ValueCallback2 kind 0). */
public final class Holder {
    public boolean failed;
}
