package schedule;

/** Marks an activity whose UI traces are not tracked. */
public interface SkipActivity {
}
