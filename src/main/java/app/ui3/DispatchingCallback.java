/*
 * Routes several unrelated callback interfaces through one class, picking behaviour from the kind
 * code and casting the stored target to the type that behaviour needs. The image, scroll,
 * forwarding and inset callbacks ignore kind. attachCompleter splits on kind 5 versus the rest,
 * and accept on kinds 1, 4, 11 and a default. A kind paired with the wrong target fails at the
 * cast with a ClassCastException.
 */
package app.ui3;

import app.runner.EmojiTypefaceHolder;
import app.runner.DeleteSessionHandler;
import app.session.SessionPhase;
import app.carwash.ActionCallback;
import app.tasks3.DispatchRunnable;
import app.ui.binding.SpecialItemBinding;
import app.model.PickResult;
import video.recording.StopMode;
import app.flags.FlagStore;
import report.ReportManager;
import records.RecordStore;
import app.dispatch4.ReplayConfigProvider;

import io.reactivex.functions.Consumer;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import androidx.camera.core.internal.utils.ZslRingBuffer;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;

import androidx.core.view.ViewCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.listeners.ForwardingListener;
import app.scroll.ScrollListener;

public final class DispatchingCallback implements Consumer, ForwardingListener, OnApplyWindowInsetsListener, ScrollListener, CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener {
    /**
     * Selects the branch in attachCompleter and accept; set once in the constructor.
     */
    public final int kind;
    /**
     * Receiver of the callback; the type it must have depends on which method and kind are used.
     */
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onImageAvailable(ImageReaderProxy imageReader) {
        // The target is the zero-shutter-lag control's image ring buffer.
        ZslRingBuffer ringBuffer = (ZslRingBuffer) target;
        try {
            // acquireLatestImage can return null when no image is ready, so only a real image is
            // enqueued.
            ImageProxy imageData = imageReader.acquireLatestImage();
            if (imageData != null) {
                ringBuffer.enqueue(imageData);
            }
        } catch (IllegalStateException e) {
            android.util.Log.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 5: {
                // Kind 5 hands the completer to a DispatchRunnable run on the control's executor
                // b; the returned string labels the future.
                v.ExecutorCameraControl session = (v.ExecutorCameraControl) target;
                DispatchRunnable runnable = new DispatchRunnable(session, 15, completer);
                session.b.execute(runnable);
                return "updateSessionConfigAsync";
            }
            default: {
                v.CaptureCallbackExecutorWrapper listener = (v.CaptureCallbackExecutorWrapper) target;
                // Every other kind stores the completer in the listener's field c and returns a
                // label naming the listener.
                listener.c = completer;
                return "RequestCompleteListener[" + listener + "]";
            }
        }
    }

    @Override
    public final void animateScroll(boolean scrollDown) {
        LoyaltyLoginContainerFragment loyaltyLoginContainerFragment = (LoyaltyLoginContainerFragment) target;
        // Animates scrollY over 200 ms to pageIndex when scrolling down, else back to 0.
        ObjectAnimator.ofInt((ScrollView) loyaltyLoginContainerFragment.binding.root, "scrollY", scrollDown ? loyaltyLoginContainerFragment.pageIndex : 0).setDuration(200L).start();
    }

    @Override
    public final void forward(Object obj) {
        ((ActionCallback) target).invoke(obj);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = LoginSignUpActivity.DEFAULT_FLAGS;
        // The adjusted insets are applied to the binding's root, not to the view passed in.
        SpecialItemBinding binding = (SpecialItemBinding) this.target;
        // Drops the top inset and keeps the other sides.
        return ViewCompat.onApplyWindowInsets((ConstraintLayout) binding.root, windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), 0, windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom()));
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                PickResult pickResult = (PickResult) obj;
                EmojiTypefaceHolder emojiTypefaceHolder = (EmojiTypefaceHolder) this.target;
                int resultCode = pickResult.resultCode;
                Uri uri = pickResult.uri;
                // Code 2 sets the uri without committing flags; 0 sets it and commits; 4 clears it
                // to null and commits; any other code returns before refresh. E.g. code 4 with a
                // uri gives setImageUri(null), commit, then refresh.
                if (resultCode == 2) {
                    emojiTypefaceHolder.setImageUri(uri);
                } else {
                    if (resultCode != 0) {
                        if (resultCode != 4) {
                            return;
                        }
                        uri = null;
                    }
                    emojiTypefaceHolder.setImageUri(uri);
                    FlagStore.getInstance().commit();
                }
                emojiTypefaceHolder.refresh();
                return;
            case 4:
                SessionPhase sessionPhase = (SessionPhase) obj;
                DeleteSessionHandler deleteSessionHandler = (DeleteSessionHandler) this.target;
                deleteSessionHandler.getClass();
                // Acts only on the FINISH phase while the handler is not busy and canDelete allows
                // it.
                if (sessionPhase == SessionPhase.FINISH && !deleteSessionHandler.busy) {
                    if (!DeleteSessionHandler.canDelete()) {
                        return;
                    }
                    // Dispatches STOP_DELETE and turns replay off, then disposes the subscription;
                    // the isDisposed check skips a second dispose.
                    ReportManager.getInstance().dispatchAction(StopMode.STOP_DELETE);
                    RecordStore.getInstance().getClass();
                    ReplayConfigProvider.getInstance().replayEnabled = false;
                    if (!((io.reactivex.disposables.Disposable) deleteSessionHandler.disposable).isDisposed()) {
                        ((io.reactivex.disposables.Disposable) deleteSessionHandler.disposable).dispose();
                    }
                }
                return;
            case 11: {
                // session.monitoring.DataStore's flush: the staged analytics are written to the
                // current span directory on the store's ordered executor.
                session.monitoring.DataStore dataStore = (session.monitoring.DataStore) this.target;
                dataStore.executor.executeOrdered(new session.monitoring.MonitoringTask((session.monitoring.AnalyticsBuilder) obj, dataStore), "sr-monitoring-store-exec");
                return;
            }
            default:
                // Any kind other than 1, 4 and 11 treats the value as a Boolean and stores it as
                // the FlagStore's enabled flag.
                Boolean enabled = (Boolean) obj;
                FlagStore flagStore = (FlagStore) this.target;
                flagStore.getClass();
                flagStore.enabled = enabled;
                return;
        }
    }
}
