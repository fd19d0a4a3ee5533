/*
 * Packs many unrelated jobs into one class, with `type` choosing which job an instance does and
 * `first`/`second` holding that job's state. The constructor used sets up the matching pair.
 * Examples are the two-argument polynomial form (type 21), the list constructor for track outputs
 * and the bit-image constructor for line walking. Polynomial methods keep coefficients highest
 * degree first, and negation is reduced modulo 929. The position-table methods keep an int array
 * where -1 marks an empty slot, next to a list of full-span items that shift with it. Callback
 * methods work out their branch from `type` on each call, so callers must build the instance with
 * the type the branch expects.
 */
package app.common;

import app.core.SessionStore;

import K2.MimeTypes;

import Yj.RawResponse;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c0_2;
import androidx.camera.core.impl.y0_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.networkv2.RequestResponse;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.fragment.SettingsFragment;
import com.torlarel.app.model.ClearCacheData;

import e4.FullSpanItem;

import holder.TaggedHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import k3.TrackOutput;

import pk.RetrofitResponse;
import pk.FatalErrors;

import x0.Q_2;
import x0.d0_2;

import app.util.SdkFeatureChecks;
import app.util.BugReportStarter;
import app.util.OkioOptions;
import app.util.ErrorLogger;
import app.util.BugStateFiles;

/**
 * Which interface methods mean anything depends on `type`; a method called on an instance built
 * for another role casts `first` or `second` to the wrong class and fails.
 */
final public class TaggedWorker implements Uf.f_2, com.instabug.library.core.plugin.b_2, c0_2, pk.f_2, Hd.SdkExecutable, Yj.j, androidx.camera.core.impl.q_2 {

    /**
     * Fixed at construction; F, U, l, m and toString branch on it on each call.
     */
    public final int type;
    /**
     * Holds the main collaborator for the role, such as a field, a callback, a dialog, a bit image
     * or the position array.
     */
    public Object first;
    public Object second;

    /**
     * The boolean argument is not stored; it only sets this overload apart from the (Object, int,
     * Object) constructor.
     */
    public TaggedWorker(int type, Object second, Object first, boolean ignored) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    private final void onFailure(pk.c_2 call, Throwable error) {
    }

    private final void onIoErrorA(IOException exception) {
    }

    private final void onIoErrorB(IOException exception) {
    }

    private final void onIoErrorC(IOException exception) {
    }

    private final void onIoErrorD(IOException exception) {
    }

    private final void onStartA() {
    }

    private final void onStartB() {
    }

    private final void onStartC() {
    }

    private final void onStartD() {
    }

    /**
     * Moves a point one unit away from (fromX, fromY) on each axis. A coordinate equal to the
     * reference counts as not smaller and moves +1. For example (5, 2) away from (3, 4) becomes
     * (6, 1).
     */
    public static d9.q_2 moveAway(d9.q_2 point, float fromX, float fromY) {
        float x = point.a;
        float newX = x < fromX ? x - 1.0f : x + 1.0f;
        float y = point.b;
        float newY = y < fromY ? y - 1.0f : y + 1.0f;
        return new d9.q_2(newX, newY);
    }

    // Writes each name as a quoted, escaped JSON string and keeps the encoded bytes
    public static TaggedWorker ofNames(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // One encoded entry per input name, filled in input order so index i matches names[i].
            mk.ByteStringHolder[] encodedNames = new mk.ByteStringHolder[names.length];
            mk.SizedBuffer buffer = new mk.SizedBuffer();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = Z4.JsonCharEscapes.e;
                // 34 is the code of the double-quote character that opens and closes each encoded
                // name.
                buffer.g0(34);
                int length = name.length();
                int last = 0;
                // Copies unescaped runs in slices: `last` marks the first character not yet
                // written, and a slice is flushed only when a character needs a replacement. For
                // example, if only the character at j = 3 needs escaping, characters 0 to 2 are
                // copied, then the replacement, and `last` becomes 4.
                for (int j = 0; j < length; j++) {
                    char ch = name.charAt(j);
                    String replacement;
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.k0(last, name, j);
                    }
                    buffer.l0(replacement);
                    last = j + 1;
                }
                // Flushes the tail after the last replacement; for a name that needed no escapes
                // this copies the whole string.
                if (last < length) {
                    buffer.k0(last, name, length);
                }
                buffer.g0(34);
                buffer.P();
                encodedNames[i] = buffer.R(buffer.b);
            }
            // Keeps a copy of the names as `first` with type 8, so later changes to the caller's
            // array don't affect the stored names.
            return new TaggedWorker(names.clone(), 8, OkioOptions.b(encodedNames));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the point 1/(steps+1) of the way from `from` to `to`. For example steps = 3 from (0,
     * 0) toward (8, 4) gives (2, 1).
     */
    public static d9.q_2 stepToward(d9.q_2 from, d9.q_2 to, int steps) {
        float f = (float) (steps + 1);
        return new d9.q_2(from.a + ((to.a - from.a) / f), from.b + ((to.b - from.b) / f));
    }

    /**
     * Only the leading coefficient is checked, which works because the polynomial constructor
     * strips leading zeros and turns an all-zero input into the single-element array {0}.
     */
    public boolean isZero() {
        return ((int[]) this.second)[0] == 0;
    }

    /**
     * Scalars 0 and 1 take shortcuts: 0 returns the field's `c` value, and 1 returns this same
     * instance without copying. Any other scalar multiplies every coefficient one by one with
     * field.c.
     */
    public TaggedWorker multiplyScalar(int scalar) {
        x9.a_2 field = (x9.a_2) this.first;
        if (scalar == 0) {
            return field.c;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = (int[]) this.second;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.c(coefficients[i], scalar);
        }
        return new TaggedWorker(field, product);
    }

    /**
     * Both operands must come from an equal field, or an IllegalArgumentException is thrown.
     */
    public TaggedWorker multiply(TaggedWorker other) {
        x9.a_2 otherField = (x9.a_2) other.first;
        x9.a_2 field = (x9.a_2) this.first;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (isZero() || other.isZero()) {
            return field.c;
        } else {
            int[] coefficients = (int[]) this.second;
            int length = coefficients.length;
            int[] otherCoefficients = (int[]) other.second;
            int otherLength = otherCoefficients.length;
            // A product of polynomials with n and m coefficients has n + m - 1 coefficients; for
            // example, lengths 2 and 3 give 4.
            int[] product = new int[((length + otherLength) - 1)];
            for (int i = 0; i < length; i++) {
                int coefficient = coefficients[i];
                for (int j = 0; j < otherLength; j++) {
                    // With highest-degree-first storage, the terms at positions i and j add into
                    // position i + j. Each partial product is folded into the running value with
                    // field.a.
                    int index = i + j;
                    product[index] = field.a(product[index], field.c(coefficient, otherCoefficients[j]));
                }
            }
            // Goes through the trimming constructor, so any leading zeros left in the product are
            // removed.
            return new TaggedWorker(field, product);
        }
    }

    @Override
    public void F(Object result) {
        // Success path for an async result. Each type has its own meaning for `first` and
        // `second`, and U handles the matching failure for the same type.
        switch (this.type) {
            case 1: {
                ErrorLogger.debug("IBG-BR", "Bug attachments uploaded successfully");
                Cb.StoredBugReport bug = (Cb.StoredBugReport) this.second;
                Context context = (Context) this.first;
                // Without a context the state file is kept and only a warning is logged.
                if (context != null) {
                    BugStateFiles.d(bug, context);
                } else {
                    ErrorLogger.warn("IBG-BR", "unable to delete state file for Bug with id: " + bug.b + "due to null context reference");
                }
                return;
            }
            case 2: {
                ErrorLogger.verbose("IBG-Core", "old uuid ".concat((String) this.first));
                ErrorLogger.verbose("IBG-Core", "md5uuid ".concat((String) this.second));
                Hg.UserIdentity.a();
                Ag.a_2.s();
                Ag.a_2.I(false);
                return;
            }
            case 4: {
                Lh.SessionSyncRecord session = (Lh.SessionSyncRecord) this.first;
                // Sets the record's state to 4 before storing it, so the stored copy and the
                // listener both see the updated state.
                session.d = 4;
                Jh.SessionsSyncClock.a.b();
                Hh.SessionsStore.d(session);
                ((Mh.SessionSyncListener) this.second).e(session);
                Gc.SessionsSyncSchedule.a();
                // After the sync, publishes an SDK event of type 17 with the action "synced" from
                // source "sdk".
                Hc.SdkEvent event = new Hc.SdkEvent(new r8.SdkEventType(17), "synced", "sdk");
                Ic.SdkEventPublisher.a(event);
                return;
            }
            default: {
                RequestResponse response = (RequestResponse) result;
                // A null response is ignored, and the wrapped callback in `first` is then not
                // called.
                if (response != null) {
                    ErrorLogger.verbose("IBG-Core", C.w_2.x(response, new StringBuilder("downloadFile request onNext, Response code: "), "IBG-Core", "Response body: ").append(response.getResponseBody()).toString());
                    ((Uf.f_2) this.first).F((Df.DownloadedFile) this.second);
                }
                return;
            }
        }
    }

    /**
     * Grows the position table so that index minSize is valid, with every new slot set to -1. The
     * first allocation has max(minSize, 10) + 1 slots. After that the length doubles until it is
     * greater than minSize. For example, length 11 with minSize 30 grows to 22 and then 44.
     * Nothing changes when minSize is already below the length.
     */
    public void ensureCapacity(int minSize) {
        int[] positions = (int[]) this.first;
        if (positions == null) {
            int[] created = new int[(Math.max(minSize, 10) + 1)];
            this.first = created;
            Arrays.fill(created, -1);
        } else if (minSize >= positions.length) {
            int length = positions.length;
            while (length <= minSize) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.first = grown;
            System.arraycopy(positions, 0, grown, 0, positions.length);
            // Reads back `first` because it now points at the grown array; only the newly added
            // tail is filled with -1, so existing positions keep their values.
            int[] current = (int[]) this.first;
            Arrays.fill(current, positions.length, current.length, -1);
        }
    }

    /**
     * Evaluates the polynomial at x using Horner's scheme. x = 0 returns the constant term
     * directly, and x = 1 folds all coefficients together with field.a and no multiplications.
     */
    public int evaluateAt(int x) {
        if (x == 0) {
            return getCoefficient(0);
        }
        x9.a_2 field = (x9.a_2) this.first;
        int[] coefficients = (int[]) this.second;
        if (x == 1) {
            int sum = 0;
            for (int coefficient : coefficients) {
                sum = field.a(sum, coefficient);
            }
            return sum;
        }
        // Starts from the highest-degree coefficient; each step multiplies the running value by x
        // with field.c, then folds in the next lower coefficient.
        int result = coefficients[0];
        int length = coefficients.length;
        for (int i = 1; i < length; i++) {
            result = field.a(field.c(x, result), coefficients[i]);
        }
        return result;
    }

    /**
     * Opens `count` empty slots at `start` by shifting later positions right. Tracked full-span
     * items at or after `start` move forward by `count`; for example, start 5 and count 2 move an
     * item at 7 to 9. It does nothing when no table exists or when `start` is past its end.
     */
    public void insertRange(int start, int count) {
        int[] positions = (int[]) this.first;
        if (positions != null && start < positions.length) {
            int end = start + count;
            // Grows first so that the shifted entries still fit; positions pushed past the end are
            // dropped.
            ensureCapacity(end);
            int[] resized = (int[]) this.first;
            System.arraycopy(resized, start, resized, end, (resized.length - start) - count);
            Arrays.fill((int[]) this.first, start, end, -1);
            List items = (ArrayList) this.second;
            if (items != null) {
                for (int index = items.size() - 1; index >= 0; index--) {
                    FullSpanItem item = (FullSpanItem) ((ArrayList) this.second).get(index);
                    int position = item.a;
                    if (position >= start) {
                        item.a = position + count;
                    }
                }
            }
        }
    }

    @Override
    public void q() {
    }

    /**
     * Coefficients are stored highest degree first, so degree d is at index length - 1 - d. For
     * example, {3, 0, 5} is 3x^2 + 5 and getCoefficient(0) returns 5.
     */
    public int getCoefficient(int degree) {
        int[] coefficients = (int[]) this.second;
        return coefficients[(coefficients.length - 1) - degree];
    }

    public int getDegree() {
        return ((int[]) this.second).length - 1;
    }

    /**
     * Accepts x from 0 up to the image's a value, excluding a, and y strictly between 0 and the
     * image's b value.
     */
    public boolean isInBounds(d9.q_2 point) {
        float x = point.a;
        if (x >= 0.0f) {
            i9.b_2 image = (i9.b_2) this.first;
            if (x < ((float) image.a)) {
                float y = point.b;
                return y > 0.0f && y < ((float) image.b);
            }
        }
        return false;
    }

    @Override
    public void e(ck.HttpCall call, IOException exception) {
        // Passes a transport-level failure to the callback in `first`. Anything thrown by the
        // callback is reported through FatalErrors.p and printed, so it does not reach the caller.
        try {
            ((pk.f_2) this.first).l((pk.OkHttpCall) this.second, exception);
        } catch (Throwable th2) {
            FatalErrors.p(th2);
            th2.printStackTrace();
        }
    }

    @Override
    public void j(RawResponse rawResponse) {
        pk.f_2 callback = (pk.f_2) this.first;
        pk.OkHttpCall call = (pk.OkHttpCall) this.second;
        RetrofitResponse response;
        try {
            // Turns the raw response into a typed one. A throw here counts as a failure of the
            // call and goes to callback.l instead of callback.m.
            response = call.d(rawResponse);
        } catch (Throwable th2) {
            FatalErrors.p(th2);
            try {
                callback.l(call, th2);
            } catch (Throwable th3) {
                FatalErrors.p(th3);
                th3.printStackTrace();
            }
            return;
        }
        // The callback is called outside the parsing try, so an exception inside callback.m is not
        // mistaken for a parse failure and does not lead to a second failure callback.
        try {
            callback.m(call, response);
        } catch (Throwable th2) {
            FatalErrors.p(th2);
            th2.printStackTrace();
        }
    }

    @Override
    public void l(pk.c_2 call, Throwable error) {
        // Type 11 leaves its dialog up on failure; every other type dismisses the dialog in
        // `first`.
        switch (this.type) {
            case 11:
                break;
            default:
                ((Dialog) this.first).dismiss();
                break;
        }
    }

    @Override
    public void m(pk.c_2 call, RetrofitResponse response) {
        switch (this.type) {
            // Type 11 always logs the user out: it cancels the dialog, clears the stored session,
            // starts the splash screen and finishes the current activity.
            case 11: {
                ((Dialog) this.first).cancel();
                NavigationBaseActivity activity = ((NavigationActionHandler) this.second).activity;
                SessionStore.clearAll();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            }
            default:
                // Other types log out only when the response body's data has an "actions" object
                // whose "logout" flag is true. The dialog is dismissed in either case.
                if (response.b != null && ((ClearCacheData) response.b).getData().getAsJsonObject("actions").get("logout").getAsBoolean()) {
                    TaggedHolder fragmentHolder = (TaggedHolder) this.second;
                    Context context = ((SettingsFragment) fragmentHolder.first).getContext();
                    SettingsFragment fragment = (SettingsFragment) fragmentHolder.first;
                    // Notifications are cleared only while the fragment still has a context; the
                    // session is cleared whether or not that happens.
                    if (context != null) {
                        ((NotificationManager) fragment.getContext().getSystemService("notification")).cancelAll();
                    }
                    SessionStore.clearAll();
                    fragment.startActivity(new Intent(fragment.getContext(), SplashActivity.class));
                    fragment.requireActivity().finish();
                }
                ((Dialog) this.first).dismiss();
                return;
        }
    }

    @Override
    public void U(Object result) {
        // Failure path matching F. Each type reads `result` as its error.
        switch (this.type) {
            case 1: {
                Throwable error = (Throwable) result;
                ErrorLogger.debug("IBG-BR", "Something went wrong while uploading bug attachments");
                Qb.BugReportingNonFatalReporter.c.H(new Exception("Something went wrong while uploading bug attachments"));
                // Only I/O errors reset the upload flag; other errors are only logged and
                // reported.
                if (error instanceof IOException) {
                    Db.AttachmentsUploadState.b = false;
                }
                return;
            }
            case 2: {
                Ag.a_2.s();
                Ag.a_2.I(true);
                return;
            }
            case 4: {
                Throwable error = (Throwable) result;
                if (error != null) {
                    ErrorLogger.error("IBG-CR", "Failed to upload termination logs", error);
                }
                return;
            }
            default: {
                Throwable error = (Throwable) result;
                C.w_2.H("IBG-Core", new StringBuilder("downloadFile request got error: "), error);
                ((Uf.f_2) this.first).U(error);
                return;
            }
        }
    }

    @Override
    public y0_2 a() {
        return (y0_2) this.first;
    }

    @Override
    public long b() {
        // Returns the sensor timestamp of this capture result, or -1 when the result does not
        // include one.
        Long timestamp = ((TotalCaptureResult) this.second).get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp == null) {
            return -1L;
        }
        return timestamp;
    }

    @Override
    public void c(b0_2 observer) {
        // Locks on the observer map, the same lock that g uses, so adding and removing an observer
        // cannot overlap.
        synchronized ((HashMap) this.second) {
            V_2 wrapper = (V_2) ((HashMap) this.second).remove(observer);
            if (wrapper != null) {
                // Marks the wrapper inactive right away, before the main-thread task runs, so it
                // stops delivering updates at once.
                wrapper.a.set(false);
                androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(new Y2.RemoveObserverTask(this, 6, wrapper));
            }
        }
    }

    @Override
    public androidx.camera.core.impl.n_2 d() {
        // Maps the auto-exposure state to the camera library's enum. States 1 and 5 both map to
        // SEARCHING. A missing state gives UNKNOWN, and an unknown number is logged and also gives
        // UNKNOWN.
        Integer state = ((TotalCaptureResult) this.second).get(CaptureResult.CONTROL_AE_STATE);
        if (state == null) {
            return androidx.camera.core.impl.n_2.UNKNOWN;
        }
        int value = state;
        if (value != 0) {
            if (value != 1) {
                if (value == 2) {
                    return androidx.camera.core.impl.n_2.CONVERGED;
                }
                if (value == 3) {
                    return androidx.camera.core.impl.n_2.LOCKED;
                }
                if (value == 4) {
                    return androidx.camera.core.impl.n_2.FLASH_REQUIRED;
                }
                if (value != 5) {
                    android.support.v4.media.session.b_2.b("C2CameraCaptureResult", "Undefined ae state: " + state);
                    return androidx.camera.core.impl.n_2.UNKNOWN;
                }
            }
            return androidx.camera.core.impl.n_2.SEARCHING;
        }
        return androidx.camera.core.impl.n_2.INACTIVE;
    }

    @Override
    public androidx.camera.core.impl.p_2 f() {
        // Maps the auto-white-balance state: 0 INACTIVE, 1 METERING, 2 CONVERGED, 3 LOCKED. A
        // missing state gives UNKNOWN, and any other value is logged and also gives UNKNOWN.
        Integer state = ((TotalCaptureResult) this.second).get(CaptureResult.CONTROL_AWB_STATE);
        if (state == null) {
            return androidx.camera.core.impl.p_2.UNKNOWN;
        }
        int value = state;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        android.support.v4.media.session.b_2.b("C2CameraCaptureResult", "Undefined awb state: " + state);
                        return androidx.camera.core.impl.p_2.UNKNOWN;
                    }
                    return androidx.camera.core.impl.p_2.LOCKED;
                }
                return androidx.camera.core.impl.p_2.CONVERGED;
            }
            return androidx.camera.core.impl.p_2.METERING;
        }
        return androidx.camera.core.impl.p_2.INACTIVE;
    }

    @Override
    public void g(Executor executor, b0_2 observer) {
        // Registering an observer again replaces its wrapper. The old wrapper is deactivated
        // first, and the main-thread task gets both the old and the new wrapper.
        synchronized ((HashMap) this.second) {
            V_2 previous = (V_2) ((HashMap) this.second).get(observer);
            if (previous != null) {
                previous.a.set(false);
            }
            V_2 wrapper = new V_2(executor, (androidx.camera.view.a_2) observer);
            ((HashMap) this.second).put(observer, wrapper);
            androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor().execute(new A8.i_2(this, previous, wrapper, 17));
        }
    }

    @Override
    public CaptureResult h() {
        return (TotalCaptureResult) this.second;
    }

    @Override
    public androidx.camera.core.impl.o_2 i() {
        // Maps the auto-focus state. States 1 and 3 both count as scanning, and values outside 0
        // to 6 are logged and give UNKNOWN.
        Integer state = ((TotalCaptureResult) this.second).get(CaptureResult.CONTROL_AF_STATE);
        if (state == null) {
            return androidx.camera.core.impl.o_2.UNKNOWN;
        }
        switch (state) {
            case 0:
                return androidx.camera.core.impl.o_2.INACTIVE;
            case 1:
            case 3:
                return androidx.camera.core.impl.o_2.SCANNING;
            case 2:
                return androidx.camera.core.impl.o_2.PASSIVE_FOCUSED;
            case 4:
                return androidx.camera.core.impl.o_2.LOCKED_FOCUSED;
            case 5:
                return androidx.camera.core.impl.o_2.LOCKED_NOT_FOCUSED;
            case 6:
                return androidx.camera.core.impl.o_2.PASSIVE_NOT_FOCUSED;
            default:
                android.support.v4.media.session.b_2.b("C2CameraCaptureResult", "Undefined af state: " + state);
                return androidx.camera.core.impl.o_2.UNKNOWN;
        }
    }

    /**
     * Adds two polynomials from the same field; a zero operand returns the other operand itself
     * without a copy.
     */
    public TaggedWorker add(TaggedWorker other) {
        x9.a_2 otherField = (x9.a_2) other.first;
        x9.a_2 field = (x9.a_2) this.first;
        if (!field.equals(otherField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) this.second;
        int[] smaller = (int[]) other.second;
        // Swaps so that `larger` is the longer array. With equal lengths the swap does no harm.
        if (larger.length <= smaller.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The leading lengthDiff coefficients have no partner in the shorter polynomial and are
        // copied as they are. For example, lengths 3 and 1 copy two coefficients and combine only
        // the last.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = field.a(smaller[i - lengthDiff], larger[i]);
        }
        return new TaggedWorker(field, sum);
    }

    /**
     * Subtracts by adding the negation of `other`. Only `other` is tested for zero, so a zero
     * `this` still goes through the add.
     */
    public TaggedWorker subtract(TaggedWorker other) {
        x9.a_2 otherField = (x9.a_2) other.first;
        if (!((x9.a_2) this.first).equals(otherField)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        int[] otherCoefficients = (int[]) other.second;
        int length = otherCoefficients.length;
        int[] negated = new int[length];
        int i = 0;
        while (true) {
            x9.a_2 field = (x9.a_2) other.first;
            if (i >= length) {
                return add(new TaggedWorker(field, negated));
            }
            int coefficient = otherCoefficients[i];
            // Negation modulo 929: 0 stays 0 and 5 becomes 924. The outer % keeps 0 from becoming
            // 929.
            negated[i] = (929 - coefficient) % 929;
            i++;
        }
    }

    // Walks the line between the two points and counts black/white changes
    public int countTransitions(d9.q_2 from, d9.q_2 to) {
        int fromX = (int) from.a;
        int fromY = (int) from.b;
        int toX = (int) to.a;
        int toY = (int) to.b;
        int yDistance = Math.abs(toY - fromY);
        int xDistance = Math.abs(toX - fromX);
        int transitions = 0;
        int xStep = 1;
        int steep;
        // Steep lines, where y changes faster than x, get their axes swapped, so the loop always
        // steps along the longer axis one pixel at a time.
        if (yDistance > xDistance) {
            steep = 1;
        } else {
            steep = 0;
        }
        if (steep != 0) {
            int tempX = fromX;
            fromX = fromY;
            fromY = tempX;
            int tempToX = toX;
            toX = toY;
            toY = tempToX;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Bresenham error term: it starts at -dx/2 and gains dy on each step, and y moves one step
        // each time the term goes above zero.
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xStep = -1;
        }
        // Undoes the axis swap for the starting pixel, so the image is always sampled in its own
        // (x, y) order.
        int startX = steep != 0 ? fromY : fromX;
        int startY = steep != 0 ? fromX : fromY;
        i9.b_2 image = (i9.b_2) this.first;
        boolean inBlack = image.b(startX, startY);
        // The loop stops before sampling the end pixel, so a change right at `to` is not counted.
        for (; fromX != toX; fromX += xStep) {
            boolean isBlack = image.b(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Stops early if the minor axis would have to step past its target.
                if (fromY == toY) {
                    return transitions;
                }
                fromY += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /**
     * Marks every position as empty and drops the full-span item list, but keeps the array's size.
     */
    public void clear() {
        int[] positions = (int[]) this.first;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        this.second = null;
    }

    /**
     * Fills one slot in the output array from the constructor for each stored format, creating a
     * track of type 3 from the extractor output for each one.
     */
    public void createTracks(k3.p_2 extractorOutput, Q3.TrackIdGenerator idGenerator) {
        int i = 0;
        while (true) {
            TrackOutput[] outputs = (TrackOutput[]) this.second;
            if (i >= outputs.length) {
                return;
            }
            idGenerator.b();
            idGenerator.c();
            TrackOutput output = extractorOutput.x(idGenerator.d, 3);
            K2.TrackFormat format = (K2.TrackFormat) ((List) this.first).get(i);
            String mimeType = format.m;
            // Only the CEA-608 and CEA-708 MIME types count as captions; the check gets this flag
            // along with an "Invalid closed caption MIME type" message.
            boolean isCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            N2.b_2.d("Invalid closed caption MIME type provided: " + mimeType, isCaption);
            String id = format.a;
            // A format without an id takes its id from the generator's `f` value.
            if (id == null) {
                idGenerator.c();
                id = (String) idGenerator.f;
            }
            K2.TrackFormatBuilder builder = new K2.TrackFormatBuilder();
            builder.a = id;
            builder.l = MimeTypes.l(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.E = format.F;
            builder.o = format.p;
            R2.q_2.V(builder, output);
            outputs[i] = output;
            i++;
        }
    }

    /**
     * Lists component registrars from the metadata of the service class held in `second`, turning
     * each one into a provider. A missing PackageManager, service info or application ends in a
     * warning and an empty list, not an exception.
     */
    public ArrayList discoverComponents() {
        ArrayList components = new ArrayList<>();
        Gd.i_2 serviceHolder = (Gd.i_2) this.second;
        Context context = (Context) this.first;
        Class serviceClass = (Class) serviceHolder.b;
        BaseBundle metadata = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Flag 128 is PackageManager.GET_META_DATA; without it the returned ServiceInfo
                // would carry no metaData.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                } else {
                    metadata = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List registrarNames;
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.emptyList();
        } else {
            ArrayList names = new ArrayList<>();
            registrarNames = names;
            for (String key : metadata.keySet()) {
                // A registrar counts only if both the key prefix and the marker value match.
                // substring(31) removes the 31-character prefix and leaves the registrar class
                // name.
                if ("com.google.firebase.components.ComponentRegistrar".equals(metadata.get(key))
                        && key.startsWith("com.google.firebase.components:")) {
                    names.add(key.substring(31));
                }
            }
        }
        for (String name : (List<String>) registrarNames) {
            components.add(new T7.ComponentRegistrarProvider(0, name));
        }
        return components;
    }

    @Override
    public Object run_2() {
        ee.a_2 database = (ee.a_2) this.second;
        database.f0();
        Long rowId;
        try {
            // When R() is false the insert is skipped, the failure is logged through Q, and -1 is
            // returned.
            if (database.R()) {
                rowId = ((SQLiteDatabase) database.d).insertWithOnConflict("non_fatal", null, ((K2.NonFatalRecord) this.first).w(), 5);
            } else {
                database.Q("DB insertion with on conflict replace failed");
                rowId = -1L;
            }
        } catch (Exception e) {
            database.Q(N2_2.A(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0,
                    "DB insertion with on conflict replace failed due to: ").append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        } catch (OutOfMemoryError e) {
            database.Q(N2_2.B(e, new StringBuilder("DB insertion with on conflict replace failed: "), e, 0,
                    "DB insertion with on conflict replace failed due to: ").append(e.getMessage())
                    .append(Arrays.toString(e.getStackTrace())).toString());
            rowId = -1L;
        }
        return rowId;
    }

    /**
     * Reverse of insertRange. Slots from `start` to `end` are removed, later positions shift left,
     * and the freed tail is set to -1. Items inside the removed span are dropped, and items after
     * it move back by `count`.
     */
    public final void removeRange(int start, int count) {
        int[] positions = (int[]) this.first;
        if (positions != null && start < positions.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] resized = (int[]) this.first;
            System.arraycopy(resized, end, resized, start, resized.length - start - count);
            int[] current = (int[]) this.first;
            Arrays.fill(current, current.length - count, current.length, -1);
            List items = (ArrayList) this.second;
            if (items != null) {
                // Goes through the items from last to first, so removing an item does not shift
                // the indexes still to be visited.
                for (int index = items.size() - 1; index >= 0; index--) {
                    FullSpanItem item = (FullSpanItem) ((ArrayList) this.second).get(index);
                    int position = item.a;
                    if (position >= start) {
                        if (position < end) {
                            ((ArrayList) this.second).remove(index);
                        } else {
                            item.a = position - count;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void t(IOException exception) {
    }

    public String toString() {
        // Only type 21 prints polynomial terms, highest degree first. Zero terms are skipped, and
        // a coefficient of 1 is left out except on the constant term. For example, {1, 0, 5}
        // prints "x^2 + 5". Other types use Object.toString.
        switch(this.type){
            case 21:
                StringBuilder sb2 = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int f = getCoefficient(degree);
                    if (f != 0) {
                        if (f < 0) {
                            sb2.append(" - ");
                            f = -f;
                        } else if (sb2.length() > 0) {
                            sb2.append(" + ");
                        }
                        if (degree == 0 || f != 1) {
                            sb2.append(f);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb2.append('x');
                            } else {
                                sb2.append("x^");
                                sb2.append(degree);
                            }
                        }
                    }
                }
                return sb2.toString();
        }
        return super.toString();
    }

    @Override
    public void w(Uri uri, String... tags) {
        ErrorLogger.debug("IBG-BR", "[BugReportingPromptItem#onInvoke] Invoking ...");
        Context context = (Context) this.first;
        ErrorLogger.debug("IBG-BR", "[BugReportingPromptItem#invoke] invoking...");
        SdkFeatureChecks.l();
        ErrorLogger.verbose("IBG-BR", "Handle invocation request new bug");
        BugReportStarter.d(uri);
        // When a current report exists, its tag list is reset. It then gets the fixed tag "Report
        // a problem" followed by each caller tag, in order.
        if (com.instabug.bug.n_2.e().a != null) {
            com.instabug.bug.n_2.e().a.I = new ArrayList<>();
            com.instabug.bug.n_2.e().a.c("Report a problem");
            for (String tag : tags) {
                com.instabug.bug.n_2.e().a.c(tag);
            }
        }
        BugReportStarter.e();
        context.startActivity(InstabugDialogActivity.M(context, null, null, null, true));
        // FLAG_ACTIVITY_NEW_TASK is needed because `context` may not be an activity, and starting
        // an activity from a non-activity context needs a new task.
        Intent intent = new Intent(context, ReportingContainerActivity.class);
        intent.putExtra("com.instabug.library.process", 162);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public InputMethodManager getInputMethodManager() {
        // Created on first call with LazyThreadSafetyMode.NONE, so calls from more than one thread
        // are not synchronized.
        return (InputMethodManager) ((kotlin.Lazy) this.second).getValue();
    }

    public measure.BoxPolicy getStateValue() {
        return (measure.BoxPolicy) ((d0_2) this.second).getValue();
    }

    /**
     * Builds a type 21 polynomial and strips leading zeros so that the first coefficient is
     * non-zero. For example, {0, 0, 4, 1} becomes {4, 1}. All zeros become {0}, and an empty array
     * throws IllegalArgumentException. Input that needs no trimming is kept as the same array
     * without a copy.
     */
    public TaggedWorker(x9.a_2 field, int[] coefficients) {
        this.type = 21;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = coefficients.length;
        int firstNonZero = 1;
        if (length <= 1 || coefficients[0] != 0) {
            this.second = coefficients;
            return;
        }
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == length) {
            this.second = new int[]{0};
            return;
        }
        int[] trimmed = new int[(length - firstNonZero)];
        this.second = trimmed;
        System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
    }

    public TaggedWorker(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 10 keeps the string and the request; the callback argument is not stored.
     */
    public TaggedWorker(String str, J6.GoogleApiRequest request, c6.ApiRequestCallback callback) {
        this.type = 10;
        this.second = str;
        this.first = request;
    }

    /**
     * Type 0 keeps the view and sets up lazy creation of the input method manager that
     * getInputMethodManager returns.
     */
    public TaggedWorker(View view) {
        this.type = 0;
        this.first = view;
        this.second = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new n0.InputMethodManagerInitializer(3, this));
    }

    /**
     * Type 15 wraps the initial value in the state that getStateValue reads, passing Q_2.f along
     * with it.
     */
    public TaggedWorker(i1.C_2 owner, measure.BoxPolicy initialValue) {
        this.type = 15;
        this.first = owner;
        this.second = x0.d_2.J(initialValue, Q_2.f);
    }

    public TaggedWorker(i9.b_2 image) throws d9.BarcodeNotFoundException{
        this.type = 17;
        this.first = image;
        this.second = new j9.a_2(image);
    }

    /**
     * Type 5 keeps the formats and an empty output array of the same length, which createTracks
     * fills by index.
     */
    public TaggedWorker(List list) {
        this.type = 5;
        this.first = list;
        this.second = new TrackOutput[list.size()];
    }

    /**
     * Type 13 leaves both slots null. Every other type gets a live-data holder in `first` and an
     * observer map in `second`, which g and c lock on.
     */
    public TaggedWorker(int type) {
        this.type = type;
        switch(type){
            case 13:
                break;
            default:
                this.first = new MutableLiveData();
                this.second = new HashMap();
                break;
        }
    }

    /**
     * Type 20 keeps an empty map in `first` and the handler in `second`, the reverse of the slot
     * order the single-type constructor uses for its map.
     */
    public TaggedWorker(Handler handler) {
        this.type = 20;
        this.first = new HashMap<>();
        this.second = handler;
    }
}
