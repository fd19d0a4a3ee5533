/*
 * Single Runnable that stands in for many small deferred jobs: kind selects the job, and target is
 * cast to the type that job expects. The pairing is fixed at construction and never checked, so a
 * kind given the wrong target fails with ClassCastException when it runs. Kinds 0 to 19 have their
 * own branches; every other value runs the default branch.
 */
package app.login2;

import A8.u_2;

import android.app.Service;
import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SpecialItemBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.bug.internal.video.ScreenRecordingService;
import com.instabug.library.R_2;
import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

import f2.KeyboardControllerHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.KeyboardHelper;
import recording.RecordingStateHolder;

import v.I_2;
import v.CaptureSessionOpener;
import v.q_2;
import v.r_2;

import x1.QueuedTextInputService;
import x1.TextInputCommand;

import app.util.ErrorLogger;
import app.util.VideoTrimmer;

import androidx.core.util.Preconditions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewStateAccess;

public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduledTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                OtpVerificationV4Fragment this$0 = (OtpVerificationV4Fragment) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached by the
                // time this runs. An unset binding throws before the keyboard is shown.
                Context context = this$0.requireContext();
                SpecialItemBinding specialItemBinding = this$0.binding;
                if (specialItemBinding != null) {
                    KeyboardHelper.showKeyboard(context, (PinEntryEditText) specialItemBinding.badgeImage);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                r_2 camera = (r_2) this.target;
                // Both flags are cleared first, so they are false whichever branch below runs.
                camera.A0 = false;
                camera.z0 = false;
                camera.u("OpenCameraConfigAndClose is done, state: " + camera.e, null);
                int ordinal = camera.e.ordinal();
                if (ordinal != 1 && ordinal != 4) {
                    if (ordinal == 6) {
                        int error = camera.I;
                        if (error != 0) {
                            camera.u("OpenCameraConfigAndClose in error: ".concat(r_2.w(error)), null);
                            camera.D.b();
                            return;
                        }
                        camera.K(false);
                        return;
                    }
                    camera.u("OpenCameraConfigAndClose finished while in state: " + camera.e, null);
                    return;
                }
                // checkState throws IllegalStateException when M is not empty, so v() is never
                // reached with entries left in M.
                Preconditions.checkState(camera.M.isEmpty());
                camera.v();
                return;
            case 2:
                ((CameraDevice) this.target).close();
                return;
            case 3:
                V6.ScheduledCameraReopen reopenTask = (V6.ScheduledCameraReopen) this.target;
                // Nothing happens when b is set. Otherwise the state e of d's field f must be
                // REOPENING or REOPENING_QUIRK, or checkState throws, and c() then picks between
                // J(true) and K(true).
                if (!reopenTask.b) {
                    Object stateCallback = reopenTask.d;
                    Preconditions.checkState(((q_2) stateCallback).f.e == v.r_2.InternalState.REOPENING || ((q_2) stateCallback).f.e == v.r_2.InternalState.REOPENING_QUIRK);
                    if (((q_2) stateCallback).c()) {
                        ((q_2) stateCallback).f.J(true);
                        return;
                    } else {
                        ((q_2) stateCallback).f.K(true);
                        return;
                    }
                }
                return;
            case 4:
                I_2 executor = (I_2) this.target;
                // The emptiness check, the hand-off to h and the clear all run under the lock on
                // a, so no other thread changes b between them. The finally clears b even when h
                // throws, so a failing batch is dropped, not retried.
                synchronized (executor.a) {
                    if (!executor.b.isEmpty()) {
                        try {
                            executor.h(executor.b);
                        } finally {
                            executor.b.clear();
                        }
                    }
                }
                return;
            case 5:
                // Each observer in the set is passed to its own c method, in the set's insertion
                // order.
                for (CaptureSessionOpener observer : (LinkedHashSet<CaptureSessionOpener>) this.target) {
                    observer.c(observer);
                }
                return;
            case 6:
                ((w.AvailabilityCallbackExecutorWrapper) this.target).b.onCameraAccessPrioritiesChanged();
                return;
            case 7:
                ((w7.ClearTextEndIcon) this.target).t(true);
                return;
            case 8:
                w7.DropdownMenuEndIcon dropdown = (w7.DropdownMenuEndIcon) this.target;
                // The popup state is read once and used for both t and m, so the two stay
                // consistent.
                boolean isPopupShowing = dropdown.h.isPopupShowing();
                dropdown.t(isPopupShowing);
                dropdown.m = isPopupShowing;
                return;
            case 9:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 10:
                wa.DualRegistration registration = (wa.DualRegistration) this.target;
                // The same registration is passed to b of d first and then to b of c.
                registration.d.b(registration);
                registration.c.b(registration);
                return;
            case 11:
                wb.RecordingErrorNotifier errorNotifier = (wb.RecordingErrorNotifier) this.target;
                wb.ScreenRecorder.a().b();
                Toast.makeText(errorNotifier.a, R_2.string.instabug_str_recording_video_error, Toast.LENGTH_SHORT).show();
                return;
            case 12:
                RecordingStateHolder recording = (RecordingStateHolder) this.target;
                // Emits TRUE only while paused; when not paused the task does nothing.
                if (recording.isPaused) {
                    recording.stateSubject.onNext(Boolean.TRUE);
                    return;
                }
                return;
            case 13:
                wb.ScreenRecordingTrimmer trimTask = (wb.ScreenRecordingTrimmer) this.target;
                // Falls back to the untrimmed file when trimming throws IOException or
                // IllegalArgumentException, so a recording is stored either way. The service is
                // stopped on both paths.
                File file = new File(trimTask.c);
                try {
                    // the trim call can throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    File trimmed = VideoTrimmer.b(file, ef.AutoScreenRecordingSettings.g(trimTask.a));
                    // The size is logged in whole kilobytes by integer division, so 2,500 bytes
                    // logs as 2 KB.
                    ErrorLogger.verbose("IBG-Core", "Recorded video file size after trim: " + trimmed.length() / 1024L + " KB");
                    ((tf.LastScreenRecording) u_2.q().c).a = trimmed;
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    ((tf.LastScreenRecording) u_2.q().c).a = file;
                }
                Service service = (ScreenRecordingService) trimTask.b.b;
                service.stopForeground(true);
                service.stopSelf();
                return;
            case 14:
                QueuedTextInputService inputService = (QueuedTextInputService) this.target;
                Boolean startInput = null;
                // Folds the queued commands into two results: startInput tracks the last
                // StartInput or StopInput, and showKeyboard tracks the last keyboard request.
                // StartInput and StopInput also set showKeyboard to their own value. After a
                // StopInput, show and hide requests are ignored until a later StartInput.
                inputService.n = null;
                z0.d_2 commands = inputService.m;
                int size = commands.c;
                Boolean showKeyboard;
                if (size > 0) {
                    Object[] content = commands.a;
                    showKeyboard = null;
                    int index = 0;
                    do {
                        TextInputCommand command = (TextInputCommand) content[index];
                        switch (command) {
                            case StartInput:
                                startInput = Boolean.TRUE;
                                showKeyboard = startInput;
                                break;
                            case StopInput:
                                startInput = Boolean.FALSE;
                                showKeyboard = startInput;
                                break;
                            case ShowKeyboard:
                            case HideKeyboard:
                                if (!Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                                    showKeyboard = command == TextInputCommand.ShowKeyboard;
                                }
                                break;
                            default:
                                break;
                        }
                    } while (++index < size);
                } else {
                    showKeyboard = null;
                }
                commands.i();
                h2.InputMethodHelper inputHelper = inputService.b;
                // Example: [StartInput, HideKeyboard] leaves startInput TRUE and showKeyboard
                // FALSE, so input restarts first and then s() runs. [StopInput, ShowKeyboard]
                // leaves both FALSE, so s() runs first and then input restarts. An empty queue
                // leaves both null, and no call is made.
                if (Intrinsics.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((kotlin.Lazy) inputHelper.c).getValue()).restartInput((View) inputHelper.b);
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        ((Db.SoftKeyboardHelper) ((KeyboardControllerHolder) inputHelper.d).b).C();
                    } else {
                        ((Db.SoftKeyboardHelper) ((KeyboardControllerHolder) inputHelper.d).b).s();
                    }
                }
                if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((kotlin.Lazy) inputHelper.c).getValue()).restartInput((View) inputHelper.b);
                    return;
                }
                return;
            case 15:
                Fragment chatsFragment = (Fragment) this.target;
                // getView returns null once the fragment's view is gone, and in that case nothing
                // is announced.
                View view = chatsFragment.getView();
                if (view != null) {
                    view.announceForAccessibility(chatsFragment.getString(R_2.string.ibg_chats_conversations_screen_content_description));
                    return;
                }
                return;
            case 16:
                yf.DeferredReportStep reporter = (yf.DeferredReportStep) this.target;
                Intrinsics.checkNotNullParameter(reporter, "this$0");
                reporter.b();
                return;
            case 17:
                Fragment fragment = (Fragment) this.target;
                FragmentViewStateAccess.restoreViewRegistryState(fragment);
                return;
            case 18:
                // The back stack listeners were only null-checked here; FragmentManager keeps
                // them private, so only the manager itself is checked.
                ((FragmentManager) this.target).getClass();
                return;
            case 19:
                zd.RefreshableListView refreshView = ((zd.RefreshableListPresenter) this.target).c;
                if (refreshView != null) {
                    // Refreshing is set only when both c, cast to RefreshableListFragment, and its
                    // s1 layout are non-null; otherwise the task does nothing.
                    SwipeRefreshLayout swipeRefreshLayout = ((zd.RefreshableListFragment) refreshView).s1;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                        return;
                    }
                    return;
                }
                return;
            default:
                session.monitoring.DataStore spanEnder = (session.monitoring.DataStore) this.target;
                Intrinsics.checkNotNullParameter(spanEnder, "this$0");
                logging.SdkLogger.debug("[Monitoring] Data store's running span is being ended.", "IBG-SR");
                app.callbacks2.CallbackRouter store = spanEnder.sessionStore;
                // The store's delegate is cleared before the log file attachment is built and
                // stored in database.
                store.delegate = null;
                spanEnder.database = store.buildLogFileAttachment();
                return;
        }
    }
}
