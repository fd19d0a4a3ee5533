/*
 * Bundles many unrelated jobs behind one class, where the int kind chosen at construction decides
 * which switch branch each method takes and what the three untyped slots owner, secondary and
 * provider hold. Roles include emoji matching and glyph checks, sampling a module grid and its
 * regions, a value stack over a DepthNode, object encoding, upload callbacks for hang reports and
 * replay logs, APM database queries and trims, image type, orientation and bitmap reads from a
 * buffer or file descriptor, a cached locale list, and a database insert task. Each method casts
 * the slots to the types its own constructor stored, so it only works on an instance built for
 * that role. Calling it on another kind fails with a ClassCastException or reads an unrelated
 * value.
 */
package app.internal;

import common.SegmentCollector;
import common.SessionInfoProvider;

import app.runner.EmojiTypefaceHolder;

import formatting.TextFormats;

import support.CallbackHolder;
import kotlin.jvm.internal.Intrinsics;

import app.diagnostics2.TaskDispatcher;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.networkv2.RequestResponse;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.map.model.LegsItem;
import com.torlarel.app.map.model.Route;
import com.torlarel.app.map.model.RoutesItem;

import widget.ScreenFragment;
import widget.RectsHolder;

import layout.DepthNode;

import app.lambda2.HoverTouchView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.LayoutRunnable;
import loader.LoadRequest;

import resources.ResourceCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import imaging.ImageTypeReader;
import imaging.RewindableStream;

import emoji.ImageSpanHolder;
import emoji.SegmentCallback;
import emoji.SegmentState;
import emoji.TagClickListener;
import emoji.TextMeasurer;
import emoji.TrieNode;

import activity.ActivityResultHandler;

import app.util.ErrorLogger;
import utils.Lazies;

import encoding.EncodingContext;
import encoding.FallbackEncoder;
import encoding.Payload;

import execution.ImageSource;

import callbacks.ActionListener;

import locale.LocaleItem;
import locale.LocaleListCompat;
import locale.LocaleSource;

import app.handler.MultiTypeHandler;

import app.components.SdkCore;

import shared.EmojiConfig;
import shared.Monitor;

import app.db.manager.DatabaseManager;

import app.db.manager.DatabaseSession;

import logging.ApmLogger;

import diagnostics.InternalLogger;

import paintcompat.PaintCache;

import compat.PaintApi23;

import pairs.RectPair;

import anr.AnrReporter;

import hangs.HangReport;

import hangsync.FatalHangsTask;

import store.HangStore;

import errors.HangException;

import app.sessions3.SessionFiles;
import app.sessions3.SessionMetadata;
import app.sessions3.SessionReplayTask;

import app.logging.InstabugLog;

import ratelimit.RateLimiter;

import checks.Failures;

import encoders.EncodeException;
import encoders.ObjectValueEncoder;
import encoders.ValueEncoder;

import writers.ObjectWriter;

import writerconfig.Config;

import app.events.MultiRoleHolder;

import apmmodel.AppLaunchRecord;
import apmmodel.ExecutionTrace;

import settings2.FeatureFlags;

import sessionstore.SessionMetaStore;

import helpers.BufferStream;
import helpers.Buffers;
import app.util.Checks;

import typedetection.HeaderParsing;

import pools.ArrayPool;

import parsing.ImageParser;


import parsing.ResponseParser;

import app.core.DialogHelper;

import app.ui.binding.MapBinding;

import updates.InAppUpdates;
import updates.UpdateInfoStore;
import updates.UpdateService;

import contexts.ContextHolder;

import app.core2.TaskCallback;

import app.db.manager.DatabaseProvider;

import app.camera3.StateHolder;

import lazy.LazyInitializer;

import modes.LazyMode;

import scheduling.SchedulerHolder;
import scheduling.TaskRunnable;

import records.Entry;
import records.Kind;

import matrix.Grid;

import formats.MatrixFormatException;

import versions.Version;

import app.cache.files.ExecutionHolder;

import app.tasks2.GalraRioState;

public final class AppTaskRunner implements BaseMenuFragment, ImageSource, Callback, ActionListener, ImageTypeReader, LocaleSource, SessionInfoProvider {

    /**
     * Chooses the switch branch in the multi-role methods. For example, 9 selects the hang-report
     * callbacks, 13 reads images from a ByteBuffer, and any kind without its own case falls to the
     * default branch, such as 14 for file-descriptor images.
     */
    public final int kind;
    /**
     * General slot whose type depends on kind, for example the DepthNode for kind 2, the sampled
     * Grid for kind 7, or the cached system LocaleList for kind 21.
     */
    public Object owner;
    /**
     * Second slot, for example the saved-value stack for kind 2, the grid of modules already read
     * for kind 7, or the emoji typeface holder for kind 16.
     */
    public Object secondary;
    /**
     * Third slot, for example the current stack top for kind 2, the Monitor lock for kind 21, or
     * the FeatureFlags used for launch limits.
     */
    public Object provider;

    /**
     * Kind 21 only needs the Monitor that getLocaleList locks on, and its owner and secondary
     * start null so the first getLocaleList call builds the cache. Every other kind gets the
     * shared database handler, the session meta store and the feature flags that the app-launch
     * methods use.
     */
    public AppTaskRunner(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.provider = new Monitor(18);
                return;
            default: {
                MultiTypeHandler handler;
                // The null check and the creation both run under the SdkCore class lock, so
                // threads that construct instances at the same time end up sharing one
                // MultiTypeHandler rather than each storing its own.
                synchronized (SdkCore.class) {
                    if (SdkCore.handlerInstance == null) {
                        MultiTypeHandler created = new MultiTypeHandler(7, false);
                        created.primary = SdkCore.getDatabaseManager();
                        created.secondary = SdkCore.getApmLogger();
                        SdkCore.handlerInstance = created;
                    }
                    handler = SdkCore.handlerInstance;
                }
                this.owner = handler;
                this.secondary = SdkCore.getSessionMetaStore();
                this.provider = SdkCore.getFeatureFlags();
                return;
            }
        }
    }

    /**
     * Deletes a whole ImageSpanHolder span in one step when a key is pressed with the caret
     * touching it, and returns true so the caller can skip its normal single-character delete.
     * With z true a caret at the span start counts, and with z false a caret at the span end
     * counts. A caret strictly inside counts in both cases. Example: span 5..7, caret 7, z false
     * deletes 5..7. Caret 5 with z false deletes nothing.
     */
    public static boolean handleBackspaceOnSpan(Editable editable, KeyEvent keyEvent, boolean z) {
        // Any modifier key makes the method return false without touching the text, leaving the
        // key to default handling.
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed caret is handled. No selection (-1) or a ranged selection returns
        // false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        ImageSpanHolder[] imageSpanHolderArr = (ImageSpanHolder[]) editable.getSpans(selectionStart, selectionEnd, ImageSpanHolder.class);
        if (imageSpanHolderArr != null && imageSpanHolderArr.length > 0) {
            // Only the first span that matches is deleted, so two spans that overlap the caret
            // cost two key presses.
            for (ImageSpanHolder imageSpanHolder : imageSpanHolderArr) {
                int spanStart = editable.getSpanStart(imageSpanHolder);
                int spanEnd = editable.getSpanEnd(imageSpanHolder);
                if ((z && spanStart == selectionStart) || ((!z && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                    editable.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides whether the text between start and end can be drawn as one glyph, and caches the
     * answer in the listener's flags. Value 1 means no glyph and value 2 means a glyph. The check
     * runs only while neither of the low two bits is set, so later calls for the same listener
     * just read the cached bits. The method returns true only when the cached value is 2.
     */
    public boolean isRenderable(CharSequence text, int start, int end, TagClickListener clickListener) {
        boolean canRenderGlyphs = true;
        if ((clickListener.flags & 3) == 0) {
            TextMeasurer textMeasurer = (TextMeasurer) this.provider;
            ScreenFragment metadata = clickListener.getMetadata();
            // A zero field offset means the metadata has no such field, and the value then
            // defaults to 0. Otherwise the short is read at the offset plus the table's position
            // in its ByteBuffer.
            int offset = metadata.fieldOffset(8);
            short versionTargeted = offset != 0 ? ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position) : (short) 0;
            textMeasurer.getClass();
            int sdkInt = Build.VERSION.SDK_INT;
            boolean hasGlyph;
            check: {
                // Below API 23, a sequence whose stored value is above the device SDK level is
                // marked as not renderable without any measuring.
                if (sdkInt >= 23 || versionTargeted <= sdkInt) {
                    // Each thread reuses one StringBuilder, cleared before use, so each check
                    // copies the characters from start to end without allocating a new builder.
                    ThreadLocal threadLocal = TextMeasurer.builderCache;
                    if (threadLocal.get() == null) {
                        threadLocal.set(new StringBuilder());
                    }
                    StringBuilder sb = (StringBuilder) threadLocal.get();
                    sb.setLength(0);
                    for (; start < end; start++) {
                        sb.append(text.charAt(start));
                    }
                    TextPaint paint = textMeasurer.paint;
                    String string = sb.toString();
                    ThreadLocal boundsCache = PaintCache.boundsCache;
                    // API 23 and later ask the platform through PaintApi23.hasGlyph, and older
                    // levels fall back to comparing measured widths and bounds.
                    if (Build.VERSION.SDK_INT >= 23) {
                        hasGlyph = PaintApi23.hasGlyph(paint, string);
                    } else {
                        int length = string.length();
                        // A single whitespace character is treated as drawable, because its width
                        // or bounds could otherwise match the fallback comparisons below.
                        if (length != 1 || !Character.isWhitespace(string.charAt(0))) {
                            float missingGlyphWidth = paint.measureText("\udb3f\udffd");
                            float letterWidth = paint.measureText("m");
                            float textWidth = paint.measureText(string);
                            float summedWidth = 0.0F;
                            // A zero width means nothing was drawn, so there is no glyph.
                            if (textWidth == 0.0F) {
                                hasGlyph = false;
                            } else {
                                // A sequence of more than one code point must be drawn narrower
                                // than two "m" widths, and narrower than the sum of its code
                                // points drawn one by one. Example: two parts of width 10 each
                                // give a sum of 20. A whole width of 20 or more counts as separate
                                // glyphs, while 12 passes on to the next check.
                                if (string.codePointCount(0, string.length()) > 1) {
                                    if (textWidth > letterWidth * 2.0F) {
                                        hasGlyph = false;
                                        break check;
                                    }
                                    int next;
                                    for (int index = 0; index < length; index = next) {
                                        next = Character.charCount(string.codePointAt(index)) + index;
                                        summedWidth += paint.measureText(string, index, next);
                                    }
                                    if (textWidth >= summedWidth) {
                                        hasGlyph = false;
                                        break check;
                                    }
                                }
                                // A width equal to the reference string's width is not enough to
                                // decide, so the two bounding boxes are compared, and identical
                                // bounds count as no glyph. Each thread reuses its RectPair, which
                                // is emptied before it is filled again.
                                if (textWidth == missingGlyphWidth) {
                                    ThreadLocal rectsCache = PaintCache.boundsCache;
                                    RectPair rects = (RectPair) rectsCache.get();
                                    if (rects == null) {
                                        rects = new RectPair(new Rect(), new Rect());
                                        rectsCache.set(rects);
                                    } else {
                                        ((Rect) rects.first).setEmpty();
                                        ((Rect) rects.second).setEmpty();
                                    }
                                    Rect missingBounds = (Rect) rects.first;
                                    paint.getTextBounds("\udb3f\udffd", 0, 2, missingBounds);
                                    Object textBounds = rects.second;
                                    paint.getTextBounds(string, 0, length, (Rect) textBounds);
                                    hasGlyph = !missingBounds.equals(textBounds);
                                } else {
                                    hasGlyph = true;
                                }
                            }
                        } else {
                            hasGlyph = true;
                        }
                    }
                } else {
                    hasGlyph = false;
                }
            }
            // Bit 4 is kept while the low two bits are replaced, so an unrelated flag survives the
            // cached result.
            int keptFlags = clickListener.flags & 4;
            clickListener.flags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (clickListener.flags & 3) == 2 && canRenderGlyphs;
    }

    /**
     * Walks a kind-24 chain. A link whose handler state is no longer the same object it captured
     * at construction answers true. A link whose state is unchanged passes the question to the
     * next link, and the last link answers false. The result is true only if some link's state has
     * changed by reference.
     */
    public boolean isReadyRecursive() {
        if (((ActivityResultHandler) this.owner).state == this.provider) {
            AppTaskRunner next = (AppTaskRunner) this.secondary;
            if (next == null || !next.isReadyRecursive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the DepthNode's hover view, when it has one, to refresh its hover state. Without a
     * hover view the call does nothing.
     */
    public void flushPending() {
        HoverTouchView hoverTouchView = ((DepthNode) this.owner).hoverView;
        if (hoverTouchView != null) {
            hoverTouchView.refreshHover();
        }
    }

    /**
     * Scans code points from start to end through the emoji trie of the typeface holder in
     * secondary, and passes each complete match to the collector. Scanning stops at maxSegments
     * reports or when the collector's handle returns false. With onlySegmentAtEnd true every match
     * is reported, and with it false only matches that isRenderable rejects are reported. The
     * method returns the collector's result.
     */
    public Object segmentText(CharSequence text, int start, int end, int maxSegments, boolean onlySegmentAtEnd, SegmentCallback segmentCollector) {
        SegmentState segmentState = new SegmentState((TrieNode) ((EmojiTypefaceHolder) this.secondary).rootNode);
        int codePoint = Character.codePointAt(text, start);
        int segmentCount = 0;
        boolean keepGoing = true;
        int position = start;
        while (position < end && segmentCount < maxSegments && keepGoing) {
            SparseArray children = ((TrieNode) segmentState.currentNode).children;
            TrieNode trieNode;
            if (children == null) {
                trieNode = null;
            } else {
                trieNode = (TrieNode) children.get(codePoint);
            }
            // 1 = no match, 2 = keep matching, 3 = a complete sequence was found
            int action;
            // Outside a match, a trie child starts a new match with count 1, and no child resets
            // the state and skips the code point.
            if (segmentState.state != 2) {
                if (trieNode == null) {
                    segmentState.reset();
                    action = 1;
                } else {
                    segmentState.state = 2;
                    segmentState.currentNode = trieNode;
                    segmentState.matchCount = 1;
                    action = 2;
                }
            } else if (trieNode != null) {
                segmentState.currentNode = trieNode;
                segmentState.matchCount++;
                action = 2;
            } else if (codePoint == 65038) {
                segmentState.reset();
                action = 1;
            } else if (codePoint != 65039) {
                TrieNode current = (TrieNode) segmentState.currentNode;
                if (current.metadata != null) {
                    // A match of a single code point is reported only when the state calls it
                    // fully qualified. Longer matches are always reported.
                    if (segmentState.matchCount == 1) {
                        if (!segmentState.isFullyQualified()) {
                            segmentState.reset();
                            action = 1;
                        } else {
                            segmentState.flushNode = (TrieNode) segmentState.currentNode;
                            segmentState.reset();
                            action = 3;
                        }
                    } else {
                        segmentState.flushNode = current;
                        segmentState.reset();
                        action = 3;
                    }
                } else {
                    segmentState.reset();
                    action = 1;
                }
            } else {
                action = 2;
            }
            segmentState.lastCodepoint = codePoint;
            // On action 2 only position moves, while start stays at the beginning of the sequence
            // being matched.
            if (action != 1) {
                if (action == 2) {
                    position = Character.charCount(codePoint) + position;
                    if (position < end) {
                        codePoint = Character.codePointAt(text, position);
                    }
                    continue;
                }
                // On action 3 position is not advanced, so the code point that ended the match
                // becomes the first code point of the next scan once start is set to position.
                if (action != 3) {
                    continue;
                }
                // Pass onlySegmentAtEnd as true to report every match without the glyph check.
                if (onlySegmentAtEnd || !isRenderable(text, start, position, ((TrieNode) segmentState.flushNode).metadata)) {
                    keepGoing = segmentCollector.handle(text, start, position, ((TrieNode) segmentState.flushNode).metadata);
                    segmentCount++;
                }
            } else {
                // On a miss, scanning resumes one code point after start, not after position, so a
                // partly matched prefix is rescanned. Example: if "AB" is a prefix but "ABX"
                // fails, scanning restarts at B.
                position = Character.charCount(Character.codePointAt(text, start)) + start;
                if (position < end) {
                    codePoint = Character.codePointAt(text, position);
                }
            }
            start = position;
        }
        // A match still open when the range ends is reported under the same rules as inside the
        // loop, as long as the cap and the collector still allow it.
        if (segmentState.state == 2 && ((TrieNode) segmentState.currentNode).metadata != null && (segmentState.matchCount > 1 || segmentState.isFullyQualified()) && segmentCount < maxSegments && keepGoing
                && (onlySegmentAtEnd || !isRenderable(text, start, position, ((TrieNode) segmentState.currentNode).metadata))) {
            segmentCollector.handle(text, start, position, ((TrieNode) segmentState.currentNode).metadata);
        }
        return segmentCollector.getResult();
    }

    /**
     * Reads one module of the sampled grid and wraps negative coordinates around the symbol. A
     * negative row moves to the other edge and shifts the column by 4 - ((numRows + 4) & 7), and a
     * negative column does the same with the axes swapped. Example: numRows 12 turns row -1 into
     * 11 and adds 4 to the column. Each read is also marked in the secondary grid.
     */
    public boolean isDarkModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        ((Grid) this.secondary).set(column, row);
        return ((Grid) this.owner).get(column, row);
    }

    /**
     * Packs eight neighbouring modules into one 0..255 value, and the first read ends up in the
     * most significant bit. The order is (r-2,c-2), (r-2,c-1), (r-1,c-2), (r-1,c-1), (r-1,c),
     * (r,c-2), (r,c-1), (r,c). Example: only (r,c) dark gives 1, only the first gives 128.
     */
    public int buildPatternBits(int row, int column, int numRows, int numColumns) {
        int rowMinus2 = row - 2;
        int columnMinus2 = column - 2;
        int bits = (isDarkModule(rowMinus2, columnMinus2, numRows, numColumns) ? 1 : 0) << 1;
        int columnMinus1 = column - 1;
        bits = (isDarkModule(rowMinus2, columnMinus1, numRows, numColumns) ? bits | 1 : bits) << 1;
        int rowMinus1 = row - 1;
        bits = (isDarkModule(rowMinus1, columnMinus2, numRows, numColumns) ? bits | 1 : bits) << 1;
        bits = (isDarkModule(rowMinus1, columnMinus1, numRows, numColumns) ? bits | 1 : bits) << 1;
        bits = (isDarkModule(rowMinus1, column, numRows, numColumns) ? bits | 1 : bits) << 1;
        bits = (isDarkModule(row, columnMinus2, numRows, numColumns) ? bits | 1 : bits) << 1;
        bits = (isDarkModule(row, columnMinus1, numRows, numColumns) ? bits | 1 : bits) << 1;
        return isDarkModule(row, column, numRows, numColumns) ? bits | 1 : bits;
    }

    /**
     * Restores the value pushed most recently. An empty stack is reported through Failures.fail
     * and the method then throws, leaving provider unchanged.
     */
    public void popStack() {
        ArrayList stack = (ArrayList) this.secondary;
        if (stack.isEmpty()) {
            Failures.fail("empty stack");
            throw null;
        }
        this.provider = stack.remove(stack.size() - 1);
    }

    /**
     * Encodes the payload into a new in-memory buffer, using the encoder registered for Payload in
     * the owner map together with the value-encoder map and the fallback encoder. An IOException
     * during encoding is swallowed and the bytes written so far are returned.
     */
    public byte[] serializeToBytes(Payload payload) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HashMap objectEncoders;
            EncodingContext context = new EncodingContext(byteArrayOutputStream, objectEncoders = (HashMap) this.owner, (HashMap) this.secondary, (FallbackEncoder) this.provider);
            ValueEncoder encoder = (ObjectValueEncoder) objectEncoders.get(Payload.class);
            if (encoder == null) {
                throw new EncodeException("No encoder for ".concat(String.valueOf(Payload.class)));
            }
            encoder.encode(payload, context);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Success callback. Kind 9 receives the server id of a hang report. Every other kind receives
     * the response for a session's replay logs upload.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 9: {
                String sessionId = (String) obj;
                Intrinsics.checkNotNullParameter(sessionId, "id");
                // The shared rate limiter's last-request time is cleared to 0 before the report is
                // stored, and the log upload starts only after HangStore.update has saved the new
                // id and state 2.
                AnrReporter.getRateLimiter().setLastRequestStartedAt(0L);
                HangReport hangReport = (HangReport) this.owner;
                hangReport.serverId = sessionId;
                hangReport.syncState = 2;
                FatalHangsTask fatalHangsTask = (FatalHangsTask) this.secondary;
                fatalHangsTask.uploadService.getClass();
                HangStore.update(hangReport);
                fatalHangsTask.uploadLogs(hangReport);
                return;
            }
            default: {
                RequestResponse requestResponse = (RequestResponse) obj;
                SessionMetadata sessionMetadata = (SessionMetadata) this.owner;
                InstabugLog.log("Replay logs for session " + sessionMetadata.uuid + " sent successfully", 3, null);
                SessionReplayTask sessionReplayTask = (SessionReplayTask) this.secondary;
                String sessionId2 = sessionMetadata.uuid;
                // The new status is written to storage and to the in-memory metadata, so both
                // agree that the session now waits for the screenshot sync.
                sessionReplayTask.metadataHandler.updateSessionStatus(sessionId2, "READY_FOR_SCREENSHOTS_SYNC");
                sessionMetadata.status = "READY_FOR_SCREENSHOTS_SYNC";
                File logsFile = ((SessionFiles) this.provider).getLogsFile();
                // A logs file that no longer exists is skipped, while the deletion message is
                // still logged.
                if (!logsFile.exists()) {
                    logsFile = null;
                }
                if (logsFile != null) {
                    logsFile.delete();
                }
                InstabugLog.log("Replay logs file for session " + sessionId2 + " deleted", 3, null);
                // After a success the uploader's rate limiter is reset in both its time and its
                // count.
                RateLimiter rateLimiter = sessionReplayTask.uploader.rateLimiter;
                rateLimiter.setLastRequestStartedAt(0L);
                rateLimiter.setRequestCount(0);
                return;
            }
        }
    }

    /**
     * Failure callback for the same two kinds. Kind 9 clears the holder's callback whatever the
     * error was, after recording a rate limit or logging the error.
     */
    @Override
    public void onError(Object obj) {
        switch (this.kind) {
            case 9: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof HangException) {
                    HangException hangException = (HangException) error;
                    FatalHangsTask fatalHangsTask = (FatalHangsTask) this.secondary;
                    fatalHangsTask.getClass();
                    // A HangException carries the value passed as the rate-limit end. The task is
                    // told it was rate limited with this report, so it can handle the report
                    // later.
                    AnrReporter.getRateLimiter().setLimitedUntil(hangException.hangId);
                    fatalHangsTask.onRateLimited((HangReport) this.owner);
                } else {
                    ErrorLogger.logError("IBG-CR", "Failed to send fatal hang", error);
                }
                ((CallbackHolder) this.provider).callback = null;
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                SessionMetadata sessionMetadata = (SessionMetadata) this.owner;
                // The uploader gets the first chance to handle a non-null error. Only errors it
                // does not handle, or a null error, are logged.
                if (error == null || !((SessionReplayTask) this.secondary).uploader.handle(error, sessionMetadata)) {
                    InstabugLog.logError("Failed to send replay logs for session ".concat(sessionMetadata.uuid), "IBG-Core", error);
                }
                return;
            }
        }
    }

    /**
     * Kind 11 returns the app launches of the session. Any other kind returns the session's
     * execution traces whose duration is above the bound 0. The result is null when no database
     * manager exists or the query fails, and the cursor is closed in every case.
     */
    public ArrayList queryExecutionTraces(String sessionId) {
        switch (this.kind) {
            case 11:
                return queryAppLaunches(sessionId);
            default: {
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.owner;
                DatabaseManager databaseManager = (DatabaseManager) multiRoleHolder.first;
                ArrayList result = null;
                Cursor cursorQuery = null;
                if (databaseManager != null) {
                    DatabaseSession ibgDbWriteHelper = databaseManager.getSession();
                    String[] strArr = {sessionId, "0"};
                    try {
                        cursorQuery = ibgDbWriteHelper.query("execution_traces", null, "session_id = ? AND duration > ?", strArr, null);
                        result = multiRoleHolder.readExecutionTraces(ibgDbWriteHelper, cursorQuery);
                        synchronized (ibgDbWriteHelper) {
                        }
                    } catch (Exception e) {
                        ((ApmLogger) multiRoleHolder.second).logError("DB execution a sql failed: " + e.getMessage(), e);
                        InternalLogger.log(0, "DB execution a sql failed: " + e.getMessage(), e);
                    } finally {
                        if (cursorQuery != null) {
                            cursorQuery.close();
                        }
                    }
                }
                return result;
            }
        }
    }

    /**
     * Trims app launches in two passes. First, when a meta store exists, it keeps only the newest
     * getRequestLimit rows of this launch type for the session and adds the number removed to the
     * session's dropped count. Second, it keeps only the newest store-limit rows of this type
     * across all sessions. A launchId of -1 or a null name does nothing.
     */
    public void trimAppLaunches(String sessionId, AppLaunchRecord appLaunchRecord, long launchId) {
        long storeLimit;
        String launchType = appLaunchRecord.name;
        if (launchId == -1 || launchType == null) {
            return;
        }
        if (((SessionMetaStore) this.secondary) != null) {
            long requestLimit = ((FeatureFlags) this.provider).getRequestLimit(launchType);
            MultiTypeHandler handler = (MultiTypeHandler) this.owner;
            DatabaseManager databaseManager = (DatabaseManager) handler.primary;
            int deletedCount;
            if (databaseManager != null) {
                // Example: with a request limit of 3 and five "cold" rows for the session, the
                // subquery keeps the three highest ids and the two oldest rows are deleted.
                String[] strArr = {sessionId, launchType, sessionId, launchType, String.valueOf(requestLimit)};
                try {
                    deletedCount = databaseManager.getSession().delete("app_launch", "session_id = ? AND name = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? AND name = ? ORDER BY app_launch_id DESC LIMIT ?)", strArr);
                } catch (Exception e) {
                    String message = "Error while trimming app launches: " + e.getMessage();
                    ((ApmLogger) handler.secondary).logError(message, e);
                    InternalLogger.log(0, message, e);
                    deletedCount = -1;
                }
            } else {
                deletedCount = -1;
            }
            // The count is raised only when rows were actually deleted. A failed delete leaves -1
            // and skips this step.
            if (deletedCount > 0) {
                SessionMetaStore metaStore = (SessionMetaStore) this.secondary;
                DatabaseManager sharedManager = SdkCore.getDatabaseManager();
                if (sharedManager != null) {
                    synchronized (metaStore.lock) {
                        DatabaseSession session = sharedManager.getSession();
                        metaStore.incrementCount(session, sessionId, "app_launch_dropped_count", deletedCount);
                        session.commit();
                    }
                }
            }
        }
        FeatureFlags featureFlags = (FeatureFlags) this.provider;
        featureFlags.getClass();
        SharedPreferences sharedPreferences = featureFlags.prefs;
        // Each launch type has its own stored limit, 1000 when there are no preferences or no
        // stored value. An unknown type gets 0, so the second pass deletes all of that type's
        // rows.
        switch (launchType) {
            case "cold":
                if (sharedPreferences == null) {
                    storeLimit = 1000;
                } else {
                    storeLimit = sharedPreferences.getLong("COLD_LAUNCHES_STORE_LIMIT", 1000L);
                }
                break;
            case "warm":
                if (sharedPreferences == null) {
                    storeLimit = 1000;
                } else {
                    storeLimit = sharedPreferences.getLong("WARM_APP_LAUNCHES_STORE_LIMIT", 1000L);
                }
                break;
            case "hot":
                if (sharedPreferences == null) {
                    storeLimit = 1000;
                } else {
                    storeLimit = sharedPreferences.getLong("HOT_LAUNCHES_STORE_LIMIT", 1000L);
                }
                break;
            default:
                storeLimit = 0;
                break;
        }
        MultiTypeHandler handler2 = (MultiTypeHandler) this.owner;
        DatabaseManager databaseManager2 = (DatabaseManager) handler2.primary;
        if (databaseManager2 != null) {
            // In SQLite a LIMIT of -1 means no upper bound, so the OFFSET skips the newest
            // storeLimit rows and every older row is deleted. Example: 1005 cold rows with a limit
            // of 1000 lose the five oldest.
            String[] strArr2 = {launchType, "-1", String.valueOf(storeLimit)};
            DatabaseSession ibgDbWriteHelper2 = databaseManager2.getSession();
            try {
                ibgDbWriteHelper2.delete("app_launch", "app_launch_id IN (SELECT app_launch_id FROM app_launch WHERE name = ? ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)", strArr2);
            } catch (Exception e2) {
                String message2 = "Error while trimming app launches: " + e2.getMessage();
                ((ApmLogger) handler2.secondary).logError(message2, e2);
                InternalLogger.log(0, message2, e2);
            }
        }
    }

    /**
     * Kind 13 decodes from a read-only view of the stored ByteBuffer. Every other kind decodes
     * from the file descriptor reached through the FileDescriptorRewinder in provider.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.kind) {
            case 13: {
                ByteBuffer byteBufferReadOnly = Buffers.readOnly((ByteBuffer) this.owner);
                return BitmapFactory.decodeStream(new BufferStream(byteBufferReadOnly), null, options);
            }
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.FileDescriptorRewinder) this.provider).e().getFileDescriptor(), null, options);
        }
    }

    @Override
    public ClipDescription getClipDescription() {
        return (ClipDescription) this.provider;
    }

    @Override
    public Object getEmptyValue() {
        return null;
    }

    @Override
    public Uri getUri() {
        return (Uri) this.owner;
    }

    /**
     * Returns a LocaleListCompat built from the system default list, and reuses it while the
     * default LocaleList is the same object as the one cached in owner. The check and the rebuild
     * both run under the Monitor lock, so two threads never store different pairs of list and
     * wrapper.
     */
    @Override
    public LocaleListCompat getLocaleList() {
        LocaleList systemLocales = LocaleList.getDefault();
        LocaleListCompat localeListCompat;
        synchronized ((Monitor) this.provider) {
            localeListCompat = (LocaleListCompat) this.secondary;
            if (localeListCompat == null || systemLocales != ((LocaleList) this.owner)) {
                int size = systemLocales.size();
                ArrayList arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(new LocaleItem(systemLocales.get(i)));
                }
                LocaleListCompat localeListCompatCreate = new LocaleListCompat(arrayList);
                this.owner = systemLocales;
                this.secondary = localeListCompatCreate;
                return localeListCompatCreate;
            }
        }
        return localeListCompat;
    }

    @Override
    public Uri getFallbackUri() {
        return (Uri) this.secondary;
    }

    /**
     * Tries each image parser in order and returns the first orientation other than -1, or -1 when
     * every parser returns -1. A null buffer also gives -1.
     */
    @Override
    public int getImageOrientation() throws IOException {
        switch (this.kind) {
            case 13: {
                ByteBuffer byteBufferReadOnly = Buffers.readOnly((ByteBuffer) this.owner);
                ArrayPool byteArrayPool = (ArrayPool) this.provider;
                if (byteBufferReadOnly != null) {
                    ArrayList imageParsers = (ArrayList) this.secondary;
                    int size = imageParsers.size();
                    for (int i = 0; i < size; i++) {
                        ImageParser imageParser = (ImageParser) imageParsers.get(i);
                        int orientationFromBuffer;
                        try {
                            orientationFromBuffer = imageParser.orientationFromBuffer(byteBufferReadOnly, byteArrayPool);
                        } finally {
                            ((Buffer) byteBufferReadOnly).position(0);
                        }
                        if (orientationFromBuffer != -1) {
                            return orientationFromBuffer;
                        }
                    }
                    return -1;
                }
                return -1;
            }
            default: {
                com.bumptech.glide.load.data.FileDescriptorRewinder descriptorHolder = (com.bumptech.glide.load.data.FileDescriptorRewinder) this.provider;
                ArrayPool byteArrayPool = (ArrayPool) this.owner;
                ArrayList imageParsers = (ArrayList) this.secondary;
                int size = imageParsers.size();
                for (int i = 0; i < size; i++) {
                    ImageParser imageParser = (ImageParser) imageParsers.get(i);
                    RewindableStream rewindableStream = null;
                    int orientationFromStream;
                    try {
                        // Each parser gets a fresh stream over the descriptor. The stream is
                        // released after the attempt, also when the parser throws, and the error
                        // is then rethrown to the caller.
                        rewindableStream = new RewindableStream(new FileInputStream(descriptorHolder.e().getFileDescriptor()), byteArrayPool);
                        orientationFromStream = imageParser.orientationFromStream(rewindableStream, byteArrayPool);
                    } catch (Throwable error) {
                        if (rewindableStream != null) {
                            rewindableStream.release();
                        }
                        descriptorHolder.e();
                        throw error;
                    }
                    rewindableStream.release();
                    descriptorHolder.e();
                    if (orientationFromStream != -1) {
                        return orientationFromStream;
                    }
                }
                return -1;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 8:
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                break;
        }
    }

    /**
     * Retrofit response handler. Kind 8 handles a comment request and always dismisses the
     * progress dialog first. Every other kind handles a directions response.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 8: {
                ((Dialog) this.owner).dismiss();
                // An unsuccessful HTTP status shows an error dialog with the parsed response
                // status. A successful one fades the item out to alpha 0 over 300 ms, and the
                // listener runs when the fade ends.
                boolean successful = response.raw().isSuccessful();
                CommentItem commentItem = (CommentItem) this.provider;
                if (!successful) {
                    String responseStatus = ResponseParser.parse(response).getResponseStatus();
                    DialogHelper.showErrorDialog(commentItem.getContext(), responseStatus);
                } else {
                    runnables.Callback clickListener = new runnables.Callback(8, this);
                    int i = CommentItem.DEFAULT_POSITION;
                    commentItem.getClass();
                    SingleItemViewHolder singleItemViewHolder = new SingleItemViewHolder(commentItem, 3, clickListener);
                    commentItem.currentItem.animate().alpha(0.0f).setDuration(300L).setListener(singleItemViewHolder);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Directions directions = (Directions) response.body();
                Intrinsics.checkNotNull(directions);
                // Only an "OK" status is used, and it reads the first leg of the first route. Any
                // other status leaves the screen unchanged.
                if (Intrinsics.areEqual(directions.getStatus(), "OK")) {
                    LegsItem legsItem = (LegsItem) ((RoutesItem) directions.getRoutes().get(0)).getLegs().get(0);
                    Route route = new Route("A", "B", Double.valueOf(legsItem.getStartLocation().getLat()), Double.valueOf(legsItem.getStartLocation().getLng()), Double.valueOf(legsItem.getEndLocation().getLat()), Double.valueOf(legsItem.getEndLocation().getLng()), ((RoutesItem) directions.getRoutes().get(0)).getOverviewPolyline().getPoints());
                    // The leg duration is divided by 60 into minutes, then into hours and days,
                    // and the largest unit that is not zero is shown. Example: 5400 gives 90
                    // minutes and 1 hour, so the text uses 1 with " hr".
                    int minutes = ((LegsItem) ((RoutesItem) directions.getRoutes().get(0)).getLegs().get(0)).getDuration().getValue() / 60;
                    int hours = minutes / 60;
                    int days = hours / 24;
                    String durationText = days != 0 ? TextFormats.withSuffix(days, " day") : hours != 0 ? TextFormats.withSuffix(hours, " hr") : TextFormats.withSuffix(minutes, " min");
                    // The owner's travel mode string selects which radio button shows the
                    // duration: "driving" selects primaryImage, any other mode selects
                    // previewView.
                    boolean isDriving = ((String) this.owner).equals("driving");
                    MapBinding mapBinding = (MapBinding) this.secondary;
                    ((RadioButton) (isDriving ? mapBinding.primaryImage : mapBinding.previewView)).setText(durationText);
                    n_2 mapsController = ((RecoveryEmailFragment) this.provider).mapManager;
                    // A map manager that was never set raises Kotlin's uninitialized-property
                    // error instead of drawing the route.
                    if (mapsController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMapsController");
                        throw null;
                    }
                    mapsController.f0(route);
                }
                return;
            }
        }
    }

    /**
     * Kind 13 asks HeaderParsing to detect the type from a read-only view of the buffer. Other
     * kinds try each parser on a fresh descriptor stream and return the first type that is not
     * UNKNOWN. Streams are released after each attempt, even when a parser throws.
     */
    @Override
    public ImageHeaderParser.ImageType parseImageType() throws IOException {
        switch (this.kind) {
            case 13: {
                ByteBuffer byteBufferReadOnly = Buffers.readOnly((ByteBuffer) this.owner);
                return HeaderParsing.typeFromBuffer((ArrayList) this.secondary, byteBufferReadOnly);
            }
            default: {
                com.bumptech.glide.load.data.FileDescriptorRewinder descriptorHolder = (com.bumptech.glide.load.data.FileDescriptorRewinder) this.provider;
                ArrayPool byteArrayPool = (ArrayPool) this.owner;
                ArrayList imageParsers = (ArrayList) this.secondary;
                int size = imageParsers.size();
                for (int i = 0; i < size; i++) {
                    ImageParser imageParser = (ImageParser) imageParsers.get(i);
                    RewindableStream rewindableStream = null;
                    ImageHeaderParser.ImageType typeFromStream;
                    try {
                        rewindableStream = new RewindableStream(new FileInputStream(descriptorHolder.e().getFileDescriptor()), byteArrayPool);
                        typeFromStream = imageParser.typeFromStream(rewindableStream);
                    } catch (Throwable error) {
                        if (rewindableStream != null) {
                            rewindableStream.release();
                        }
                        descriptorHolder.e();
                        throw error;
                    }
                    rewindableStream.release();
                    descriptorHolder.e();
                    if (typeFromStream != ImageHeaderParser.ImageType.UNKNOWN) {
                        return typeFromStream;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
        }
    }

    /**
     * Parses a BCP 47 tag. A tag that resolves to "und" is only logged, and the undetermined
     * locale is still returned. Example: "en_US" fails because the underscore is not a valid
     * delimiter.
     */
    @Override
    public Locale toLocale(String str) {
        Locale localeForLanguageTag = Locale.forLanguageTag(str);
        if (Intrinsics.areEqual(localeForLanguageTag.toLanguageTag(), "und")) {
            Log.e("Locale", "The language tag " + str + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
        }
        return localeForLanguageTag;
    }

    @Override
    public void clearPending() {
    }

    /**
     * Kind 11 zeros the session meta counters. Other kinds read the unfinished execution traces
     * (duration -1), log a warning for each trace that has a name, then delete them all and
     * commit. The delete runs even when the read failed, and the secondary state is flushed even
     * when there is no database manager.
     */
    public void deleteIncompleteTraces() {
        switch (this.kind) {
            case 11:
                clearSessionMetaData();
                return;
            default: {
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.owner;
                DatabaseManager databaseManager = (DatabaseManager) multiRoleHolder.first;
                if (databaseManager != null) {
                    DatabaseSession ibgDbWriteHelper = databaseManager.getSession();
                    Cursor cursorRawQuery = null;
                    ArrayList incompleteTraces = null;
                    try {
                        cursorRawQuery = ibgDbWriteHelper.rawQuery("select * from execution_traces where duration = -1", null);
                        incompleteTraces = multiRoleHolder.readExecutionTraces(ibgDbWriteHelper, cursorRawQuery);
                        synchronized (ibgDbWriteHelper) {
                        }
                    } catch (Exception e) {
                        ((ApmLogger) multiRoleHolder.second).logError("DB execution a sql failed: " + e.getMessage(), e);
                        InternalLogger.log(0, "DB execution a sql failed: " + e.getMessage(), e);
                    } finally {
                        if (cursorRawQuery != null) {
                            cursorRawQuery.close();
                        }
                    }
                    if (incompleteTraces != null) {
                        Iterator it = incompleteTraces.iterator();
                        while (it.hasNext()) {
                            String name = ((ExecutionTrace) it.next()).name;
                            if (name != null) {
                                ((ApmLogger) multiRoleHolder.second).logWarning("Execution trace \"$s\" wasn't saved because it didn't end last session.".replace("$s", name));
                            }
                        }
                    }
                    DatabaseSession ibgDbWriteHelper2 = ((DatabaseManager) multiRoleHolder.first).getSession();
                    ibgDbWriteHelper2.execute("delete from execution_traces where duration = -1");
                    ibgDbWriteHelper2.commit();
                }
                ((GalraRioState) this.secondary).flush();
                return;
            }
        }
    }

    /**
     * Builds an InAppUpdates from the session info of two other providers and the context held by
     * the provider's delegate. The two providers are called in order, first owner, then secondary.
     */
    @Override
    public Object createSessionInfo() {
        Object updateService = ((SessionInfoProvider) this.owner).createSessionInfo();
        UpdateInfoStore updateInfoStore = (UpdateInfoStore) ((SessionInfoProvider) this.secondary).createSessionInfo();
        Context context = ((ContextHolder) ((TaskCallback) this.provider).delegate).context;
        return new InAppUpdates((UpdateService) updateService, updateInfoStore, context);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Empties the saved values and makes the root node the current value again, then resets the
     * node's depth.
     */
    public void resetStack() {
        ((ArrayList) this.secondary).clear();
        this.provider = (DepthNode) this.owner;
        ((DepthNode) this.owner).resetDepth();
    }

    /**
     * The current value is saved before it is replaced, so popStack can restore it. Example: push
     * A, then push B gives a stack of [node, A] with B current, and a pop makes A current again.
     */
    public void pushValue(Object obj) {
        ((ArrayList) this.secondary).add(this.provider);
        this.provider = obj;
    }

    @Override
    public void isIOException(IOException th2) {
    }

    /**
     * Writes obj into the caller's stream, using the encoder registered for its exact runtime
     * class, so an encoder registered for a superclass is not found. A null obj writes nothing,
     * and a missing encoder throws EncodeException.
     */
    public void encodeObject(Object obj, ByteArrayOutputStream outputStream) throws IOException {
        // reading the field makes sure ObjectWriter is initialized
        Object writerDefaults = ObjectWriter.defaultEncoder;
        HashMap valueEncoders = (HashMap) this.secondary;
        HashMap objectEncoders = (HashMap) this.owner;
        Config config = (Config) this.provider;
        ObjectWriter objectWriter = new ObjectWriter(outputStream, objectEncoders, valueEncoders, config);
        if (obj != null) {
            ValueEncoder encoder = (ObjectValueEncoder) objectEncoders.get(obj.getClass());
            if (encoder == null) {
                String message = "No encoder for " + String.valueOf(obj.getClass());
                throw new EncodeException(message);
            }
            encoder.encode(obj, objectWriter);
        }
    }

    public Entry buildRecord() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        // Wraps the three slots as the entry's string, Long and Kind.
        return new Entry((String) this.owner, (Long) this.secondary, (Kind) this.provider);
    }

    public Object peekValue() {
        return this.provider;
    }

    /**
     * Inserts the state holder's content values into the table named by owner and returns the new
     * row id. The result is -1 when the database is not open, when the insert throws an exception,
     * or when it runs out of memory. The database is initialized before the open check.
     */
    @Override
    public Object run() {
        DatabaseProvider databaseProvider = (DatabaseProvider) this.provider;
        databaseProvider.initialize();
        Long rowId;
        try {
            if (databaseProvider.isDatabaseOpen()) {
                rowId = databaseProvider.database.insertOrThrow((String) this.owner, null, ((StateHolder) this.secondary).toContentValues());
            } else {
                databaseProvider.logError("DB insertion failed, database not initialized");
                rowId = -1L;
            }
        } catch (Exception e) {
            databaseProvider.logError(N2_2.A(e, new StringBuilder("DB insertion failed: "), e, 0, "DB insertion failed due to: ")
                    .append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        } catch (OutOfMemoryError e) {
            databaseProvider.logError(N2_2.B(e, new StringBuilder("DB insertion failed: "), e, 0, "DB insertion failed due to: ")
                    .append(e.getMessage()).append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        }
        return rowId;
    }

    private void reportIoError(IOException e) {
    }

    private void handleFailure(Call call, Throwable th2) {
    }

    private void finishState() {
    }

    private void handleIoError(IOException e) {
    }

    private void prepareState() {
    }

    private void resetState() {
    }

    /**
     * Sets both app-launch counters to 0 in every row of the meta-data table, because the update
     * has no where clause. The write and commit run under the meta store's lock, the same lock
     * trimAppLaunches holds when it raises the dropped count.
     */
    private void clearSessionMetaData() {
        SessionMetaStore metaStore = (SessionMetaStore) this.secondary;
        if (metaStore != null) {
            DatabaseManager databaseManager = SdkCore.getDatabaseManager();
            if (databaseManager != null) {
                synchronized (metaStore.lock) {
                    DatabaseSession ibgDbWriteHelper = databaseManager.getSession();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_launch_total_count", (Integer) 0);
                    contentValues.put("app_launch_dropped_count", (Integer) 0);
                    ibgDbWriteHelper.update("apm_session_meta_data", contentValues, null, null);
                    ibgDbWriteHelper.commit();
                }
            }
        }
    }

    private void releaseResources() {
    }

    /**
     * Reads every app_launch row of the session through the handler. The result is null without a
     * database manager or when the query fails, and the cursor is always closed.
     */
    private ArrayList queryAppLaunches(String sessionId) {
        MultiTypeHandler handler = (MultiTypeHandler) this.owner;
        DatabaseManager dbManager = (DatabaseManager) handler.primary;
        ArrayList result = null;
        Cursor cursor = null;
        if (dbManager != null) {
            DatabaseSession db = dbManager.getSession();
            String[] selectionArgs = {sessionId};
            try {
                cursor = db.query("app_launch", null, "session_id = ?", selectionArgs, null);
                result = handler.readAppLaunches(db, cursor);
                synchronized (db) {
                }
            } catch (Exception e) {
                ((ApmLogger) handler.secondary).logError("Error while getting app launches for session: " + e.getMessage(), e);
                InternalLogger.log(0, "Error while getting app launches for session: " + e.getMessage(), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * All slots stay null, so they must be set directly before any method that casts them is
     * called.
     */
    public AppTaskRunner(int kind, boolean z) {
        this.kind = kind;
    }

    public AppTaskRunner(Object owner, Object secondary, Object provider, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.secondary = secondary;
        this.provider = provider;
    }

    /**
     * Same as the previous constructor, but the provider comes first in the argument list, so
     * arguments must be passed in this order.
     */
    public AppTaskRunner(Object provider, Object owner, Object secondary, int kind, boolean z) {
        this.kind = kind;
        this.provider = provider;
        this.owner = owner;
        this.secondary = secondary;
    }

    /**
     * Kind 20 keeps the view, a lazily computed value built by a LazyInitializer bound to this
     * instance, and a RectsHolder for the same view.
     */
    public AppTaskRunner(View view) {
        this.kind = 20;
        this.owner = view;
        this.secondary = Lazies.lazyOf(LazyMode.NONE, new LazyInitializer(15, this));
        this.provider = new RectsHolder(view);
    }

    /**
     * The stack starts empty with the node as the current value, which is the same state
     * resetStack restores.
     */
    public AppTaskRunner(DepthNode node) {
        this.kind = 2;
        this.owner = node;
        this.secondary = new ArrayList<>();
        this.provider = node;
    }

    public AppTaskRunner(LoadRequest loadRequest, ResourceCallback resourceCallback, LayoutRunnable layoutRunnable) {
        this.kind = 6;
        this.provider = loadRequest;
        this.secondary = resourceCallback;
        this.owner = layoutRunnable;
    }

    /**
     * Schedules a TaskRunnable for this instance to run after 2000 ms on the dispatcher's
     * scheduler. The handle the scheduler returns is kept in owner, and the flag in secondary
     * starts false.
     */
    public AppTaskRunner(TaskDispatcher taskDispatcher) {
        this.kind = 18;
        this.provider = taskDispatcher;
        this.secondary = new AtomicBoolean(false);
        this.owner = ((SchedulerHolder) taskDispatcher.getSecondary()).scheduler.schedule(new TaskRunnable(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Checks that the symbol has even dimensions between 8 and 144, and picks the first of the 30
     * versions whose row and column counts match. It then copies only the data regions into a
     * smaller grid. Without a matching version a MatrixFormatException is thrown.
     */
    public AppTaskRunner(Grid bitMatrix) throws MatrixFormatException {
        this.kind = 7;
        int rows = bitMatrix.height;
        if (rows < 8 || rows > 144 || (rows & 1) != 0) {
            throw MatrixFormatException.getInstance();
        }
        Version[] allVersions = Version.VERSIONS;
        if ((rows & 1) != 0) {
            throw MatrixFormatException.getInstance();
        }
        int columns = bitMatrix.width;
        if ((columns & 1) != 0) {
            throw MatrixFormatException.getInstance();
        }
        Version[] versions = Version.VERSIONS;
        int index = 0;
        while (index < 30) {
            Version version = versions[index];
            if (version.symbolRows == rows && version.symbolColumns == columns) {
                this.provider = version;
                if (rows != version.symbolRows) {
                    throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                }
                int regionRows = version.regionRows;
                int rowRegions = version.symbolRows / regionRows;
                int regionColumns = version.regionColumns;
                int columnRegions = version.symbolColumns / regionColumns;
                Grid mappedMatrix = new Grid(columnRegions * regionColumns, rowRegions * regionRows);
                for (int rowRegion = 0; rowRegion < rowRegions; rowRegion++) {
                    int rowOffset = rowRegion * regionRows;
                    for (int columnRegion = 0; columnRegion < columnRegions; columnRegion++) {
                        int columnOffset = columnRegion * regionColumns;
                        for (int regionRow = 0; regionRow < regionRows; regionRow++) {
                            // Each region in the source is framed by one module on each side, so a
                            // region step is regionRows + 2 and the 1 skips the top frame row.
                            // Example: with regionRows 8, row 0 of the second region is read at 11
                            // and written at 8.
                            int readRow = ((regionRows + 2) * rowRegion) + 1 + regionRow;
                            int writeRow = rowOffset + regionRow;
                            for (int regionColumn = 0; regionColumn < regionColumns; regionColumn++) {
                                if (bitMatrix.get((regionColumns + 2) * columnRegion + 1 + regionColumn, readRow)) {
                                    mappedMatrix.set(columnOffset + regionColumn, writeRow);
                                }
                            }
                        }
                    }
                }
                this.owner = mappedMatrix;
                // This empty grid of the same size records which modules isDarkModule has read.
                this.secondary = new Grid(mappedMatrix.width, mappedMatrix.height);
                return;
            }
            index++;
        }
        throw MatrixFormatException.getInstance();
    }

    public AppTaskRunner(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 0;
        this.owner = uri;
        this.provider = clipDescription;
        this.secondary = uri2;
    }

    /**
     * The handler's state is captured now, so isReadyRecursive can later detect a change by
     * comparing references.
     */
    public AppTaskRunner(ActivityResultHandler handler, AppTaskRunner next) {
        this.kind = 24;
        this.owner = handler;
        this.secondary = next;
        this.provider = handler.state;
    }

    public AppTaskRunner(ExecutionHolder executionHolder, n_2 nVar, ExecutorService executorService) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(executionHolder, "cacheHandler");
        this.owner = executionHolder;
        this.secondary = nVar;
        this.provider = executorService;
    }

    /**
     * Null checks run before the fields are set. The descriptor is wrapped in a Glide
     * FileDescriptorRewinder, which the default image branches use.
     */
    public AppTaskRunner(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool byteArrayPool) {
        this.kind = 14;
        Checks.checkNotNull(byteArrayPool, "Argument must not be null");
        this.owner = byteArrayPool;
        Checks.checkNotNull(arrayList, "Argument must not be null");
        this.secondary = arrayList;
        this.provider = new com.bumptech.glide.load.data.FileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Fields are set before the loop because segmentText reads the typeface holder in secondary.
     * Each code point array in the set is matched with a cap of one segment and reporting forced
     * on, so the glyph check is skipped. The collector's results are not kept.
     */
    public AppTaskRunner(EmojiTypefaceHolder typefaceHolder, EmojiConfig emojiConfig, TextMeasurer textMeasurer, Set set) {
        this.kind = 16;
        this.owner = emojiConfig;
        this.secondary = typefaceHolder;
        this.provider = textMeasurer;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String str = new String(codePoints, 0, codePoints.length);
                SegmentCollector segmentCollector = new SegmentCollector(str, false);
                segmentText(str, 0, str.length(), 1, true, segmentCollector);
            }
        }
    }
}
