package tasks;

/** As used by its callers (StepsExecTask.snapshotSteps): starts a report step's builder. */
public final class StepBuilderFactory {
    private StepBuilderFactory() {
    }

    public static StepBuilder newBuilder(Object source) {
        return new StepBuilder();
    }
}
