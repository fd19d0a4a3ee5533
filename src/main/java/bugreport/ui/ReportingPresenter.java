/*
 * Presents the reporting container activity's screens for the draft report held in n_2.e().a. The
 * constructor subscribes a CallbackRouter for the activity to the shared SingletonHolder event
 * stream and keeps that subscription in disposables. onReportOptionSelected maps a chosen option
 * code to a draft type, attaches the stored screenshot and opens the matching screen.
 * openFragmentForCurrentType reopens a screen from the type already on the draft, and
 * applyPbiContainerStyle restyles the branding container after navigation. Each of these reads the
 * activity through the weak activityRef and returns without effect when it is cleared.
 */
package bugreport.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.callbacks2.CallbackRouter;

import com.instabug.bug.n_2;
import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import instabug.util.InstabugPbiStyler;
import instabug.util.ThemeAttributes;

import app.events.SingletonHolder;

import feedback.ui.FeedbackSuggestionScreen;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.telemetry.ReproStepType;

import app.diagnostics2.BaseSession;

import app.bugreport.BugReportConfig;

import reporting.ReportingContainerView;

import app.util.AccessibilityUtils;
import app.util.ErrorLogger;
import app.util.ThemeUtils;

public final class ReportingPresenter extends BaseSession {

    /**
     * Collects the constructor's event subscription; CompositeDisposable disposes every member
     * with one call.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public ReportingPresenter(ReportingContainerActivity activity) {
        super(activity);
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        final ReportingContainerActivity reportingContainerActivity = activity;
        // The CallbackRouter is handed the activity itself rather than the weak reference.
        this.disposables.add(SingletonHolder.getInstance().subscribe(new CallbackRouter(9, reportingContainerActivity)));
    }

    /**
     * Codes 161, 162, 163 and 164 set the draft type to "feedback", "bug", "ask a question" and
     * "Frustrating experience" and open the matching screen; 167 resumes a hanging bug report; any
     * other code does nothing. Each of the four type branches stops without navigating or styling
     * when no draft exists.
     */
    public final void onReportOptionSelected(int option) {
        WeakReference weakReference = (WeakReference) this.activityRef;
        if (weakReference != null) {
            ReportingContainerView containerView = (ReportingContainerView) weakReference.get();
            if (containerView != null) {
                // 167 resumes the report that was left open by a hanging bug.
                if (option != 167) {
                    switch (option) {
                        case 161: {
                            ReportingContainerActivity reportingContainerActivity2 = (ReportingContainerActivity) containerView;
                            if (n_2.e().a == null) {
                                break;
                            }
                            // The type is stored before the screen opens, so a later
                            // openFragmentForCurrentType picks the feedback screen again.
                            n_2.e().a.type = "feedback";
                            String text = n_2.e().a.L;
                            // L is parsed as a URI and attached as the main screenshot only when
                            // it is non-null and the draft reports no screenshot yet.
                            if (!n_2.e().a.hasScreenshot() && text != null) {
                                n_2.e().a.addAttachment(Uri.parse(text), ReproStepType.MAIN_SCREENSHOT, false);
                            }
                            int containerId = R.id.instabug_fragment_container;
                            // The container is set on the activity before the fragment is placed
                            // into the same id.
                            reportingContainerActivity2.setFragmentContainer(containerId);
                            FragmentManager fragmentManager = reportingContainerActivity2.getSupportFragmentManager();
                            String message = n_2.e().a.message;
                            FeedbackSuggestionScreen feedbackSuggestionScreen = new FeedbackSuggestionScreen();
                            Bundle bundle = new Bundle();
                            bundle.putString("bug_message", message);
                            feedbackSuggestionScreen.setArguments(bundle);
                            // This is the tag the hanging bug branch looks up, so a feedback
                            // screen already placed here stops that branch from reopening a
                            // screen.
                            FragmentNavigator.addFragment(fragmentManager, containerId, feedbackSuggestionScreen, "com.instabug.bug.view.reporting.feedback.a", false);
                            // Styling goes through the activity's presenter, cast to
                            // ReportingPresenter, and is skipped when the activity has none.
                            BaseSession presenter = reportingContainerActivity2.presenter;
                            if (presenter != null) {
                                ((ReportingPresenter) presenter).applyPbiContainerStyle();
                            }
                            break;
                        }
                        case 162: {
                            ReportingContainerActivity reportingContainerActivity3 = (ReportingContainerActivity) containerView;
                            if (n_2.e().a == null) {
                                break;
                            }
                            n_2.e().a.type = "bug";
                            String text = n_2.e().a.L;
                            if (!n_2.e().a.hasScreenshot() && text != null) {
                                n_2.e().a.addAttachment(Uri.parse(text), ReproStepType.MAIN_SCREENSHOT, false);
                            }
                            int containerId = R.id.instabug_fragment_container;
                            reportingContainerActivity3.setFragmentContainer(containerId);
                            FragmentManager fragmentManager = reportingContainerActivity3.getSupportFragmentManager();
                            String message = n_2.e().a.message;
                            BugReportConfig bugReportFragment = new BugReportConfig();
                            Bundle bundle = new Bundle();
                            bundle.putString("bug_message", message);
                            bugReportFragment.setArguments(bundle);
                            // The bug screen uses the short tag "a", which the hanging bug branch
                            // does not check.
                            FragmentNavigator.addFragment(fragmentManager, containerId, bugReportFragment, "a", false);
                            BaseSession presenter = reportingContainerActivity3.presenter;
                            if (presenter != null) {
                                ((ReportingPresenter) presenter).applyPbiContainerStyle();
                            }
                            break;
                        }
                        case 163: {
                            if (n_2.e().a == null) {
                                break;
                            }
                            n_2.e().a.type = "ask a question";
                            String text = n_2.e().a.L;
                            if (!n_2.e().a.hasScreenshot() && text != null) {
                                n_2.e().a.addAttachment(Uri.parse(text), ReproStepType.MAIN_SCREENSHOT, false);
                            }
                            // Ask a question is opened by the activity itself rather than by a
                            // fragment transaction here, and only while the activity is still
                            // reachable; styling then runs on this presenter directly.
                            WeakReference ref = (WeakReference) this.activityRef;
                            if (ref != null) {
                                ReportingContainerView current = (ReportingContainerView) ref.get();
                                if (current != null) {
                                    ((ReportingContainerActivity) current).openAskQuestion();
                                }
                            }
                            applyPbiContainerStyle();
                            break;
                        }
                        case 164: {
                            if (n_2.e().a == null) {
                                break;
                            }
                            n_2.e().a.type = "Frustrating experience";
                            String text = n_2.e().a.L;
                            if (!n_2.e().a.hasScreenshot() && text != null) {
                                n_2.e().a.addAttachment(Uri.parse(text), ReproStepType.MAIN_SCREENSHOT, false);
                            }
                            // As with ask a question, the frustrating experience screen is opened
                            // through the activity, followed by styling on this presenter.
                            WeakReference ref = (WeakReference) this.activityRef;
                            if (ref != null) {
                                ReportingContainerView current = (ReportingContainerView) ref.get();
                                if (current != null) {
                                    ((ReportingContainerActivity) current).openFrustrating();
                                }
                            }
                            applyPbiContainerStyle();
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) containerView;
                    // The attachment count is logged only when a draft exists; the cast expects
                    // getAttachments to return a CopyOnWriteArrayList.
                    ErrorLogger.log("IBG-BR", "startWithHangingBug");
                    if (n_2.e().a != null) {
                        ErrorLogger.log("IBG-BR",
                                "bug attachment size: " + ((CopyOnWriteArrayList) n_2.e().a.getAttachments()).size());
                    }
                    // The pending flag is cleared before any screen is reopened.
                    n_2.e().hangingBugPending = false;
                    // A screen is reopened from the draft type only when no fragment is registered
                    // under the feedback tag, so a feedback screen that is already present is left
                    // in place.
                    if (reportingContainerActivity.getSupportFragmentManager().findFragmentByTag("com.instabug.bug.view.reporting.feedback.a") == null) {
                        reportingContainerActivity.setFragmentContainer(R.id.instabug_fragment_container);
                        BaseSession presenter = reportingContainerActivity.presenter;
                        if (presenter != null) {
                            ((ReportingPresenter) presenter).openFragmentForCurrentType();
                        }
                    }
                    // Reporting resumes whether or not a screen was reopened, and the container is
                    // restyled last.
                    n_2.resumeReporting(reportingContainerActivity);
                    BaseSession presenter = reportingContainerActivity.presenter;
                    if (presenter != null) {
                        ((ReportingPresenter) presenter).applyPbiContainerStyle();
                    }
                }
            }
        }
    }

    /**
     * Finds the branding container in the activity and applies the powered-by branding to it. It
     * then tints the container with the theme's instabug_foreground_color data and paints its
     * background with ibg_bug_color_bg_pbi. Every navigation path in this class calls it after the
     * screen is placed.
     */
    public final void applyPbiContainerStyle() {
        WeakReference weakReference = (WeakReference) this.activityRef;
        if (weakReference != null) {
            ReportingContainerView containerView = (ReportingContainerView) weakReference.get();
            if (containerView != null) {
                ReportingContainerActivity reportingContainerActivity2 = (ReportingContainerActivity) containerView;
                int pbiContainerId = R.id.instabug_pbi_container;
                View viewById = reportingContainerActivity2.findViewById(pbiContainerId);
                ThemeUtils.applyPoweredByBranding(viewById);
                InstabugPbiStyler.applyBrandingColor(viewById, ThemeAttributes.getThemeAttributeData(R.attr.instabug_foreground_color, reportingContainerActivity2));
                viewById.setBackgroundColor(ThemeAttributes.getThemeColor(R.attr.ibg_bug_color_bg_pbi, reportingContainerActivity2));
                // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so while
                // accessibility is enabled the container and all its children are hidden from
                // accessibility services.
                if (AccessibilityUtils.isEnabled()) {
                    View findViewById = reportingContainerActivity2.findViewById(pbiContainerId);
                    findViewById.setImportantForAccessibility(4);
                }
            }
        }
    }

    /**
     * Reopens the screen for the type string already stored on the draft, and does nothing when
     * the activity or draft is gone.
     */
    public final void openFragmentForCurrentType() {
        WeakReference activityRef = (WeakReference) this.activityRef;
        if (activityRef == null) {
            return;
        }
        ReportingContainerView containerView = (ReportingContainerView) activityRef.get();
        if (containerView == null || n_2.e().a == null) {
            return;
        }
        String draftType = n_2.e().a.type;
        int draftCode;
        // The type string is first turned into a code: "bug" 0, "feedback" 1, "ask a question" 2,
        // "Frustrating experience" 3, "not-available" 4, anything else -1. Codes 0 and 1 place
        // fragments, 2 and 3 call the activity, and 4 and -1 open nothing; for example, a draft
        // typed "feedback" gets a FeedbackSuggestionScreen.
        switch (draftType) {
            case "Frustrating experience":
                draftCode = 3;
                break;
            case "feedback":
                draftCode = 1;
                break;
            case "bug":
                draftCode = 0;
                break;
            case "not-available":
                draftCode = 4;
                break;
            case "ask a question":
                draftCode = 2;
                break;
            default:
                draftCode = -1;
                break;
        }
        // reportType is never assigned, so it only serves as the null message when the draft is
        // gone by the time a fragment is built.
        String reportType = null;
        if (draftCode != 0) {
            if (draftCode != 1) {
                if (draftCode != 2) {
                    if (draftCode == 3) {
                        ((ReportingContainerActivity) containerView).openFrustrating();
                    }
                } else {
                    ((ReportingContainerActivity) containerView).openAskQuestion();
                }
            } else {
                ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) containerView;
                String message = n_2.e().a != null ? n_2.e().a.message : reportType;
                FragmentManager fragmentManager = reportingContainerActivity.getSupportFragmentManager();
                int containerId = R.id.instabug_fragment_container;
                FeedbackSuggestionScreen fragment = new FeedbackSuggestionScreen();
                Bundle args = new Bundle();
                args.putString("bug_message", message);
                fragment.setArguments(args);
                // Uses the same tags as onReportOptionSelected, so the hanging bug check sees a
                // feedback screen placed from either path.
                FragmentNavigator.addFragment(fragmentManager, containerId, fragment, "com.instabug.bug.view.reporting.feedback.a", false);
            }
        } else {
            ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) containerView;
            String message = n_2.e().a != null ? n_2.e().a.message : reportType;
            FragmentManager fragmentManager = reportingContainerActivity.getSupportFragmentManager();
            int containerId = R.id.instabug_fragment_container;
            BugReportConfig fragment = new BugReportConfig();
            Bundle args = new Bundle();
            args.putString("bug_message", message);
            fragment.setArguments(args);
            // Unlike the option path, this path neither sets the fragment container nor restyles;
            // the hanging bug caller does both around it.
            FragmentNavigator.addFragment(fragmentManager, containerId, fragment, "a", false);
        }
    }
}
