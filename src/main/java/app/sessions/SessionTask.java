/*
 * Bundles many single-argument behaviours behind one function object: the kind set at construction
 * picks a branch of invoke, and the receiver bound at construction supplies that branch's context
 * object. The branches cover several areas: moving focus into, within and out of an embedded
 * Android view; making scheduled executors; migrating session folders by reading and writing
 * marker files; filtering attachment samples; turning key events into text edits; and preparing
 * and syncing stored sessions. Some branches are meant to be chained: kind 15 yields a (folder,
 * start time) pair that kind 16 consumes, and kind 17 yields a (metadata, files) pair that the
 * default branch syncs. No state is kept between calls except what the bound receiver holds.
 */
package app.sessions;

import android.content.Context;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.anr.RadioCheckListener;
import app.anr.RouteContinuation;
import app.anr.SelectionState;
import app.anr.SessionContinuation;
import app.anr.TextLayoutState;

import app.clips.ui2.DecryptionChecks;
import app.clips.ui2.KeyTypes;
import app.clips.ui2.NodeOwners;

import app.concurrent2.NamedThreadFactory;

import app.di.ServiceLocator;

import app.functions.NullaryFunction;
import app.functions.UnaryFunction;

import app.lambda.DetectionInfo;
import app.lambda.SessionSnapshot;
import app.lambda.SnapshotSessionMigrator;
import app.lambda.ValidatedSessionMigrator;

import app.lambda2.HoverTouchView;

import app.sessions3.SessionFiles;
import app.sessions3.SessionFilesLookup;
import app.sessions3.SessionMetadata;
import app.sessions3.SessionReplayTask;
import app.sessions3.SessionSource;
import app.sessions3.SyncRequestBuilder;

import app.telemetry.Report;
import app.telemetry.ThreadSample;

import app.util.CloseableUtils;
import app.util.ErrorLogger;
import app.util.FileRenamer;
import app.util.ResultHelper;
import app.util.ResultReporter;
import app.util.SessionMarkers;
import app.util.SessionStateExport;

import async.FailureHandler;

import callbacks.SyncCallback;

import collections.ArrayConversions;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import config.TrmConfig;

import lang.Pair;
import kotlin.Result.Failure;
import kotlin.Unit;

import diagnostics.CrashFileFilter;

import editing.Priority;
import editing.SingleItemViewHolder;

import events.EventBus;
import events.SessionMigratedEvent;

import filters.SessionFilter;

import focus.FocusDirection;
import focus.FocusInterop;
import focus.FocusOwner;
import focus.FocusRequester;

import geometry.Bounds;

import graphics.RectConversions;

import input.CommitTextCommand;
import input.ObserverWrapper;

import interop.CouponCountdownTimer;
import interop.FocusUtils;

import keys.KeyEventWrapper;
import keys.KeyEvents;

import lambdas.EditCommandAction;

import limits.LimitsConfig;
import limits.LimitsStore;

import migration.MigratedSession;
import migration.MigratedSessionFactory;

import network.Request;
import network.ScreenshotConstants;

import reflect.Property;

import richtext.StyledText;
import richtext.TextRanges;

import runtime.BooleanHolder;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import state.ObserverSet;

import strings.StringBuilders;

import text.StringUtils;
import text.SuffixUtils;

/**
 * A function object whose behaviour is fixed by kind. The receiver passed to the constructor is
 * read as this.receiver inside invoke and cast to the type that the chosen branch expects.
 */
public final class SessionTask extends LambdaBase implements UnaryFunction {
    /**
     * Branch selector for invoke: values 0 to 17 each have their own case, and any other value
     * runs the default session-sync branch.
     */
    public final int kind;

    /**
     * Passes arity, flags, owner, receiver, name and signature to LambdaBase in that argument
     * order, then keeps kind for dispatch.
     */
    public SessionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Casts obj, and for most kinds the bound receiver, to the types the selected branch needs, so
     * a mismatched kind and receiver fails with a ClassCastException. Branches that act only by
     * side effect return Unit.INSTANCE, and boolean branches return the boxed value of z or valid.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Shared result flag for the boolean branches 13 and 14; it stays false unless a branch
        // sets it.
        boolean z = false;
        Object bound = this.receiver;
        switch (kind) {
            case 0: {
                int direction = ((FocusDirection) obj).value;
                CouponCountdownTimer node = (CouponCountdownTimer) bound;
                View view = FocusUtils.getEmbeddedView(node);
                FocusRequester result;
                // Entering the embedded view: when it already is focused or holds a focused
                // descendant, nothing is requested and DEFAULT lets focus proceed.
                if (!view.isFocused() && !view.hasFocus()) {
                    FocusOwner focusOwner = ((HoverTouchView) NodeOwners.requireOwner(node)).getFocusOwner();
                    View hostView = (View) NodeOwners.requireOwner(node);
                    // Asks the embedded view to take focus in the matching Android direction,
                    // starting from the rectangle that currently has focus. Success gives DEFAULT
                    // and refusal gives CANCEL, so a view that refuses focus blocks the move.
                    result = FocusInterop.requestFocus(view, FocusInterop.toAndroidDirection(direction),
                            FocusUtils.getCurrentFocusRect(focusOwner, hostView, view)) ? FocusRequester.DEFAULT : FocusRequester.CANCEL;
                } else {
                    result = FocusRequester.DEFAULT;
                }
                return result;
            }
            case 1: {
                int direction = ((FocusDirection) obj).value;
                CouponCountdownTimer node = (CouponCountdownTimer) bound;
                View view = FocusUtils.getEmbeddedView(node);
                // Leaving the embedded view only matters while focus is inside it; otherwise
                // DEFAULT lets the focus system continue.
                if (!view.hasFocus()) {
                    return FocusRequester.DEFAULT;
                }
                FocusOwner focusOwner = ((HoverTouchView) NodeOwners.requireOwner(node)).getFocusOwner();
                View hostView = (View) NodeOwners.requireOwner(node);
                // A plain View has no children to move between, so focus is handed back to the
                // host view, and a host that refuses focus is treated as an error.
                if (!(view instanceof ViewGroup)) {
                    if (hostView.requestFocus()) {
                        return FocusRequester.DEFAULT;
                    }
                    throw new IllegalStateException("host view did not take focus");
                }
                Rect rect = FocusUtils.getCurrentFocusRect(focusOwner, hostView, view);
                Integer androidDirection = FocusInterop.toAndroidDirection(direction);
                // Falls back to searching downwards when the direction has no Android equivalent.
                int intValue = androidDirection != null ? androidDirection : 130;
                FocusFinder focusFinder = FocusFinder.getInstance();
                View focusedChild = node.focusedChild;
                // Searches from the child that last held focus when one is recorded, and otherwise
                // from the current focus rectangle. Both searches cast the host to ViewGroup, so
                // the host must be one.
                View nextFocus = focusedChild != null
                        ? focusFinder.findNextFocus((ViewGroup) hostView, focusedChild, intValue)
                        : focusFinder.findNextFocusFromRect((ViewGroup) hostView, rect, intValue);
                // A next target still inside the embedded view keeps focus there, and CANCEL stops
                // the outer focus system from also moving. Any other result means focus is
                // leaving, so the host takes it.
                if (nextFocus != null && FocusUtils.isDescendant(view, nextFocus)) {
                    nextFocus.requestFocus(intValue, rect);
                    return FocusRequester.CANCEL;
                }
                if (hostView.requestFocus()) {
                    return FocusRequester.DEFAULT;
                }
                throw new IllegalStateException("host view did not take focus");
            }
            case 2: {
                String threadName = (String) obj;
                // The located instance is not used further in this branch.
                ServiceLocator locator = ServiceLocator.instance;
                // Each call builds a new single-thread scheduled executor named through the
                // factory; nothing here shuts it down.
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(threadName));
                return service;
            }
            case 3: {
                File sessionDir = (File) obj;
                ValidatedSessionMigrator migrator = (ValidatedSessionMigrator) bound;
                Object result;
                try {
                    // Migration of a folder that carries a validated marker. Without that marker,
                    // any detection marker is consumed with the -bl suffix and null is returned,
                    // so no session is created.
                    File validatedFile = SessionMarkers.findValidatedFile(sessionDir);
                    if (validatedFile == null) {
                        File detectionFile = SessionMarkers.findDetectionFile(sessionDir);
                        if (detectionFile != null) {
                            SessionMarkers.consumeMarker(detectionFile, "-bl");
                        }
                        return null;
                    }
                    String name = validatedFile.getName();
                    // Start time comes from the marker file's name: "12345-vld" becomes 12345. A
                    // name that does not parse throws NumberFormatException, which the catch below
                    // turns into a null result with no markers changed.
                    long startTime = Long.parseLong(SuffixUtils.removeSuffix(name, "-vld"));
                    Report report = ValidatedSessionMigrator.readReport(sessionDir);
                    if (report != null) {
                        // Only a report that lacks a detection gets one filled in, taken from the
                        // separately stored detection info; an existing detection is never
                        // overwritten.
                        Report pending = report.detection != null ? null : report;
                        if (pending != null) {
                            DetectionInfo detectionInfo = ValidatedSessionMigrator.readDetection(sessionDir);
                            pending.detection = detectionInfo != null ? detectionInfo.detection : null;
                        }
                    }
                    SessionStateExport.prepare(report);
                    SessionStateExport.trim(report, 64);
                    // A file is exported only when a report exists; otherwise the migrated session
                    // is created with a null exported file.
                    File exportedFile = report != null ? SessionStateExport.export(report, migrator.exportDir, 64) : null;
                    ResultReporter.log("Trm Migrator-> Migrating " + validatedFile.getAbsolutePath());
                    Context context = migrator.context;
                    String sessionName = sessionDir.getName();
                    MigratedSession session = MigratedSessionFactory.create(context, startTime, sessionName, report, exportedFile);
                    result = session;
                    Context storeContext = migrator.context;
                    // Saving needs a context, but the event post and marker updates below still
                    // run when the context is null.
                    if (storeContext != null) {
                        migrator.store.save(storeContext, session);
                    }
                    EventBus.INSTANCE.post(new SessionMigratedEvent(session.id));
                    // The order matters: the validated marker is consumed and the -mig marker
                    // added only after the session is built, saved and announced, so a failure
                    // earlier leaves the folder eligible for a later attempt.
                    SessionMarkers.consumeMarker(validatedFile, "-vld");
                    SessionMarkers.addMarker(sessionDir, "-mig");
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                // Any exception caught above becomes a Failure value, which this line maps to
                // null, so callers see a failed migration as a null session.
                return (MigratedSession) (result instanceof Failure ? null : result);
            }
            case 4: {
                File sessionDir = (File) obj;
                SnapshotSessionMigrator migrator = (SnapshotSessionMigrator) bound;
                try {
                    // Decides whether a folder with a snapshot should be validated (-vld) or
                    // marked migrated (-mig). A folder with no snapshot is left untouched.
                    SessionSnapshot snapshot = SnapshotSessionMigrator.readSnapshot(sessionDir);
                    if (snapshot != null) {
                        File ndkDir = new File(StringBuilders.concat(new StringBuilder().append(sessionDir.getAbsolutePath()),
                                File.separator, "ndk"));
                        if (!ndkDir.exists()) {
                            ndkDir = null;
                        }
                        String[] ndkFiles;
                        Collection collection;
                        // A missing ndk folder, or one that cannot be listed, counts as empty.
                        // Native presence therefore rests on that listing or on the snapshot's
                        // hasNativeData flag.
                        if (ndkDir != null && (ndkFiles = ndkDir.list()) != null) {
                            collection = ArrayConversions.toList(ndkFiles);
                        } else {
                            collection = EmptyList.INSTANCE;
                        }
                        // hasNative is 0 only when the ndk listing is empty and the snapshot
                        // reports no native data; either source alone makes it 1.
                        int hasNative = collection.isEmpty() && !snapshot.hasNativeData ? 0 : 1;
                        // ORs every termination flag together. An empty flag list throws here, and
                        // the catch below swallows it, so such a folder gets no marker and Unit is
                        // still returned.
                        Iterator iterator = snapshot.terminationFlags.iterator();
                        if (!iterator.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        Object anyFlag = iterator.next();
                        while (iterator.hasNext()) {
                            boolean flag = (Boolean) iterator.next();
                            anyFlag = (Boolean) anyFlag || flag;
                        }
                        boolean anyTermination = (Boolean) anyFlag;
                        // Eligible means no native data, and neither the snapshot's terminated
                        // flag nor any termination flag is set.
                        int notTerminated = !snapshot.terminated && !anyTermination ? 1 : 0;
                        if (hasNative == 0 && notTerminated != 0) {
                            ResultReporter.log("Trm Migrator-> Snapshot " + snapshot + " for session " + sessionDir.getName()
                                    + " is eligible for validation");
                            Number referenceTime = migrator.referenceTime;
                            Unit validated;
                            if (referenceTime != null) {
                                long reference = referenceTime.longValue();
                                TrmConfig config = migrator.config;
                                // Validation needs a reference time and an age in the range above
                                // 0 up to the configured limit. Example: reference 10000 and start
                                // 4000 give age 6000; with a limit of 5000 the session falls
                                // outside the window and gets -mig.
                                long age = reference - snapshot.startTime;
                                boolean withinWindow;
                                if (age > 0L) {
                                    LimitsStore limits = (LimitsStore) (LimitsConfig) config.limits;
                                    Property property = LimitsStore.PROPERTIES[1];
                                    // The limit is read through the delegate for
                                    // LimitsStore.PROPERTIES[1] and compared as a long, inclusive
                                    // of the limit itself.
                                    if (age <= ((Number) limits.delegate.getValue(property, limits)).longValue()) {
                                        withinWindow = true;
                                    } else {
                                        withinWindow = false;
                                    }
                                } else {
                                    withinWindow = false;
                                }
                                Boolean boxed = withinWindow;
                                // Non-null only when withinWindow is true, so exactly the
                                // in-window case adds -vld and leaves validated non-null.
                                if ((!withinWindow ? null : boxed) != null) {
                                    SessionMarkers.addMarker(sessionDir, "-vld");
                                    ResultReporter.log("Trm Migrator-> Validated session " + sessionDir.getName());
                                    validated = unit;
                                } else {
                                    validated = null;
                                }
                            } else {
                                validated = null;
                            }
                            // Missing reference time and out-of-window ages both end here, so an
                            // eligible session is always given one of the two markers.
                            if (validated == null) {
                                SessionMarkers.addMarker(sessionDir, "-mig");
                            }
                        } else {
                            SessionMarkers.addMarker(sessionDir, "-mig");
                            ResultReporter.log("Trm Migrator-> Snapshot " + snapshot + " for session " + sessionDir.getName()
                                    + " is not eligible for validation");
                        }
                    }
                } catch (Throwable e) {
                    // The failure value is built and then dropped: errors in this branch are not
                    // reported to the caller, and Unit is returned either way.
                    ResultHelper.createFailure(e);
                }
                return unit;
            }
            case 5: {
                File sessionDir = (File) obj;
                SnapshotSessionMigrator migrator = (SnapshotSessionMigrator) bound;
                Object result;
                try {
                    // Migrates a validated folder whose start time comes from a serialized
                    // snapshot stored in the validated marker file, not from the file's name.
                    File validatedFile = SessionMarkers.findValidatedFile(sessionDir);
                    if (validatedFile == null) {
                        return null;
                    }
                    Object readResult;
                    try {
                        FileInputStream fileStream = new FileInputStream(validatedFile);
                        ObjectInputStream stream;
                        try {
                            stream = new ObjectInputStream(fileStream);
                        } catch (Throwable e) {
                            CloseableUtils.closeFinally(fileStream, e);
                            throw e;
                        }
                        try {
                            Object read = stream.readObject();
                            // Content that deserializes to anything other than a SessionSnapshot
                            // yields null rather than an error.
                            readResult = (SessionSnapshot) (!(read instanceof SessionSnapshot) ? null : read);
                        } catch (Throwable e) {
                            CloseableUtils.closeFinally(stream, e);
                            throw e;
                        }
                        CloseableUtils.closeFinally(stream, null);
                    } catch (Throwable e) {
                        readResult = ResultHelper.createFailure(e);
                    }
                    // Read failures are logged with this message and replaced by null, which ends
                    // the branch with no session and no marker change.
                    SessionSnapshot snapshot = (SessionSnapshot) ResultReporter.getOrDefault(readResult, null, "Error while reading serialized file.");
                    if (snapshot == null) {
                        return null;
                    }
                    long startTime = snapshot.startTime;
                    Report report = SnapshotSessionMigrator.readReport(sessionDir);
                    if (report != null) {
                        Report pending = report.detection != null ? null : report;
                        if (pending != null) {
                            // The detection is taken from the snapshot that readSnapshot loads
                            // from the folder, and only when the report lacks one.
                            SessionSnapshot detectionSnapshot = SnapshotSessionMigrator.readSnapshot(sessionDir);
                            pending.detection = detectionSnapshot != null ? detectionSnapshot.detection : null;
                        }
                    }
                    SessionStateExport.prepare(report);
                    SessionStateExport.trim(report, 64);
                    File exportedFile = report != null ? SessionStateExport.export(report, migrator.exportDir, 64) : null;
                    Context context = migrator.context;
                    String name = sessionDir.getName();
                    MigratedSession session = MigratedSessionFactory.create(context, startTime, name, report, exportedFile);
                    result = session;
                    Context storeContext = migrator.context;
                    if (storeContext != null) {
                        migrator.store.save(storeContext, session);
                    }
                    EventBus.INSTANCE.post(new SessionMigratedEvent(session.id));
                    // Only the -mig marker is added here; the validated file is left as is.
                    SessionMarkers.addMarker(sessionDir, "-mig");
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                return (MigratedSession) (result instanceof Failure ? null : result);
            }
            case 6: {
                String path = (String) obj;
                // Escapes a path: each backslash becomes \/\ and each comma becomes \,.
                // Backslashes are replaced first so the backslashes added for commas are not
                // escaped again. Example: a\b,c becomes a\/\b\,c.
                return StringUtils.replace(StringUtils.replace(path, "\\", "\\/\\"), ",", "\\,");
            }
            case 7: {
                ThreadSample threadSample = (ThreadSample) obj;
                boolean valid;
                // Keeps a sample only when its decryption check passes; rejected samples are
                // logged with their type.
                if (DecryptionChecks.isDecrypted(threadSample)) {
                    valid = true;
                } else {
                    ErrorLogger.log("IBG-CR", String.format("Skipping Attachment file of type %s because it was not decrypted successfully.",
                            Arrays.copyOf(new Object[]{threadSample.type}, 1)));
                    valid = false;
                }
                return valid;
            }
            case 8: {
                ThreadSample threadSample = (ThreadSample) obj;
                String localPath = threadSample.localPath;
                boolean valid;
                // Keeps a sample only when its local path is set, the file exists and it holds at
                // least one byte. A missing path, a missing file and an empty file all log the
                // same message and yield false.
                if (localPath != null) {
                    File file = new File(localPath);
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null && (file.length() > 0L ? file : null) != null) {
                        valid = true;
                    } else {
                        ErrorLogger.log("IBG-CR", String.format("Skipping attachment file of type %s because it's either not found or empty.",
                                Arrays.copyOf(new Object[]{threadSample.type}, 1)));
                        valid = false;
                    }
                } else {
                    ErrorLogger.log("IBG-CR", String.format("Skipping attachment file of type %s because it's either not found or empty.",
                            Arrays.copyOf(new Object[]{threadSample.type}, 1)));
                    valid = false;
                }
                return valid;
            }
            case 9:
                ((FailureHandler) bound).onFailure((Throwable) obj);
                return unit;
            case 10: {
                String threadName = (String) obj;
                // Same as kind 2: a new named single-thread scheduled executor on every call.
                ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(threadName));
                return service;
            }
            case 11: {
                String path = (String) obj;
                // Same escaping as kind 6: backslashes become \/\ first, then commas become \,.
                return StringUtils.replace(StringUtils.replace(path, "\\", "\\/\\"), ",", "\\,");
            }
            case 12: {
                NullaryFunction listener = (NullaryFunction) obj;
                ObserverSet layoutListeners = ((HoverTouchView) bound).layoutListeners;
                // Registers a layout listener at most once, so repeated calls with the same
                // listener do not make it fire more than once.
                if (!layoutListeners.contains(listener)) {
                    layoutListeners.add(listener);
                }
                return unit;
            }
            case 13: {
                int direction = ((FocusDirection) obj).value;
                HoverTouchView hoverTouchView = (HoverTouchView) bound;
                // Directions 7 and 8 are not searched and return false. Any other direction
                // without an Android equivalent is an error.
                if (!FocusDirection.isSame(direction, 7) && !FocusDirection.isSame(direction, 8)) {
                    Number androidDirection = FocusInterop.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int intValue = androidDirection.intValue();
                    Bounds focusedBounds = hoverTouchView.getFocusedBounds();
                    Rect rect = focusedBounds != null ? RectConversions.toAndroidRect(focusedBounds) : null;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    // With no known focused bounds, the search starts from the view that currently
                    // holds focus; otherwise it starts from those bounds converted to an Android
                    // rectangle.
                    View nextFocus = rect == null
                            ? focusFinder.findNextFocus(hoverTouchView, hoverTouchView.findFocus(), intValue)
                            : focusFinder.findNextFocusFromRect(hoverTouchView, rect, intValue);
                    if (nextFocus != null) {
                        // The result is whether the found view accepted focus, and it stays false
                        // when no next view exists.
                        z = FocusInterop.requestFocus(nextFocus, intValue, rect);
                    }
                }
                return z;
            }
            case 14: {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeEvent;
                RadioCheckListener radioCheckListener = (RadioCheckListener) bound;
                CommitTextCommand command;
                // Only key-down events producing a printable character can become a commit; key-up
                // events and control characters fall through to the key-mapping path below.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    RouteContinuation deadKeys = radioCheckListener.deadCharState;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The high bit marks a combining accent. After stripping it, the accent is
                    // stored and no text is committed yet; the event then goes on to the
                    // key-mapping check.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // A dead key: remember its accent and wait for the next character.
                        deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pending = deadKeys.pendingDeadChar;
                        if (pending != null) {
                            deadKeys.pendingDeadChar = null;
                            // Combines the stored accent with this character. A result of 0 means
                            // the pair has no combined form, so the plain character is committed
                            // and the accent is dropped. The accent is cleared in both cases.
                            int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                            codePoint = deadChar;
                            if (deadChar == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        command = new CommitTextCommand(new StringBuilder().appendCodePoint(codePoint).toString(), 1);
                    } else {
                        command = null;
                    }
                } else {
                    command = null;
                }
                SingleItemViewHolder singleItemViewHolder = radioCheckListener.editState;
                boolean editable = radioCheckListener.editable;
                // A character on a non-editable field is not applied and returns false, so the
                // event is left unconsumed.
                if (command != null) {
                    if (editable) {
                        radioCheckListener.applyCommands(CollectionUtils.listOf(command));
                        // Clearing the pending state after committing stops a stale pending value
                        // from being applied on top of the typed text.
                        singleItemViewHolder.pending = null;
                        z = true;
                    } else {
                        z = false;
                    }
                } else if (KeyTypes.matches(KeyEvents.getType(keyEvent), 2)) {
                    SessionContinuation mapped = radioCheckListener.keyMapping.map(keyEvent);
                    // A mapped command runs when it does not change text, or when the field is
                    // editable, so cursor moves still work on read-only fields.
                    if (mapped != null && (!mapped.getEditsText() || editable)) {
                        BooleanHolder consumed = new BooleanHolder();
                        // Consumption starts as true, and the action may clear it to pass the
                        // event on.
                        consumed.value = true;
                        EditCommandAction action = new EditCommandAction(mapped, radioCheckListener, consumed, 15);
                        TextLayoutState layout = radioCheckListener.layoutProvider.getLayout();
                        ObserverWrapper value;
                        Priority priority = new Priority(value = radioCheckListener.value, radioCheckListener.offsetMapping, layout, singleItemViewHolder);
                        // The buffer's text is read before the action runs. Afterwards, a copy of
                        // the value goes to onValueChange only when the selection or that text
                        // differs from the current value, which avoids no-op updates.
                        StyledText text = priority.text;
                        action.run(priority);
                        if (!TextRanges.same(priority.selection, value.selection) || !Intrinsics.areEqual(text, value.text)) {
                            ObserverWrapper newValue = ObserverWrapper.copy(value, text, priority.selection, 4);
                            radioCheckListener.onValueChange.accept(newValue);
                        }
                        SelectionState selectionState = radioCheckListener.selectionState;
                        if (selectionState != null) {
                            // Any mapped command flags the selection state as dirty, even when the
                            // value was not replaced.
                            selectionState.dirty = true;
                        }
                        z = consumed.value;
                    }
                }
                return z;
            }
            case 15: {
                File sessionDir = (File) obj;
                Object result;
                try {
                    // Reads the start time from the name of the first file the filter accepts,
                    // after stripping -sst: "12345-sst" gives 12345, and an unparseable name gives
                    // null. File.listFiles gives no order guarantee, so the pick among several
                    // matches is not fixed.
                    File[] files = sessionDir.listFiles(new CrashFileFilter(0));
                    File startFile = files != null && files.length != 0 ? files[0] : null;
                    String name;
                    Long startTime;
                    if (startFile != null && (name = startFile.getName()) != null) {
                        startTime = StringUtils.toLongOrNull(SuffixUtils.removeSuffix(name, "-sst"));
                    } else {
                        startTime = null;
                    }
                    result = new Pair(sessionDir, startTime);
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                // Any exception is logged and replaced by the pair of the folder and a null start
                // time, so kind 16 still gets a pair to act on.
                return (Pair) ResultReporter.getOrDefault(result, new Pair(sessionDir, null), "ANRs-V2 -> Couldn't extract session start time");
            }
            case 16: {
                Pair pair = (Pair) obj;
                Object result;
                try {
                    File sessionDir = (File) pair.first;
                    // Folders with a known start time need no action; only timeless folders are
                    // marked here.
                    if ((Long) pair.second != null) {
                        return unit;
                    }
                    File[] files = sessionDir.listFiles(new CrashFileFilter(6));
                    File traceDir = files != null && files.length != 0 ? files[0] : null;
                    File[] traceFiles;
                    File traceFile;
                    // Looks for the first matching folder, then the first matching file inside it.
                    // If any level is missing or empty, nothing is renamed.
                    if (traceDir != null && (traceFiles = traceDir.listFiles(new CrashFileFilter(4))) != null && traceFiles.length != 0) {
                        traceFile = traceFiles[0];
                    } else {
                        traceFile = null;
                    }
                    if (traceFile != null) {
                        // Renaming the trace file to trace-mig.txt acts as the migrated mark, and
                        // the log line below is written even when no trace file was found.
                        FileRenamer.rename(traceFile, "trace-mig.txt");
                    }
                    ResultReporter.log("ANRs-V2 -> Session " + sessionDir.getName() + " marked as migrated (no start time available)");
                    result = unit;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                // Reports the outcome, so an exception from the listing or the rename is logged
                // with this message and not thrown.
                ResultReporter.report(result, "ANRs-V2 -> Couldn't mark timeless session as migrated", false);
                return unit;
            }
            case 17: {
                SessionMetadata sessionMetadata = (SessionMetadata) obj;
                SessionReplayTask task = (SessionReplayTask) bound;
                Object result;
                try {
                    // Looks up the session's files on the task's files executor and blocks until
                    // the lookup finishes, so this branch must not run on that same single
                    // executor.
                    SessionFiles sessionFiles = (SessionFiles) task.filesExecutor.submit(new SessionFilesLookup(sessionMetadata.uuid, 2)).get();
                    if (sessionFiles != null) {
                        // A session is kept only when its logs file or its screenshots folder
                        // exists; otherwise it is removed and null is returned, which drops it
                        // from the chain.
                        if (!sessionFiles.getCpLogsFile().exists() && !sessionFiles.getScreenshotsDir().exists()) {
                            sessionFiles = null;
                        }
                        if (sessionFiles != null) {
                            result = new Pair(sessionMetadata, sessionFiles);
                        } else {
                            task.removeSession(sessionMetadata);
                            result = null;
                        }
                    } else {
                        task.removeSession(sessionMetadata);
                        result = null;
                    }
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                // Exceptions, including a failed or interrupted lookup, give null without removing
                // the session.
                return (Pair) (result instanceof Failure ? null : result);
            }
            default: {
                Pair pair = (Pair) obj;
                SessionReplayTask task = (SessionReplayTask) bound;
                SessionFilter sessionFilters = task.sessionFilters;
                Object first = pair.first;
                // Skipped sessions and any status other than READY_FOR_SYNC are left alone and
                // return Unit.
                if (!sessionFilters.shouldSkip(first)) {
                    SessionMetadata sessionMetadata = (SessionMetadata) first;
                    SessionFiles sessionFiles = (SessionFiles) pair.second;
                    if (sessionMetadata.status.equals("READY_FOR_SYNC")) {
                        // With no logs file there is nothing to upload, so the session moves on to
                        // screenshot sync. The transition is applied to the migrations cache and
                        // to the metadata object.
                        if (!sessionFiles.getCpLogsFile().exists()) {
                            String sessionId = sessionMetadata.uuid;
                            task.migrationsCache.tryTransition(sessionId, "READY_FOR_SCREENSHOTS_SYNC");
                            sessionMetadata.status = "READY_FOR_SCREENSHOTS_SYNC";
                            File logsFile = sessionFiles.getCpLogsFile();
                            if (!logsFile.exists()) {
                                logsFile = null;
                            }
                            if (logsFile != null) {
                                logsFile.delete();
                            }
                        } else {
                            // Otherwise the logs are uploaded to the session-logs endpoint; the
                            // callback gets the metadata, task and files to handle the response.
                            SyncCallback callback = new SyncCallback(sessionMetadata, task, sessionFiles, 17);
                            SessionSource source = SessionSource.LOGS;
                            String endpoint = ScreenshotConstants.sessionLogsUrl;
                            Request request = SyncRequestBuilder.build(pair, source, endpoint);
                            // The request is sent only when the builder returns one, and it runs
                            // on the current thread.
                            if (request != null) {
                                task.networkManager.doRequestOnSameThread(2, request, callback);
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
