/*
 * Packs one receiver, one argument and one long value into a task whose meaning depends on the
 * interface method called. The methods count dropped log events in SQLite, queue an event update
 * at clock time plus value, record a log event, bound a future with a timeout, and write or read a
 * long preference. Each method casts receiver and argument to the types it needs, so the fields
 * must match that method or the cast throws ClassCastException. Only run reads kind.
 */
package app.async;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.runner.TaskRunner;

import app.task2.ResultTask;

import app.tasks.MainHandlerExecutor;

import app.util.ViewBinder;

import app.callback2.ChangeListener;
import app.callback2.ValueSupplier;

import app.concurrent.CallbackFuture;

import logging.LogEvent;

import kotlin.jvm.internal.Intrinsics;

import completer.AsyncCallable;
import completer.TaskCompletionSource;

import workers.Worker;

import persistence.Dispatchable;
import persistence.EventModule;
import persistence.TimestampUpdate;

import cursors.CursorReader;

import codes.ReasonCode;

import components.ComponentHolder;

import model.Event;

import prefs.EditorWrapper;
import prefs.PreferenceStore;

import storage.Database;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimedDispatchTask implements AsyncCallable, Worker, Dispatchable, ChangeListener, ResultTask {
    public final int kind;
    public final Object receiver;
    public final long value;
    public final Object argument;

    /**
     * Parameters come in the order receiver, argument, value, kind, so value is passed third
     * although it is declared before argument.
     */
    public TimedDispatchTask(Object obj, Object obj2, long j, int i) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
        this.value = j;
    }

    @Override // app.task2.ResultTask
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String[] selectionArgs = new String[2];
        ReasonCode reasonCode = (ReasonCode) this.argument;
        String reasonNumber = Integer.toString(reasonCode.getNumber());
        String logSource = (String) this.receiver;
        selectionArgs[0] = logSource;
        selectionArgs[1] = reasonNumber;
        // Checks for a row with this source and reason. The reader's result is cast to Boolean, so
        // it must yield one.
        boolean exists = (Boolean) EventModule.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs), new CursorReader(9));
        long j = this.value;
        // A missing row is inserted with its count set to value; an existing row is raised by
        // value. Adding 3 dropped events to a stored 5 leaves 8.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reasonCode.getNumber()));
            contentValues.put("events_dropped_count", Long.valueOf(j));
            database.insert("log_event_dropped", null, contentValues);
            return null;
        }
        // Only the long is joined into the SQL text; the source and the reason stay bound
        // parameters.
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + j + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonCode.getNumber())});
        return null;
    }

    @Override // persistence.Dispatchable
    public Object enqueueEvent() {
        ComponentHolder componentHolder = (ComponentHolder) this.receiver;
        // The update time is the current clock time offset by value: a clock of 1,000 plus a value
        // of 500 gives 1,500.
        long time = componentHolder.clock.getTime() + this.value;
        EventModule eventModule = (EventModule) componentHolder.store;
        Event event = (Event) this.argument;
        eventModule.getClass();
        eventModule.execute(new TimestampUpdate(time, event));
        return null;
    }

    @Override // app.callback2.ChangeListener
    public void onChange(ValueSupplier supplier) {
        ((Database) supplier.get()).record((String) this.receiver, this.value, (LogEvent) this.argument);
    }

    @Override // completer.AsyncCallable
    public Object propagate(TaskCompletionSource taskCompletionSource) {
        FutureUtils.addCallbackToTask(true, (CallbackFuture) this.receiver, taskCompletionSource, ViewBinder.getFirstInstance());
        // Only an unfinished receiver gets a TimeoutTask scheduled value milliseconds ahead. The
        // TaskRunner(20) listener receives that ScheduledFuture when the receiver finishes.
        if (!((CallbackFuture) this.receiver).isDone()) {
            ScheduledFuture schedule = ((MainHandlerExecutor) this.argument).schedule(new TimeoutTask(taskCompletionSource, (CallbackFuture) this.receiver, this.value), this.value, TimeUnit.MILLISECONDS);
            ((CallbackFuture) this.receiver).addListener(new TaskRunner(20, schedule), ViewBinder.getFirstInstance());
        }
        return "TimeoutFuture[" + this.receiver + "]";
    }

    @Override // workers.Worker
    public Object run() {
        // Kind 4 stores value under the argument key and returns the wrapper. Any other kind reads
        // that key, with value as the default.
        switch (this.kind) {
            case 4:
                EditorWrapper editorWrapper = (EditorWrapper) this.receiver;
                Intrinsics.checkNotNullParameter(editorWrapper, "this$0");
                editorWrapper.editor.putLong((String) this.argument, this.value);
                return editorWrapper;
            default:
                PreferenceStore preferenceStore = (PreferenceStore) this.receiver;
                Intrinsics.checkNotNullParameter(preferenceStore, "this$0");
                return Long.valueOf(preferenceStore.preferences.getLong((String) this.argument, this.value));
        }
    }

    /**
     * Fixes kind at 3 and fills the fields that onChange reads: the source name, the value and the
     * log event.
     */
    public TimedDispatchTask(String str, long j, LogEvent logEvent) {
        this.kind = 3;
        this.receiver = str;
        this.value = j;
        this.argument = logEvent;
    }
}
