/*
 * A Runnable that carries one int and one target object and, when run, does one of ten small
 * actions chosen by type: starting the onboarding activity, focusing or scrolling lists, opening a
 * camera and posting the result to the main looper, forwarding a position, selecting an item,
 * preparing a survey page's input, or telling init callbacks how loading ended. The int is a
 * welcome state, position, camera id or load result depending on type. Each branch casts target to
 * the class it expects, so pairing a type with the wrong target throws ClassCastException.
 */
package app.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;

import app.camera.CompositeHandler;
import app.chat.sync.ActivityTracker;
import app.async.TaskRunnable;
import app.util.Checks;
import app.core2.TypedDelegate;
import app.dialog.ActionClickListener2;
import app.dialog.AlertDialog2;
import app.dispatch3.ClickListenerAdapter;
import app.init.CallbackBase;
import app.items.ItemSelector;
import app.listing.StoreAdapter;
import app.onboarding.CompatHelper;
import app.onboarding.OnboardingPagerAdapter;
import app.pager.PositionCallback;
import app.util.AccessibilityUtils;
import app.util.AppUpdateManagerFactory;
import app.util.BitUtils;
import models.SurveyQuestion;
import survey.questions.DropdownClickListener;
import survey.ui.BaseFragment;
import survey.ui.SurveyFragment;
import textquestion.TextQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public final class DeferredAction implements Runnable {
    public final int type;
    public final int arg;
    /**
     * Each branch casts it to the class that type expects.
     */
    public final Object target; // generic holder

    /**
     * Builds the init-callback action as type 9; the list is copied into a new ArrayList, so later
     * changes to the caller's list do not affect which callbacks are notified.
     */
    public DeferredAction(List list, int loadState, Throwable throwable) {
        this.type = 9;
        Checks.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList<>(list);
        this.arg = loadState;
    }

    public DeferredAction(int arg, Object target, int type) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Sets the same fields as the constructor above, with the object and int arguments in the
     * other order.
     */
    public DeferredAction(Object obj, int arg, int type) {
        this.type = type;
        this.target = obj;
        this.arg = arg;
    }

    @Override
    public void run() {
        // switch dispatch based on type
        switch (this.type) {
            // Starts onboarding only if a current activity exists and is not finishing, and
            // resolves the intent first so an unhandled intent is logged through CompositeHandler
            // rather than started.
            case 0: {
                try {
                    ActivityTracker tracker = ActivityTracker.instance;
                    Activity activity = null;
                    if (tracker != null) {
                        activity = tracker.getCurrentActivity();
                    }
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    int state = this.arg;
                    int onboardingConstant = OnboardingActivity.L0;
                    Intent intent = new Intent(activity, OnboardingActivity.class);
                    intent.putExtra("welcome_state", state);
                    CompositeHandler handler = (CompositeHandler) this.target;
                    int sdk = Build.VERSION.SDK_INT;
                    ResolveInfo resolveInfo = null;
                    // From API 33 on, resolveActivity takes the flags object from CompatHelper;
                    // older versions pass the int flag 0.
                    if (sdk >= 33) {
                        PackageManager pm = activity.getPackageManager();
                        if (pm != null) {
                            resolveInfo = pm.resolveActivity(intent, CompatHelper.resolveInfoFlags());
                        }
                        if (resolveInfo != null) {
                            activity.startActivity(intent);
                        } else {
                            CompositeHandler.logWelcomeFailure(handler, state);
                        }
                    } else {
                        PackageManager pm = activity.getPackageManager();
                        if (pm != null) {
                            resolveInfo = pm.resolveActivity(intent, 0);
                        }
                        if (resolveInfo != null) {
                            activity.startActivity(intent);
                        } else {
                            CompositeHandler.logWelcomeFailure(handler, state);
                        }
                    }
                } catch (Throwable t) {
                    // Any throwable is reported as non-fatal, and an OutOfMemoryError is also
                    // reported on its own.
                    AppUpdateManagerFactory.reportNonFatal(t);
                    if (t instanceof OutOfMemoryError) {
                        AppUpdateManagerFactory.reportOutOfMemory((OutOfMemoryError) t);
                    }
                }
                break;
            }
            case 1: {
                // Focus moves to the dialog's focus view before the list is scrolled to item arg.
                ActionClickListener2 dialogRef = (ActionClickListener2) this.target;
                ((AlertDialog2) dialogRef.dialog).focusView.requestFocus();
                ((AlertDialog2) dialogRef.dialog).binding.list.scrollToItem(this.arg);
                break;
            }
            case 2: {
                int camId = this.arg;
                Object cam = null;
                try {
                    // An id of -1 opens the default camera through Camera.open(); any other value
                    // opens that camera id.
                    if (camId == -1) {
                        cam = Camera.open();
                    } else {
                        cam = Camera.open(camId);
                    }
                } catch (Exception ignored) {
                    // leave cam null
                }
                // The camera, or null when opening threw, is posted to the main looper in a
                // TaskRunnable of type 24 along with this action.
                Handler main = new Handler(Looper.getMainLooper());
                main.post(new TaskRunnable(24, this, cam, false));
                break;
            }
            case 3: {
                TypedDelegate owner = (TypedDelegate) this.target;
                PositionCallback callback = (PositionCallback) owner.payload;
                // A null payload makes this a no-op.
                if (callback != null) {
                    callback.onPosition(this.arg);
                }
                break;
            }
            case 4:
                // MaterialCalendar's month list is private there: it is found in the calendar's view
                // by its resource name, and scrolled smoothly to the month at arg.
                View calendarView = ((MaterialCalendar) this.target).requireView();
                ((RecyclerView) calendarView.findViewById(calendarView.getResources().getIdentifier("mtrl_calendar_months", "id", calendarView.getContext().getPackageName()))).smoothScrollToPosition(this.arg);
                break;
            case 5:
                // Types 5 to 7 pass arg straight to one method on the target.
                ClickListenerAdapter adapter = (ClickListenerAdapter) this.target;
                adapter.handleClick(this.arg);
                break;
            case 6: {
                ItemSelector holder = (ItemSelector) this.target;
                holder.select(this.arg);
                break;
            }
            case 7:
                ((StoreAdapter) this.target).scrollToPosition(this.arg);
                break;
            case 8: {
                BaseFragment fragment = (BaseFragment) this.target;
                OnboardingPagerAdapter pagerAdapter = fragment.pagerAdapter;
                // The size check keeps get(arg) within the adapter's pages; the question list is
                // bounds-checked separately before its item is read.
                if (pagerAdapter != null && fragment.survey != null && ((ArrayList) pagerAdapter.data).size() > this.arg) {
                    boolean isAccessibility = AccessibilityUtils.isAccessibilityEnabled();
                    SurveyFragment f = (SurveyFragment) ((ArrayList) fragment.pagerAdapter.data).get(this.arg);
                    // A dropdown page activates unless accessibility is on. Otherwise, on a first
                    // open of a type 0 (text) question in an active survey, the keyboard shows and
                    // firstOpen is cleared so this happens once. In all remaining cases the host
                    // activity is handled, if there is one.
                    if (f instanceof DropdownClickListener && !isAccessibility) {
                        ((DropdownClickListener) f).activate();
                    } else if (fragment.survey.isActive() && fragment.survey.questions.size() > this.arg
                            && ((SurveyQuestion) fragment.survey.questions.get(this.arg)).type == 0 && fragment.firstOpen && !isAccessibility) {
                        ((TextQuestionFragment) ((ArrayList) fragment.pagerAdapter.data).get(this.arg)).showKeyboard();
                        fragment.firstOpen = false;
                    } else if (fragment.getHostActivity() != null) {
                        BitUtils.handleActivity(fragment.getHostActivity());
                    }
                }
                break;
            }
            default: {
                // Type 9: an arg of 1 calls onInitialized on each callback in list order, and any
                // other value calls onFailed, so arg 0 fails every callback.
                ArrayList list = (ArrayList) this.target;
                int size = list.size();
                int event = this.arg;
                int i = 0;
                if (event != 1) {
                    while (i < size) {
                        ((CallbackBase) list.get(i)).onFailed();
                        i++;
                    }
                } else {
                    while (i < size) {
                        ((CallbackBase) list.get(i)).onInitialized();
                        i++;
                    }
                }
                break;
            }
        }
    }

    /** Runs the action now (the same as run()). */
    public void perform() {
        run();
    }
}
