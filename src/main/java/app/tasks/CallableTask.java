/*
 * Runs one of several deferred jobs, chosen by the fixed kind and applied to the mutable payload.
 * Kinds cover running a Runnable, wrapping held data, preparing a session host, registering a
 * pending report task, building a bitmap, flushing a disk cache, resolving session files, and
 * passing a value to Processor. call() casts the payload to the type its kind expects, so a
 * mismatched payload throws ClassCastException. Used as an Rx Function, apply ignores its argument
 * and hands back the payload.
 */
package app.tasks;

import app.diagnostics2.SessionContinuation;
import app.diagnostics2.DataHolder;
import app.diagnostics2.ServiceStub;
import app.diagnostics2.DataLoadCoroutine;
import app.diagnostics2.SessionUploader;

import app.camera3.StateHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.internal.measurement.CallableResult;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.Result.Failure;
import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.sessions3.SessionDirProvider;
import app.sessions3.SessionFiles;

import app.util.ThemeUtils;
import app.util.FlowHolder;
import app.util.ResultHelper;
import app.util.StreamUtils;
import app.util.ErrorLogger;

import app.clips.ui2.ClipRequest;

import app.reporting.ReportScheduler;
import app.flows.config.VelreTiaConfig;
import app.dispatch2.PendingTask;

import app.logging.Logger2;

import com.bumptech.glide.disklrucache.DiskLruCache;
import app.requests.Request;
import app.processing.Processor;
import io.reactivex.functions.Function;

// Each kind runs a different deferred task over the payload.
public final class CallableTask implements Callable, Function {
    /**
     * Set to 1 by the no-arg constructor and 2 by the three-argument one; kinds 10 and above fall
     * to the default branch, which expects a ClipRequest.
     */
    public final int kind;
    public Object payload;

    public CallableTask() {
        this.kind = 1;
    }

    @Override
    public Object apply(Object obj) {
        // The argument is unused; the cast throws unless the payload is a Throwable or null.
        return (Throwable) this.payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ((Runnable) this.payload).run();
                return null;
            case 1:
                return new CallableResult(((DataHolder) this.payload).data);
            case 2: {
                ServiceStub stub = (ServiceStub) this.payload;
                stub.host.prepare();
                SessionContinuation continuation = stub.host.continuation;
                SessionUploader.checkInitialized(continuation);
                continuation.verifyState();
                // Runs prepare and both checks for their effects, then always throws, so kind 2
                // never returns a value.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 3: {
                ReportScheduler scheduler = (ReportScheduler) this.payload;
                // Registers at most one pending task: nothing happens while the config is disabled
                // or a task is already stored.
                if (((VelreTiaConfig) scheduler.connectivityChecker).isEnabled() && scheduler.pendingTask == null) {
                    PendingTask entry = FlowHolder.createPendingTask();
                    if (entry != null) {
                        scheduler.registry.pendingTasks.add(entry);
                    } else {
                        entry = null;
                    }
                    // If createPendingTask returned null, nothing is added and pendingTask stays
                    // null, so a later call tries again.
                    scheduler.pendingTask = entry;
                }
                return Unit.INSTANCE;
            }
            case 4:
                return (Throwable) this.payload;
            case 5: {
                // Every "_e" is removed before the lookup, e.g. "a_eb_e" becomes "ab".
                StateHolder state = ThemeUtils.read(((String) this.payload).replace("_e", ""));
                Bitmap bitmap;
                if (state.enabled) {
                    byte[] bytes = (byte[]) state.target;
                    // The decoder reads a copy rather than the holder's own array; BitmapFactory
                    // returns null if the bytes are not a decodable image.
                    byte[] copy = Arrays.copyOf(bytes, bytes.length);
                    bitmap = BitmapFactory.decodeByteArray(copy, 0, copy.length);
                } else {
                    // When the state is not enabled, a 1×1 ARGB_8888 bitmap is returned instead of
                    // decoding.
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                return bitmap;
            }
            case 6: {
                DiskLruCache cache = (DiskLruCache) this.payload;
                // Holds the cache lock while trimming (flush trims to size); nothing runs once closed.
                synchronized (cache) {
                    if (!cache.isClosed()) {
                        cache.flush();
                    }
                }
                return null;
            }
            case 7: {
                // Ends up as a SessionFiles, null, or a failure object from ResultHelper when
                // anything above throws.
                Object result;
                try {
                    SessionDirProvider provider = (SessionDirProvider) this.payload;
                    String sessionId = provider.sessionId;
                    // A missing session id or directory gives null without logging; only a thrown
                    // error is logged.
                    if (sessionId != null) {
                        File file = provider.directory();
                        if (file != null) {
                            result = new SessionFiles(file, sessionId);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    result = ResultHelper.createFailure(th);
                }
                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    String message = StreamUtils.formatMessage("Failure while retrieving current dir", error);
                    Logger2.log(0, message, error);
                    ErrorLogger.logError("IBG-SR", message, error);
                }
                // Failures also become null, so callers get SessionFiles only on success and
                // cannot tell "no session" from an error.
                return !(result instanceof Failure) ? result : null;
            }
            case 8:
                // Kind 8 processes the request's value, kind 9 the payload itself, and the default
                // the clip request's value.
                return Processor.INSTANCE.process(((Request) this.payload).value);
            case 9:
                return Processor.INSTANCE.process(this.payload);
            default:
                return Processor.INSTANCE.process(((ClipRequest) this.payload).value);
        }
    }

    public CallableTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Only the stub is stored; the coroutine and string arguments are not kept.
     */
    public CallableTask(ServiceStub stub, DataLoadCoroutine dataLoadCoroutine, String s) {
        this.kind = 2;
        this.payload = stub;
    }
}
