/*
 * Combines a list of CallbackFutures into one future whose value is an ArrayList of their results
 * in input order. A listener on each input stores its value by index into a shared array and
 * counts down a shared counter. The listener that reaches zero copies the array into the list and
 * completes the inner SettableFuture, to which every CallbackFuture method delegates.
 */
package app.async;

import app.concurrent.CallbackFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Completes once every future of the list is done, with their results in list order. With
 * allMustSucceed false a failed or cancelled input gives null in its place (successful-as-list);
 * with it true the first failure fails this future.
 */
public final class ListFuture implements CallbackFuture {
    private final SettableFuture result = new SettableFuture();

    public ListFuture(List futures, boolean allMustSucceed, Executor executor) {
        final int size = futures.size();
        final Object[] values = new Object[size];
        // An empty list completes at once with an empty list, since no listener would ever run to
        // do it.
        if (size == 0) {
            result.set(new ArrayList());
            return;
        }
        // Counts the inputs not yet reported. With three inputs it goes 3, 2, 1, 0, and only the
        // listener that reaches 0 builds the list, whatever order the inputs finish in.
        final AtomicInteger remaining = new AtomicInteger(size);
        for (int i = 0; i < size; i++) {
            final int index = i;
            final CallbackFuture future = (CallbackFuture) futures.get(i);
            future.addListener(() -> {
                try {
                    values[index] = future.get();
                } catch (Exception e) {
                    if (allMustSucceed) {
                        // Unwraps the ExecutionException so the result fails with the input's own
                        // cause. The counter is left untouched here, so no list is set afterwards.
                        result.setException(e instanceof ExecutionException && e.getCause() != null ? e.getCause() : e);
                        return;
                    }
                    values[index] = null;
                }
                if (remaining.decrementAndGet() == 0) {
                    ArrayList list = new ArrayList();
                    for (Object value : values) {
                        list.add(value);
                    }
                    result.set(list);
                }
            }, executor);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        result.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return result.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return result.isCancelled();
    }

    @Override
    public boolean isDone() {
        return result.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return result.get(timeout, unit);
    }
}
