package app.wrapper;

/**
 * A holder of one object (its delegate) and a state. The SDK keeps one as its run state: the
 * delegate is the SDK's InstabugState (ENABLED once the app has built the SDK) and the state the
 * FeatureState of the SDK as a whole; both may be replaced at run time.
 */
public final class DelegateHolder {
    private static final DelegateHolder SDK_STATE = new DelegateHolder(InstabugState.ENABLED, FeatureState.ENABLED);

    public volatile Object delegate;
    public volatile Object state;

    public DelegateHolder(Object delegate) {
        this.delegate = delegate;
    }

    public DelegateHolder(Object delegate, Object state) {
        this.delegate = delegate;
        this.state = state;
    }

    /** The SDK's run state. */
    public static DelegateHolder getBuildingInstance() {
        return SDK_STATE;
    }
}
