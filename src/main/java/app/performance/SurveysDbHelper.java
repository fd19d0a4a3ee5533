/*
 * Gathers unrelated helpers in one class that implements many callback and factory interfaces,
 * with variant picking behavior where a method branches on it. Database work adds a
 * threads_details column to crashes_table and reads the surveys ready to send; static helpers
 * build typefaces and serialize protocol lists. The timeout queue lives in static AsyncTimeout
 * state: insertIntoWatchdogQueue links a node in due-time order and signals the condition when it
 * becomes first, while takeNext waits on that condition and unlinks due nodes, so both need
 * AsyncTimeout.lock held. Built with the two-argument constructor, an instance walks fragment
 * trees for Glide request managers.
 */
package app.performance;

import kotlin.jvm.internal.Intrinsics;

import app.wrapper.AppContextProvider;

import encoding.IntEncoding;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import app.task2.ResultTask;

import reports.ActionClickListener2;

import runnables.SurveyStore;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import extractor.ActivityResultHandler;
import extractor.StoreLocatorLambda;
import extractor.TrackOutput;

import streams.AsyncTimeout;
import okio.Buffer;

import menu.StoreAdapter;
import menu.DataLoadCoroutine;

import dynamite.ConditionalPropertyParcel;
import dynamite.ModuleVersions;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import media.MapDelegate;
import media.MediaInitializer;

import fonts.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import fonts.TypefaceFactory;

import app.util.FileOperations;
import app.util.ErrorLogger;

import fragments.FragmentManagerCompat;

import listeners.DropdownClickListener;

import okhttp3.Protocol;

import crashes.CrashReporter;
import crashes.CrashDirectories;

import files.StorageDirectories;

import directories.FileWrapper;

import selection.SelectionResult;

import app.ui3.ThemeConfig;

import app.db.manager.DatabaseSession;

import app.db.manager.DatabaseManager;

import response.SurveyStatus;

import diagnostics3.InstabugErrorLogger;

import app.features.TaggedHolder;

import migrations.SchemaMigration;

public final class SurveysDbHelper implements Callback, DropdownClickListener, ActivityResultHandler, ConditionalPropertyParcel, DataLoadCoroutine, MediaInitializer, ResultTask, TypefaceFactory, SchemaMigration, com.bumptech.glide.manager.RequestManagerTreeNode {
    public static SurveysDbHelper instance;
    /**
     * Set once per instance; methods that branch on it read it directly, and the two-argument
     * constructor fixes it at 17.
     */
    public final int variant;

    public SurveysDbHelper(int i) {
        this.variant = i;
    }

    @Override
    public void addThreadsDetailsColumn(SQLiteDatabase database) {
        switch (this.variant) {
            // Variant 4 leaves the schema unchanged; every other variant adds the column, and
            // running that twice on one database throws because SQLite rejects a duplicate column
            // name.
            case 4:
                break;
            default:
                database.execSQL("ALTER TABLE crashes_table ADD COLUMN threads_details TEXT");
                break;
        }
    }

    /**
     * The Retrofit callbacks ignore both outcomes: no response is read and no failure is reported.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
    }

    @Override
    public void onResponse(Call call, Response networkResponse) {
    }

    /**
     * Builds the early crashes task, returning null at the first missing piece: no application
     * context, no storage directory, or a directory FileOperations cannot wrap.
     */
    public ActionClickListener2 createEarlyCrashesTask() {
        int reporterState = CrashReporter.STATE;
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return null;
        }
        int directoriesState = CrashDirectories.STATE;
        File storageDir = StorageDirectories.getDirectory(context);
        if (storageDir == null) {
            return null;
        }
        FileWrapper fileWrapper = FileOperations.wrapDirectory(storageDir);
        if (fileWrapper == null) {
            return null;
        }
        return new ActionClickListener2(fileWrapper, "early_crashes");
    }

    /**
     * Style 0 by FontStyle.matches, normal weight and no family name give Typeface.DEFAULT itself.
     * Otherwise the base is DEFAULT or the named family, and the API 28 Typeface.create applies
     * the weight and italic for style 1: "sans-serif", 700, style 1 gives bold italic sans-serif.
     */
    public static Typeface createTypeface(String str, FontWeight fontWeight, int i) {
        if (FontStyle.matches(i, 0) && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(str == null ? Typeface.DEFAULT : Typeface.create(str, 0), fontWeight.getWeight(), FontStyle.matches(i, 1));
    }

    /**
     * Callers must hold AsyncTimeout.lock, since Condition.signal throws
     * IllegalMonitorStateException without it. The queue is a singly linked list behind a sentinel
     * head, sorted by due time.
     */
    public static void insertIntoWatchdogQueue(AsyncTimeout segment, long timeoutNanos, boolean hasDeadline) {
        AsyncTimeout next;
        ReentrantLock reentrantLock = AsyncTimeout.lock;
        // The first insertion creates the sentinel and starts the watchdog thread as a daemon, so
        // it never keeps the JVM from exiting.
        if (AsyncTimeout.head == null) {
            AsyncTimeout.head = new AsyncTimeout();
            Thread thread = new com.squareup.picasso.WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long nanoTime = System.nanoTime();
        // With both, the earlier wins: a 5 s timeout and a deadline 3 s away give now plus 3 s.
        // With neither, AssertionError is thrown.
        if (timeoutNanos != 0 && hasDeadline) {
            segment.timeoutAt = Math.min(timeoutNanos, segment.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            segment.timeoutAt = timeoutNanos + nanoTime;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            segment.timeoutAt = segment.deadlineNanoTime();
        }
        // Ordering compares offsets from the same nanoTime rather than absolute values, which
        // stays correct if System.nanoTime wraps around.
        long remaining = segment.timeoutAt - nanoTime;
        AsyncTimeout previous = AsyncTimeout.head;
        Intrinsics.checkNotNull(previous);
        while (true) {
            next = previous.next;
            // Stops before the first node due strictly later, so equal due times keep insertion
            // order: inserting 5 s into 2 s, 5 s appends after the existing 5 s.
            if (next == null || remaining < next.timeoutAt - nanoTime) {
                break;
            } else {
                Intrinsics.checkNotNull(next);
                previous = next;
            }
        }
        segment.next = next;
        previous.next = segment;
        // Only a new first node shortens the earliest wait, so only then is the waiter woken.
        if (previous == AsyncTimeout.head) {
            AsyncTimeout.condition.signal();
        }
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Drops HTTP_1_0 and maps the rest, in order and with duplicates kept, to their protocol ids:
     * [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
     */
    public static ArrayList protocolsToStrings(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Iterable<Protocol> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).toString());
        }
        return arrayList2;
    }

    /**
     * Each id is written as one length byte followed by its UTF-8 text, so [HTTP_1_1, HTTP_2]
     * becomes 8, "http/1.1", 2, "h2", twelve bytes in all; readByteArray drains the buffer into
     * the result.
     */
    public static byte[] serializeProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Buffer audioKey = new Buffer();
        Iterator it = protocolsToStrings(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            audioKey.writeByte(str.length());
            audioKey.writeUtf8(str);
        }
        return audioKey.readByteArray();
    }

    /**
     * Must run with AsyncTimeout.lock held, since Condition.await requires it. Null means check
     * again; the head node itself is returned only after the queue stayed empty for a full idle
     * period.
     */
    public static AsyncTimeout takeNext() throws InterruptedException {
        AsyncTimeout head = AsyncTimeout.head;
        Intrinsics.checkNotNull(head);
        AsyncTimeout node = head.next;
        if (node == null) {
            long nanoTime = System.nanoTime();
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            AsyncTimeout headAfterWait = AsyncTimeout.head;
            Intrinsics.checkNotNull(headAfterWait);
            // A node that arrived during the wait, or a wake-up before the idle time passed,
            // returns null so the caller loops instead of treating the queue as idle.
            if (headAfterWait.next != null || System.nanoTime() - nanoTime < AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return AsyncTimeout.head;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            // Waits only until the first node is due; an earlier node inserted meanwhile signals
            // the condition, and returning null makes the caller read the head again.
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeout currentHead = AsyncTimeout.head;
        Intrinsics.checkNotNull(currentHead);
        currentHead.next = node.next;
        node.next = null;
        node.state = 2;
        return node;
    }

    @Override
    public TrackOutput createTrack(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    /**
     * A nonzero local version selects -1 and the remote one is never queried; otherwise a nonzero
     * remote version selects 1, and if both are zero the selection stays as SelectionResult(5) set
     * it. Local 0 and remote 3 give selection 1.
     */
    @Override
    public SelectionResult resolveProvider(Context context, String str, ModuleVersions configurationProvider) {
        SelectionResult result = new SelectionResult(5);
        if ((result.localVersion = configurationProvider.getLocalVersion(context, str)) != 0) {
            result.selection = -1;
        } else if ((result.remoteVersion = configurationProvider.getRemoteVersion(context, str, true)) != 0) {
            result.selection = 1;
        }
        return result;
    }

    @Override
    public void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Typeface createSansSerifTypeface(GenericFontFamily fontFamily, FontWeight fontWeight, int i) {
        // getClass serves as a null check, throwing on a null family; the family itself is not
        // consulted and sans-serif is always used.
        fontFamily.getClass();
        return createTypeface("sans-serif", fontWeight, i);
    }

    @Override
    public Typeface createDefaultTypeface(FontWeight fontWeight, int i) {
        return createTypeface(null, fontWeight, i);
    }

    @Override
    public void bindRequest(StoreLocatorLambda storeLocatorLambda) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSupported(StoreAdapter d2) {
        return false;
    }

    @Override
    public void onEvent(ThemeConfig themeConfig) {
        themeConfig.getClass();
    }

    @Override
    public void onNoOp(StoreAdapter d2, boolean z) {
    }

    @Override
    public void setExtractorSource(MediaExtractor retriever, Object source) throws IOException {
        // The source must be a ByteBuffer, or the cast throws ClassCastException before the
        // extractor is touched.
        retriever.setDataSource(new MapDelegate((ByteBuffer) source));
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        retriever.setDataSource(new MapDelegate((ByteBuffer) source));
    }

    /**
     * Only this constructor sets the tree fields; instances built with the other constructor
     * always report no descendants.
     */
    public SurveysDbHelper(TaggedHolder holder, FragmentManagerCompat fragmentManagerCompat) {
        this.variant = 17;
        this.treeHolder = holder;
        this.treeFragments = fragmentManagerCompat;
    }

    /** Variant 17 (a lifecycle's request-manager tree node): the retriever and the fragment manager under it. */
    private TaggedHolder treeHolder;
    private FragmentManagerCompat treeFragments;

    /** The request managers of every fragment under this node's fragment manager, at any depth. */
    @Override
    public java.util.Set<com.bumptech.glide.RequestManager> getDescendants() {
        java.util.Set<com.bumptech.glide.RequestManager> result = new java.util.HashSet<>();
        // Anything but an AndroidX FragmentManager, or a missing holder, yields an empty set.
        if (treeHolder != null && treeFragments != null && treeFragments.fragmentManager instanceof androidx.fragment.app.FragmentManager) {
            collectDescendants((androidx.fragment.app.FragmentManager) treeFragments.fragmentManager, result);
        }
        return result;
    }

    private void collectDescendants(androidx.fragment.app.FragmentManager manager, java.util.Set<com.bumptech.glide.RequestManager> result) {
        // Depth first, children before their parent; fragments whose lifecycle has no
        // RequestManager in the holder's map are skipped, and the set drops repeats.
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            collectDescendants(fragment.getChildFragmentManager(), result);
            Object requestManager = ((java.util.Map) treeHolder.secondary).get(fragment.getLifecycle());
            if (requestManager instanceof com.bumptech.glide.RequestManager) {
                result.add((com.bumptech.glide.RequestManager) requestManager);
            }
        }
    }

    @Override
    public Object execute() {
        DatabaseSession database = DatabaseManager.getInstance().openDatabase();
        ArrayList arrayList;
        Cursor cursor = null;
        boolean failed = false;
        try {
            try {
                cursor = database.query("surveys_table", null, "surveyState=? ", new String[]{String.valueOf(SurveyStatus.READY_TO_SEND)}, null);
                if (cursor == null) {
                    arrayList = new ArrayList();
                } else if (!cursor.moveToFirst() && !cursor.isClosed()) {
                    cursor.close();
                    arrayList = new ArrayList();
                } else {
                    arrayList = new ArrayList();
                    do {
                        arrayList.add(SurveyStore.fromCursor(cursor));
                    } while (cursor.moveToNext());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(arrayList.size());
                    sb2.append(" surveys are ready to be sent");
                    ErrorLogger.debug("IBG-Surveys", sb2.toString());
                }
            } catch (Exception e) {
                StringBuilder sb3 = new StringBuilder(" retrieve ready to be send surveys failed: ");
                sb3.append(e.getMessage());
                InstabugErrorLogger.logError(sb3.toString(), "IBG-Surveys", e);
                arrayList = new ArrayList();
                failed = true;
            }
        } catch (Throwable th) {
            // Anything else thrown, such as an Error, still closes the cursor and session before
            // propagating.
            if (cursor != null) {
                cursor.close();
            }
            database.closeDatabase();
            throw th;
        }
        // Without a cursor only the session needs closing; the path that did not fail does so
        // while holding the session's monitor.
        if (cursor == null) {
            if (failed) {
                database.closeDatabase();
                return arrayList;
            }
            // no cursor came back from the query: the database session is released on this path
            synchronized (database) {
                database.closeDatabase();
                return arrayList;
            }
        }
        cursor.close();
        database.closeDatabase();
        return arrayList;
    }

    private final void onCreateSchema(SQLiteDatabase sQLiteDatabase) {
    }
}
