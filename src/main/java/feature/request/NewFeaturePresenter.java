/*
 * Presenter created by NewFeatureFragment.B1. It hands the fragment to BaseSession, keeps a strong
 * reference to the view read from the inherited viewReference, and queues a TaskRunner with code
 * 18 on IoExecutor as soon as it is constructed.
 */
package feature.request;

import app.runner.TaskRunner;

import app.diagnostics2.BaseSession;

import app.concurrent2.IoExecutor;
import app.pause.SdkPauser;
import app.sdk.SdkManager;

import java.lang.ref.WeakReference;

/**
 * Presenter for the creation of new features from
 * the SDK UI.
 */
public final class NewFeaturePresenter extends BaseSession<NewFeatureView> {

    /**
     * volatile, so a read on any thread sees the latest write. EmailTextWatcher falls back to
     * SessionState.getEmail() while it is null.
     */
    public volatile String draftTitle = null;
    public final SdkManager sdk;
    public final NewFeatureView view;

    public NewFeaturePresenter(NewFeatureFragment fragment) {
        super(fragment);
        this.sdk = SdkManager.getInstance();
        this.view = (NewFeatureView) ((WeakReference) viewReference).get();
        sdk.getClass();
        SdkPauser.ensureInstance();
        IoExecutor.execute(new TaskRunner(18, this));
    }
}
