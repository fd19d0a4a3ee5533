/*
 * Runs a deferred click on one attachment row of the bug report, picking its work from the id of
 * the clicked view. Image and edit clicks open the annotation editor, or a preview screen when
 * TalkBack is on. The remove button queues the attachment for deletion on the I/O executor. Video
 * clicks add a player fragment over the report. Each branch first checks that the host has a
 * presenter and that the attachment is not already being removed. The run then cancels and clears
 * the host's pending runnable whatever branch ran, so the host no longer holds it.
 */
package bugreport.ui;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import app.telemetry.ThreadSample;
import app.util.AccessibilityUtils;
import app.concurrent2.IoExecutor;
import app.fragments.FragmentUtility;

import bugreport.ui2.ReproStepPreviewFragment;
import feature.requests.AnnotationFragment;
import recording.AudioKey;

import java.io.File;

/**
 * Built with the clicked view's id as action, so one class serves image, edit, remove and video
 * clicks for a single attachment.
 */
public final class AttachmentClickRunnable implements Runnable {

    @NonNull
    public final BugReportFragment host;

    /**
     * View id that picks the branch in run; an id that matches none of them only clears the
     * pending runnable.
     */
    public final int action;

    @NonNull
    public final ThreadSample attachment;

    /**
     * Row view of the clicked attachment; its instabug_img_attachment child supplies the image
     * drawable, content description and transition name.
     */
    @NonNull
    public final View view;

    public AttachmentClickRunnable(@NonNull BugReportFragment host, int action, @NonNull View view,
                                   @NonNull ThreadSample attachment) {
        this.host = host;
        this.action = action;
        this.view = view;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        // The image item and its edit button share one path.
        if (action == R.id.instabug_attachment_img_item ||
                action == R.id.instabug_btn_image_edit_attachment) {
            // Clicks on an attachment that isRemoving reports as being removed are ignored;
            // otherwise the selection is reset before any screen opens.
            if (host.presenter != null && !((BugReportPresenter) host.presenter).isRemoving(attachment)) {
                host.resetAttachmentSelection();
                if (attachment.uri != null) {
                    final ImageView imageView = view.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        // With TalkBack on, the screenshot goes to the preview screen instead of
                        // the annotation editor, and the image's content description is used as
                        // its screen name.
                        if (AccessibilityUtils.isTalkbackEnabled()) {
                            String screenShotDescription = imageView.getContentDescription().toString();
                            String screenShotUri = attachment.uri;
                            // The content description becomes the title only when the presenter
                            // has been cleared since the check above.
                            String title = host.presenter != null ?
                                    ((BugReportPresenter) host.presenter).getTitle() : screenShotDescription;

                            openAnnotationFragment(title,
                                    screenShotUri,
                                    screenShotDescription);
                        } else {
                            if (host.presenter != null) {
                                final String title = ((BugReportPresenter) host.presenter).getTitle();
                                if (attachment.uri != null) {
                                    // Looks up the fragment in the shared container and casts it
                                    // only when it is a FragmentUtility, so other fragments there
                                    // are left alone.
                                    if (host.fragmentManager != null &&
                                            host.fragmentManager.findFragmentById(R.id.instabug_fragment_container) instanceof FragmentUtility) {
                                        FragmentUtility videoPlayer = (FragmentUtility) host.fragmentManager
                                                .findFragmentById(R.id.instabug_fragment_container);
                                        videoPlayer.getClass();
                                    }

                                    // Without a fragment manager the transaction is null; every
                                    // later step that uses it checks for that, so nothing is
                                    // committed in that case.
                                    FragmentTransaction transaction = host.fragmentManager != null
                                            ? host.fragmentManager.beginTransaction() : null;
                                    // attachment.uri holds a file path, which is wrapped in a file
                                    // Uri for the annotation arguments.
                                    Uri imageUri = Uri.fromFile(new File(attachment.uri));
                                    String key = ViewCompat.getTransitionName(imageView);

                                    // The image view is passed to the transaction only when
                                    // ViewCompat.getTransitionName returns a key for it.
                                    if (key != null && transaction != null)
                                        transaction.addSharedElement(imageView, key);
                                    // The annotation screen opens only when the row already shows
                                    // a drawable; a row whose image has not loaded does nothing on
                                    // click.
                                    if ((BitmapDrawable) imageView.getDrawable() != null && transaction != null) {
                                        androidx.fragment.app.Fragment annotationFragment = new AnnotationFragment();
                                        Bundle args = new Bundle();
                                        args.putString("title", title);
                                        args.putParcelable("image_uri", imageUri);
                                        args.putString("name", attachment.name);
                                        annotationFragment.setArguments(args);
                                        // Replaces the container's content and records the step on
                                        // the back stack as annotation, so popping the back stack
                                        // brings the report back.
                                        transaction.replace(R.id.instabug_fragment_container, annotationFragment, "annotation");
                                        transaction.addToBackStack("annotation");

                                        // commitAllowingStateLoss lets the commit go through even
                                        // after the activity has saved its state, at the cost of
                                        // this transaction not being restored.
                                        transaction.commitAllowingStateLoss();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (action == R.id.instabug_btn_remove_attachment) {
            // Queues the attachment in presenter.attachments, the list that AttachmentRemover
            // takes it out of when it finishes, then runs AttachmentRemover in mode 0 on the I/O
            // executor.
            if (host.presenter != null) {
                BugReportPresenter presenter = (BugReportPresenter) host.presenter;
                if (!presenter.isRemoving(attachment)) {
                    presenter.attachments.add(attachment);
                    IoExecutor.execute(new AttachmentRemover(presenter, attachment, 0));
                }
            }
        } else if (action == R.id.instabug_attachment_video_item) {
            // Video clicks need a path, a presenter and an attachment not being removed, the same
            // checks the image path makes.
            if (attachment.uri != null && host.presenter != null
                    && !((BugReportPresenter) host.presenter).isRemoving(attachment)) {
                final String videoPath = attachment.uri;
                // videoPath equals the already checked attachment.uri, so the branch turns on the
                // fragment manager: with one, a player is added; without one, only the progress
                // view is shown and the play button hidden.
                if (videoPath != null && host.fragmentManager != null) {
                    FragmentTransaction transaction = host.fragmentManager.beginTransaction();
                    androidx.fragment.app.Fragment videoFragment = new AudioKey();
                    Bundle args = new Bundle();
                    args.putString("video.uri", videoPath);
                    videoFragment.setArguments(args);
                    // add rather than replace keeps the report fragment under the player, and the
                    // back-stack entry lets back close the player with the path passed as
                    // video.uri.
                    transaction.add(R.id.instabug_fragment_container, videoFragment,
                            "video_player");
                    transaction.addToBackStack("play video");

                    transaction.commitAllowingStateLoss();
                } else {
                    if (host.attachmentSheet.videoProgressView == null
                            || host.attachmentSheet.videoProgressView.getVisibility() != View.VISIBLE) {
                        if (host.attachmentSheet.videoProgressView != null) {
                            host.attachmentSheet.videoProgressView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (host.attachmentSheet.videoPlayButton != null && host.attachmentSheet.videoPlayButton.getVisibility()
                            == View.VISIBLE) {
                        host.attachmentSheet.videoPlayButton.setVisibility(View.GONE);
                    }
                }
            }
        }

        // clear the pending runnable
        if (host.delayHandler != null) {
            // Takes any queued copy of the pending runnable off the delay handler; the reference
            // is dropped below even when there is no handler.
            if (host.pendingRunnable != null) {
                host.delayHandler.removeCallbacks(host.pendingRunnable);
            }
        }
        host.pendingRunnable = null;
    }

    /**
     * Opens the preview screen in the reporting activity's container with the title, screen name
     * and file path as arguments; it returns at once without a reporting host and casts that host
     * to ReportingContainerActivity.
     */
    private void openAnnotationFragment(
            @NonNull final String title,
            @NonNull final String screenShotUri,
            @NonNull final String screenName
    ) {
        if (host.reportingHost == null) return;

        ReportingContainerActivity activity = (ReportingContainerActivity) host.reportingHost;

        int containerId = com.instabug.library.R.id.instabug_fragment_container;
        activity.prepareFragmentContainer(containerId);
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();

        ReproStepPreviewFragment previewFragment = new ReproStepPreviewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("screen_name", screenName);
        args.putString("uri", screenShotUri);
        previewFragment.setArguments(args);

        FragmentNavigator.addFragment(
                fragmentManager,
                containerId,
                previewFragment,
                "visual_user_step_preview",
                true
        );
    }
}
