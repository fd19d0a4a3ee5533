/*
 * Packs sixteen unrelated one-argument callbacks into one class. The int b picks the branch inside
 * a, and c and d hold the two captured values that the branch casts back to its own types. The
 * branches cover text-field key handling, a context menu builder, cleanup hooks that drop a waiter
 * or listener under a lock, session status checks, and an edit-command debug formatter. They also
 * cover a two-step ANR session path: case 5 turns a session directory and start time into an
 * rb.q_2 or rb.r_2, and case 6 turns an rb.r_2 into a K9.FailedAnrLogUpload or null.
 */
package n0;

import android.app.ApplicationExitInfo;
import android.content.ClipDescription;
import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;

import app.lambda2.Q0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;

import app.util.G6_2;
import app.util.H6;
import app.util.N6_2;
import app.util.CrashReportingLog;
import app.util.h6_2;
import app.util.h7_2;

import app.clips.ui2.B2;

public final class h_2 extends kotlin.jvm.internal.Lambda implements Bj.c_2 {
    /**
     * Selects the branch of a and never changes, so c and d must hold the types that branch casts
     * to; a mismatch surfaces as a ClassCastException.
     */
    public final int b;
    /**
     * First captured value, whose type depends on b, for example the Context in case 5 and the
     * rb.f_2 reporter in case 6.
     */
    public final Object c;
    /**
     * Second captured value, cast per case like c; case 14 allows it to be null, and in case 13 a
     * null means there is no shutdown cause.
     */
    public final Object d;

    /**
     * The receiver always goes to c and extra to d, whatever the kind; super(1) gives the lambda
     * an arity of one.
     */
    public h_2(Object receiver, int kind, Object extra) {
        super(1);
        this.b = kind;
        this.c = receiver;
        this.d = extra;
    }

    /**
     * Builds the case 5 session validator: c gets the Context and d the Cj.y_2 whose a is read as
     * the exit-info cutoff; anrReporter is not stored.
     */
    public h_2(rb.f_2 anrReporter, Context context, Cj.y_2 sessionId) {
        super(1);
        this.b = 5;
        this.c = context;
        this.d = sessionId;
    }

    /**
     * Returns Unit, a Boolean, an rb result, a K9.FailedAnrLogUpload or null, or a String,
     * depending on the branch chosen by b.
     */
    @Override
    public final Object a(Object obj) {
        switch (this.b) {
            case 0: {
                x1.x_2 newState = (x1.x_2) obj;
                // The new state is forwarded only when it differs by equals from the state in c,
                // so an unchanged value never reaches the callback.
                if (!kotlin.jvm.internal.Intrinsics.areEqual((x1.x_2) this.c, newState)) {
                    ((Bj.c_2) this.d).a(newState);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                KeyEvent nativeKey = ((a1.b_2) obj).a;
                // 4 is KeyEvent.KEYCODE_BACK
                if (((Y_2) this.c).a() != L_2.Selection || nativeKey.getKeyCode() != 4) {
                    return Boolean.FALSE;
                }
                // B2.a compares the event type with 1; only then is d.e(null) called and TRUE
                // returned, otherwise the back key stays unhandled.
                if (B2.a(a1.c_2.c(nativeKey), 1)) {
                    ((s0.M_2) this.d).e(null);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 2: {
                KeyEvent nativeKey = ((a1.b_2) obj).a;
                InputDevice device = nativeKey.getDevice();
                boolean handled = false;
                // 513 is InputDevice.SOURCE_DPAD, 257 is InputDevice.SOURCE_KEYBOARD
                if (device != null && device.supportsSource(513) && !device.isVirtual()
                        && B2.a(a1.c_2.c(nativeKey), 2) && nativeKey.getSource() != 257) {
                    // key codes 19 to 23 are the D-pad up, down, left, right and center keys
                    boolean up = U_2.i(19, nativeKey);
                    O0.i_2 focusOwner = (O0.i_2) this.c;
                    // Up, down, left and right each ask the focus owner in c to move with codes 5,
                    // 6, 3 and 4 in that order, and report what d returns.
                    if (up) {
                        handled = ((androidx.compose.ui.focus.b_2) focusOwner).d(5);
                    } else if (U_2.i(20, nativeKey)) {
                        handled = ((androidx.compose.ui.focus.b_2) focusOwner).d(6);
                    } else if (U_2.i(21, nativeKey)) {
                        handled = ((androidx.compose.ui.focus.b_2) focusOwner).d(3);
                    } else if (U_2.i(22, nativeKey)) {
                        handled = ((androidx.compose.ui.focus.b_2) focusOwner).d(4);
                    } else if (U_2.i(23, nativeKey)) {
                        // The center key calls b() on the keyboard held by the Y_2 in d when there
                        // is one, and counts as handled even when that keyboard is null.
                        Q0_2 keyboard = ((Y_2) this.d).c;
                        if (keyboard != null) {
                            ((j1.m0_2) keyboard).b();
                        }
                        handled = true;
                    }
                }
                // Any key outside 19 to 23 leaves handled false; the value is boxed on return.
                return handled;
            }
            case 3: {
                x0.DisposableEffectScope scope = (x0.DisposableEffectScope) obj;
                androidx.compose.runtime.MutableState source = (androidx.compose.runtime.MutableState) this.c;
                g0.i_2 target = (g0.i_2) this.d;
                // The scope argument is not read; the result pairs the state in c with the target
                // in d, with 8 as the middle argument.
                return new Wh.J_2(source, 8, target);
            }
            case 4: {
                Throwable cause = (Throwable) obj;
                ((j1.t0_2) this.c).a(cause);
                A8.F_2 holder = (A8.F_2) this.d;
                ((Oj.e_2) holder.d).k(cause, false);
                kotlin.Unit delivered;
                // hand every element still queued to the undelivered-element handler
                do {
                    Object element = ((Oj.e_2) holder.d).e();
                    delivered = null;
                    // An Oj.k_2 returned by e() is treated like null and ends the loop; every
                    // other element goes to o2.K_2.b.i together with the cause.
                    if (element instanceof Oj.k_2) {
                        element = null;
                    }
                    if (element != null) {
                        o2.K_2.b.i(element, cause);
                        delivered = kotlin.Unit.INSTANCE;
                    }
                } while (delivered != null);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                nj.j dirAndStartTime = (nj.j) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dirAndStartTime, "dirAndStartTime");
                Context context = (Context) this.c;
                // Exit infos whose b is at or after this cutoff are skipped below.
                long cutoff = ((Cj.y_2) this.d).a;
                File dir = (File) dirAndStartTime.a;
                Object startTimeValue = dirAndStartTime.b;
                Long startTime = (Long) startTimeValue;
                Long incidentTime = null;
                Object searchResult;
                try {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dir, "sessionDir");
                    // Takes the first subdirectory the Bc.d_2(6) filter accepts, then the first
                    // file in it that Bc.d_2(4) accepts; listFiles returns null for a missing or
                    // unreadable directory, which is handled like an empty result.
                    File[] subDirs = dir.listFiles(new Bc.d_2(6));
                    File subDir;
                    if (subDirs != null && subDirs.length != 0) {
                        subDir = subDirs[0];
                    } else {
                        subDir = null;
                    }
                    if (subDir != null) {
                        File[] baselineFiles = subDir.listFiles(new Bc.d_2(4));
                        if (baselineFiles != null && baselineFiles.length != 0) {
                            searchResult = baselineFiles[0];
                        } else {
                            searchResult = null;
                        }
                    } else {
                        searchResult = null;
                    }
                } catch (Throwable e) {
                    // An exception during the search is wrapped as a Result failure rather than
                    // thrown, and CrashReportingLog.b gets it with a null fallback and a log
                    // message.
                    searchResult = kotlin.ResultKt.createFailure(e);
                }
                File baselineFile = (File) CrashReportingLog.b(searchResult, null, "ANRs-V2 -> Error while searching for baseline file");
                rb.s_2 result;
                // Without a baseline file no exit info is read, and the result is an rb.q_2 with
                // the start time and no incident time; a null start time throws here, outside any
                // try.
                if (baselineFile == null) {
                    if (startTime == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    result = new rb.q_2(startTime.longValue(), null);
                } else {
                    Object validation;
                    try {
                        if (startTime == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // Exit infos are requested for the span from the session start to now, and
                        // the list is taken from the c field of the result.
                        Object infos = Ac.e_2.a(context, startTime.longValue(), System.currentTimeMillis()).c;
                        CrashReportingLog.e("ANRs-V2 -> Reasonable Info for session " + dir.getName() + " " + infos);
                        // latest exit info that happened before the cutoff
                        ListIterator iterator = ((List) infos).listIterator(((List) infos).size());
                        Object candidate;
                        // Walks back from the end and keeps the first element whose b is below the
                        // cutoff. For example, b values 100, 200 and 300 with cutoff 250 skip 300
                        // and pick 200; if every b is at or above the cutoff, the candidate is
                        // null.
                        do {
                            if (!iterator.hasPrevious()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.previous();
                        } while (((Ac.g_2) candidate).b >= cutoff);
                        CrashReportingLog.e("ANRs-V2 -> Prominent info for session " + dir.getName() + " " + (Ac.g_2) candidate);
                        Ac.g_2 info = (Ac.g_2) candidate;
                        // 6 is ApplicationExitInfo.REASON_ANR
                        if (info != null && info.a != 6) {
                            info = null;
                        }
                        if (info != null) {
                            // An ANR exit with no trace stream is treated as no incident.
                            InputStream traceInputStream = ((ApplicationExitInfo) info.d.c).getTraceInputStream();
                            if (traceInputStream == null) {
                                info = null;
                            } else {
                                // Copies the trace into the baseline file. H6.a runs on the output
                                // stream and then the input stream whether or not the copy fails,
                                // and a failure is rethrown so the outer catch records a failed
                                // validation.
                                try {
                                    FileOutputStream stream = new FileOutputStream(baselineFile);
                                    try {
                                        G6_2.b(traceInputStream, stream, 8192);
                                    } catch (Throwable copyError) {
                                        H6.a(stream, copyError);
                                        throw copyError;
                                    }
                                    H6.a(stream, null);
                                } catch (Throwable writeError) {
                                    H6.a(traceInputStream, writeError);
                                    throw writeError;
                                }
                                H6.a(traceInputStream, null);
                            }
                        }
                        if (info != null) {
                            // incidentTime is set before the N6_2.a call, so if anything after
                            // this throws, the fallback rb.q_2 still carries the incident time.
                            incidentTime = info.b;
                            CrashReportingLog.e("ANRs-V2 -> An incident detected for session " + dir.getName());
                            N6_2.a(baselineFile, "trace-vld.txt");
                            if (startTimeValue == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // 100 is ApplicationExitInfo.IMPORTANCE_FOREGROUND
                            boolean foreground = info.c == 100;
                            // The third argument is true when the process was not in the
                            // foreground; case 6 reads it back as the background flag.
                            validation = new rb.r_2(dir, ((Number) startTimeValue).longValue(), !foreground, incidentTime);
                        } else {
                            CrashReportingLog.e("ANRs-V2 -> No incidents detected for session " + dir.getName());
                            N6_2.a(baselineFile, "trace-mig.txt");
                            // When no ANR is found, the baseline file is passed to N6_2.a with
                            // trace-mig.txt and the session yields an rb.q_2 without an incident
                            // time.
                            validation = new rb.q_2(startTime.longValue(), null);
                        }
                    } catch (Throwable e) {
                        validation = kotlin.ResultKt.createFailure(e);
                    }
                    CrashReportingLog.f(validation, "ANRs-V2 -> Couldn't validate session", false);
                    // On any failure inside the block, the baseline file also gets trace-mig.txt,
                    // the same name used when no incident is found.
                    if (app.result.ResultUnwrapper.exceptionOrNull(validation) != null) {
                        N6_2.a(baselineFile, "trace-mig.txt");
                    }
                    if (startTime == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    rb.q_2 fallback = new rb.q_2(startTime.longValue(), incidentTime);
                    // A failed validation is replaced by an rb.q_2 built from the start time and
                    // whatever incidentTime was reached; a success returns the rb.r_2 or rb.q_2
                    // built above unchanged.
                    result = (rb.s_2) (validation instanceof kotlin.Result.Failure ? fallback : validation);
                }
                return result;
            }
            case 6: {
                rb.r_2 incident = (rb.r_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(incident, "result");
                Context context = (Context) this.d;
                rb.f_2 reporter = (rb.f_2) this.c;
                File sessionDir = incident.a;
                K9.FailedAnrLogUpload anr = null;
                Object searchResult;
                try {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
                    // The trace file is found as in case 5, but with Bc.d_2(5) as the file filter;
                    // a missing directory or file, or a search error, leaves anr null.
                    File[] subDirs = sessionDir.listFiles(new Bc.d_2(6));
                    File subDir;
                    if (subDirs != null && subDirs.length != 0) {
                        subDir = subDirs[0];
                    } else {
                        subDir = null;
                    }
                    if (subDir != null) {
                        File[] traceFiles = subDir.listFiles(new Bc.d_2(5));
                        if (traceFiles != null && traceFiles.length != 0) {
                            searchResult = traceFiles[0];
                        } else {
                            searchResult = null;
                        }
                    } else {
                        searchResult = null;
                    }
                } catch (Throwable e) {
                    searchResult = kotlin.ResultKt.createFailure(e);
                }
                File traceFile = (File) CrashReportingLog.b(searchResult, null, "ANRs-V2 -> Error while searching for validated trace file");
                if (traceFile != null) {
                    rb.k_2 trackingMode = reporter.c;
                    // A background incident needs the tracking mode's a() to allow it, and a
                    // foreground one needs b() on its b field; if the matching check fails,
                    // nothing is created and null is returned.
                    boolean background = incident.c;
                    if (background && ((rb.b_2) trackingMode).a()
                            || !background && ((G9.b_2) ((rb.b_2) trackingMode).b).b()) {
                        Object created;
                        try {
                            // State derived from the session directory may be null, in which case
                            // stateFile is null too; both go to ad.a_2.i with the trace stream,
                            // the directory name and the background flag.
                            Df.l_2 state = rb.f_2.a(sessionDir);
                            h7_2.c(state);
                            h7_2.a(state, 16);
                            File stateFile = state != null ? h7_2.b(state, reporter.b, 16) : null;
                            K9.FailedAnrLogUpload newAnr = ad.a_2.i(context, new FileInputStream(traceFile), state, h6_2.a(),
                                    sessionDir.getName(), stateFile, background);
                            created = newAnr;
                            // After creation, the record gets e = 1 and the marker v2, the trace
                            // file is passed to N6_2.a with trace-mig.txt, and F9.a_2.b receives
                            // the record, in that order.
                            newAnr.e = 1;
                            N6_2.a(traceFile, "trace-mig.txt");
                            newAnr.I = "v2";
                            F9.a_2.b(newAnr);
                            CrashReportingLog.e("ANRs-V2 -> Session " + sessionDir.getName() + " migrated");
                        } catch (Throwable e) {
                            created = kotlin.ResultKt.createFailure(e);
                        }
                        // If any step failed, the trace file gets trace-mig.txt as well, and the
                        // failure is handed to CrashReportingLog.b with a null fallback.
                        if (app.result.ResultUnwrapper.exceptionOrNull(created) != null) {
                            N6_2.a(traceFile, "trace-mig.txt");
                        }
                        anr = (K9.FailedAnrLogUpload) CrashReportingLog.b(created, null, "ANRs-V2 -> Error while creating Anr incident.");
                    }
                }
                return anr;
            }
            case 7: {
                c1.q_2 frame = (c1.q_2) obj;
                long position = frame.c;
                e5.c_2 callback = (e5.c_2) this.d;
                Gd.i_2 handler = (Gd.i_2) this.c;
                s0.M_2 textFieldState = (s0.M_2) handler.b;
                boolean consumed = false;
                // Acts only when the field state's h() holds, its text is non-empty and the Y_2
                // state has a non-null d(); then the position goes to handler.R with false and the
                // callback from d, and the frame is consumed through a().
                if (textFieldState.h() && textFieldState.j().a.a.length() != 0) {
                    Y_2 state = textFieldState.d;
                    if (state != null && state.d() != null) {
                        handler.R(textFieldState.j(), position, false, callback);
                        consumed = true;
                    }
                }
                if (consumed) {
                    frame.a();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                d0.j menuGroup = (d0.j) obj;
                s0.M_2 manager = (s0.M_2) this.c;
                // A collapsed selection disables Cut and Copy; Cut also needs the editable flag
                // held in j_2.
                boolean collapsed = r1.I_2.b(manager.j().b);
                x0.d0_2 editable = manager.j_2;
                boolean canCut = !collapsed && (Boolean) editable.getValue();
                d0.ContextMenuState menuState = (d0.ContextMenuState) this.d;
                // Each item is added through d0.j.b with a label, its enabled flag and an s0.Q_2
                // action whose index (0 Cut, 1 Copy, 2 Paste, 3 Select All) picks what it does.
                d0.j.b(menuGroup, new G0.a_2(8, g0_2.Cut), canCut, new s0.Q_2(menuState, manager, 0));
                d0.j.b(menuGroup, new G0.a_2(8, g0_2.Copy), !collapsed, new s0.Q_2(menuState, manager, 1));
                boolean canPaste = false;
                if ((Boolean) editable.getValue()) {
                    j1.i0_2 clipboard = manager.f;
                    if (clipboard != null) {
                        ClipDescription primaryClipDescription = ((j1.h_2) clipboard).a.getPrimaryClipDescription();
                        canPaste = primaryClipDescription != null && primaryClipDescription.hasMimeType("text/*");
                    }
                }
                d0.j.b(menuGroup, new G0.a_2(8, g0_2.Paste), canPaste, new s0.Q_2(menuState, manager, 2));
                // Select All is disabled when r1.I_2.c of the selection equals the text length,
                // for example a value of 5 in a five-character text.
                boolean canSelectAll = r1.I_2.c(manager.j().b) != manager.j().a.a.length();
                d0.j.b(menuGroup, new G0.a_2(8, g0_2.SelectAll), canSelectAll, new s0.Q_2(menuState, manager, 3));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                ug.s_2 metadata = (ug.s_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadata, "metadata");
                String id = metadata.a;
                // An ug.l_2 event for the id goes to c first, and only then is the same id passed
                // to d.c.
                ug.l_2 event = new ug.l_2(id, 0);
                ((ug.q_2) this.c).a(event);
                ((ug.k_2) this.d).c(id);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Hf.e_2 session = (Hf.e_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
                // Metadata is looked up by session.b. A missing entry counts as not finished, and
                // any status other than the exact string RUNNING counts as finished.
                ug.s_2 metadata = (ug.s_2) ((LinkedHashMap) this.c).get(session.b);
                boolean finished = false;
                if (metadata != null) {
                    ((ug.d_2) this.d).getClass();
                    finished = !metadata.d.equals("RUNNING");
                }
                return finished;
            }
            case 11: {
                Throwable cause = (Throwable) obj;
                x0.g_2 owner = (x0.g_2) this.c;
                Object lock = owner.b;
                x0.f_2 awaiter = (x0.f_2) this.d;
                // The cause is not read. The awaiter is removed under the owner's lock, and when
                // the last one leaves, f is reset to 0 inside the same lock so no other add or
                // remove under it can interleave.
                synchronized (lock) {
                    owner.d.remove(awaiter);
                    if (owner.d.isEmpty()) {
                        owner.f.set(0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Throwable throwable = (Throwable) obj;
                A8.u_2 owner = (A8.u_2) this.c;
                Object lock = owner.c;
                Mj.h_2 listener = (Mj.h_2) this.d;
                // The throwable is ignored, and the listener is removed from d while holding the
                // owner's lock c.
                synchronized (lock) {
                    ((ArrayList) owner.d).remove(listener);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Throwable cause = (Throwable) obj;
                x0.s0_2 recomposer = (x0.s0_2) this.c;
                Object lock = recomposer.b;
                Throwable shutdownCause = (Throwable) this.d;
                // When d holds no shutdown cause, the recorded cause is null and the incoming
                // cause is dropped. Otherwise a non-cancellation cause is passed with it to
                // x6.d0_2.a, while a CancellationException is left out.
                synchronized (lock) {
                    if (shutdownCause != null) {
                        if (cause != null) {
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                x6.d0_2.a(shutdownCause, cause);
                            }
                        }
                    } else {
                        shutdownCause = null;
                    }
                    // Both the cause and the ShutDown state are set while holding the lock, so
                    // readers under the same lock see them together.
                    recomposer.d = shutdownCause;
                    recomposer.r.g(x0.l0_2.ShutDown);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                ((x0.t_2) this.c).y(obj);
                Y.D_2 next = (Y.D_2) this.d;
                if (next != null) {
                    next.a(obj);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                x1.i_2 editCommand = (x1.i_2) obj;
                // The command that is the same instance as c gets a " > " prefix and every other
                // one gets three spaces, so that one entry stands out.
                StringBuilder builder = v.p_2.h((x1.i_2) this.c == editCommand ? " > " : "   ");
                ((Ag.e_2) this.d).getClass();
                String description;
                if (editCommand instanceof x1.a_2) {
                    // Commit and set-composing commands report only the text length and cursor
                    // position, never the text itself.
                    StringBuilder commandBuilder = new StringBuilder("CommitTextCommand(text.length=");
                    x1.a_2 commit = (x1.a_2) editCommand;
                    description = R2.q_2.Q(commandBuilder.append(commit.a.a.length()).append(", newCursorPosition="), commit.b, ')');
                } else if (editCommand instanceof x1.v_2) {
                    StringBuilder commandBuilder = new StringBuilder("SetComposingTextCommand(text.length=");
                    x1.v_2 composing = (x1.v_2) editCommand;
                    description = R2.q_2.Q(commandBuilder.append(composing.a.a.length()).append(", newCursorPosition="), composing.b, ')');
                } else if (editCommand instanceof x1.u_2) {
                    description = editCommand.toString();
                } else if (editCommand instanceof x1.g_2) {
                    description = editCommand.toString();
                } else if (editCommand instanceof x1.h_2) {
                    description = editCommand.toString();
                } else if (editCommand instanceof x1.w_2) {
                    description = editCommand.toString();
                } else if (editCommand instanceof x1.j) {
                    ((x1.j) editCommand).getClass();
                    description = "FinishComposingTextCommand()";
                } else if (editCommand instanceof x1.f_2) {
                    ((x1.f_2) editCommand).getClass();
                    description = "DeleteAllCommand()";
                } else {
                    // Unmatched types fall back to the class name from Cj.A_2, or to {anonymous
                    // EditCommand} when it has none.
                    String className = Cj.A_2.a(editCommand.getClass()).c();
                    description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
                }
                return builder.append(description).toString();
            }
        }
    }
}
