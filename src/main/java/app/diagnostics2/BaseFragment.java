package app.diagnostics2;

/** One upload-service setting (DiscountsFragment's cleanup and event-parameter settings): a FlagDefinition. */
public class BaseFragment extends FlagDefinition {
    public BaseFragment(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}
