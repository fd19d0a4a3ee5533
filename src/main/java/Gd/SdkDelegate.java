package Gd;

import app.wrapper.DelegateHolder;
import app.wrapper.FeatureManager;

/**
 * The SDK's delegate that Instabug.enable drives: h sets the SDK's feature state,
 * g its run state, d resumes it.
 */
public final class SdkDelegate {
    public volatile boolean resumed;

    public void h(c_2 state) {
        FeatureManager.getInstance().setFeatureState("INSTABUG", state.toFeatureState());
    }

    public void g(SdkRunState state) {
        DelegateHolder.getBuildingInstance().delegate = state.toInstabugState();
    }

    public void d() {
        resumed = true;
    }
}
