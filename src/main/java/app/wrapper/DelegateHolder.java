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

    /** The SDK's floating invocation view, when one is shown: s() hides it, J() shows it again at its place. */
    public interface InvocationView {
        void s();

        void J();
    }

    /** The invocation view whose state this holder tracks (null while none is shown). */
    public volatile InvocationView view;

    private static volatile DelegateHolder networkManager;

    /** The SDK's shared network manager (delegate: a networkv2 NetworkManager), made on first use. */
    public static DelegateHolder getNetworkManager() {
        if (networkManager == null) {
            synchronized (DelegateHolder.class) {
                if (networkManager == null) {
                    networkManager = new DelegateHolder(new com.instabug.library.networkv2.NetworkManager());
                }
            }
        }
        return networkManager;
    }
}
