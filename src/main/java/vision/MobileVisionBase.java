/*
 * Ties a shared ConfigHolder to a closeable, lifecycle-aware object. Construction takes a
 * reference on the holder and submits a preload, and ModelRegistrar.defaultInstance logs any
 * failure of that preload. close, which also runs on ON_DESTROY, queues a CloseTask on the same
 * executor.
 */
package vision;

import tasks.LocationResultListener;

import models.ConfigHolder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.camera.CompositeHandler;
import app.concurrent.CloseTask;

import cancellation.CancellationToken;

import checks.MapSessionHelper;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import survey.announcements.AnnouncementValidator;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public final CompositeHandler taskQueue;
    public final Executor executor;
    public final ConfigHolder taskRunner;
    public static final AnnouncementValidator logger = new AnnouncementValidator("MobileVisionBase", "");
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public MobileVisionBase(ConfigHolder taskRunner, Executor executor) {
        this.taskRunner = taskRunner;
        taskQueue = new CompositeHandler(8);
        this.executor = executor;
        // close requires this count to still be positive before it queues its CloseTask.
        taskRunner.refCount.incrementAndGet();
        taskRunner.submitTask(executor, NullResultCallable.INSTANCE, (CancellationToken)
                taskQueue.value).addOnFailureListener(ModelRegistrar.defaultInstance);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public synchronized void close() {
        // getAndSet lets only the first call proceed, so a manual close followed by ON_DESTROY
        // queues a single CloseTask.
        if (closed.getAndSet(true)) {return;}
        taskQueue.clearCallback();
        MapSessionHelper.checkState(taskRunner.refCount.get() > 0);
        LocationResultListener completionSource = new LocationResultListener();
        CloseTask closeTask = new CloseTask(taskRunner, 24, completionSource);
        taskRunner.queue.submit(closeTask, executor);
    }
}
