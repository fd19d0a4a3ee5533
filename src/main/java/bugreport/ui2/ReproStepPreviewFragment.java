/*
 * Shows a preview image of one reproduction step inside the reporting container screen. onCreate
 * reads the title, screenshot uri and screen name from the fragment arguments and replaces the
 * host screen's title, keeping the old one. setupViews then starts a background load of the uri,
 * whose disposable is kept on the presenter. onDestroyView cancels that load and restores the
 * saved title.
 */
package bugreport.ui2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ToolbarActivity;
import app.ui.BaseFragment;

import callbacks.BugReportingCallback;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import singles.ObserverBuilder;
import singles.CallableSingle;

import app.tasks3.ReportConsumer;

import java.lang.ref.WeakReference;

import app.tasks.CallableTask;
import app.singletons.SingletonRegistry;
import app.mainthread.AndroidSchedulersHook;
import session.DatabaseSession;
import updates.ViewUpdater;
import actions.RxActions;
import io.reactivex.disposables.Disposable;

public class ReproStepPreviewFragment extends BaseFragment implements View.OnClickListener, ReportingView {
    public BugReportingCallback callback;
    public String title;
    public ImageView stepPreview;
    public ProgressBar progressBar;
    public DatabaseSession reportData;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity is not a BugReportingCallback, callback stays null, and the later
        // title handling and load cancelling are skipped.
        if (getActivity() instanceof BugReportingCallback) {
            try {
                this.callback = (BugReportingCallback) getActivity();
            } catch (Exception e) {
                throw new RuntimeException("Must implement BugReportingActivityCallBack");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        this.presenter = new ReproStepPresenter(this);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // The "" defaults mean a missing key gives an empty string rather than null, so the
            // not-null checks below pass.
            String string = arguments.getString("title", "");
            String string2 = arguments.getString("screen_name", "");
            String string3 = arguments.getString("uri", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(KEY_TITLE, \"\")");
            Intrinsics.checkNotNullExpressionValue(string3, "getString(KEY_SCREENSHOT_URI, \"\")");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(KEY_SCREEN_NAME, \"\")");
            // The constructor takes title, uri, then screen name, which is not the order the
            // values were read in; setupViews relies on the uri and screenName fields matching.
            this.reportData = new DatabaseSession(string, string3, string2);
        }
        BugReportingCallback bugReportingCallback = this.callback;
        if (bugReportingCallback != null) {
            // Keeps the host's current title so onDestroyView can put it back after this screen
            // has shown its own.
            this.title = String.valueOf(((ReportingContainerActivity) bugReportingCallback).getTitle());
            DatabaseSession databaseSession = this.reportData;
            if (databaseSession != null) {
                ((ReportingContainerActivity) this.callback).P((String) databaseSession.title);
            }
            ((ReportingContainerActivity) this.callback).N();
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.callback != null) {
            if (this.presenter != null) {
                Disposable disposable = ((ReproStepPresenter) this.presenter).disposable;
                // Cancels a load that is still running, so it cannot reach views that are being
                // torn down.
                if (disposable != null && !disposable.isDisposed()) {
                    ((ReproStepPresenter) this.presenter).disposable.dispose();
                }
            }
            String str = this.title;
            if (str != null) {
                ((ReportingContainerActivity) this.callback).P(str);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home item is handled, as a back press; the method returns false on
        // every path.
        if (menuItem.getItemId() != android.R.id.home || getActivity() == null) {
            return false;
        }
        getActivity().onBackPressed();
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView imageView = this.stepPreview;
        if (imageView != null) {
            imageView.requestFocus();
        }
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.ibg_bug_fragment_repro_step_preview;
    }

    @Override
    public final void setupViews(View view, Bundle bundle) {
        if (getActivity() instanceof ReportingContainerActivity) {
            ToolbarActivity toolbarActivity = (ReportingContainerActivity) getActivity();
            Toolbar toolbar = toolbarActivity.toolbar;
            if (toolbar != null) {
                toolbar.setNavigationContentDescription(R.string.feature_request_go_back);
            }
        }
        view.setOnClickListener(this);
        this.stepPreview = (ImageView) findViewById(R.id.step_preview);
        this.progressBar = (ProgressBar) findViewById(R.id.step_preview_prgressbar);
        ReproStepPresenter reproStepPresenter = (ReproStepPresenter) this.presenter;
        ImageView imageView = this.stepPreview;
        if (imageView != null) {
            // The preview stays invisible while the progress bar shows; the load's callbacks are
            // given the view to update.
            imageView.setVisibility(View.INVISIBLE);
            if (this.reportData != null) {
                // The screen name, minus every "Image", becomes the accessibility text; for
                // example "LoginImage" gives "Login".
                this.stepPreview.setContentDescription(((String) this.reportData.screenName).replace("Image", ""));
            }
        }
        DatabaseSession databaseSession = this.reportData;
        if (!(databaseSession == null || reproStepPresenter == null)) {
            // The presenter holds its view only weakly, so if the view has already been collected,
            // get() returns null and no load starts.
            WeakReference weakReference = (WeakReference) reproStepPresenter.viewReference;
            if (weakReference != null) {
                ReportingView reportingView = (ReportingView) weakReference.get();
                if (reportingView != null) {
                    ((ReproStepPreviewFragment) reportingView).progressBar.setVisibility(View.VISIBLE);
                    // Reads the screenshot at the uri on the io scheduler and delivers to the main
                    // thread. The returned disposable goes on the presenter, where onDestroyView
                    // finds it.
                    reproStepPresenter.disposable = new ObserverBuilder(new CallableSingle(new CallableTask(5, (String) databaseSession.uri)).subscribeOn(SingletonRegistry.io).observeOn(AndroidSchedulersHook.getMainThreadScheduler()), RxActions.completeAction, new ViewUpdater(14, reportingView), 2).subscribe(new ReportConsumer(29, reportingView), RxActions.errorAction);
                }
            }
        }
        this.presenter = reproStepPresenter;
    }
}
