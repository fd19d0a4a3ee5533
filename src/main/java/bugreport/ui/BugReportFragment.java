package bugreport.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.concurrent2.IoExecutor;
import app.core.HostActivity;
import app.ui.BaseFragment;

/**
 * Base of the SDK's bug-report screens (bug: app.bugreport.BugReportConfig, feedback:
 * feedback.ui.FeedbackSuggestionScreen, frustrating experience:
 * app.ui.frustration.FrustratingExperienceFragment), shown by ReportingPresenter in the reporting
 * screen's container. The form: a header, the reporter's e-mail (emailView, prefilled by
 * ReportSetupRunnable kind 0 through app.task.TaskRunnable kind 4), what happened (the
 * description, watched by BugTextWatcher), the attachments row (secondaryView) and send, which the
 * presenter checks before the report goes (BugReportPresenter.onSendClicked).
 */
public abstract class BugReportFragment extends BaseFragment<BugReportPresenter> implements ReportMeta {
    public TextView headerView;
    public EditText emailView;
    /** The description field, under the two names its readers use. */
    public EditText descriptionEditText;
    public TextView descriptionView;
    public View secondaryView;
    /** The attachment list, the screen's fragment manager and host it opens attachments in, and a tap waiting to run. */
    public AttachmentSheet attachmentSheet;
    public androidx.fragment.app.FragmentManager fragmentManager;
    public Object reportingHost;
    public final android.os.Handler delayHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public Runnable pendingRunnable;
    /** The add-attachment sheet (its gallery option starts the SDK's picker, request 3862; its video option the projection's permission). */
    public com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior;
    /** The consents an app added, to check before sending (bound by AttachmentsLoader). */
    public androidx.recyclerview.widget.RecyclerView consentsRecycler;
    /** The form's content, padded above the attachment sheet while the sheet is expanded. */
    public View contentView;
    /** The attachment sheet's last state other than settling (BottomSheetStateCallback). */
    public static int lastSheetState;
    public boolean isPinned;
    public boolean wasSlidingDown;

    public abstract BugReportPresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
    }

    @Override
    public int getLayoutResId() {
        return com.instabug.bug.R.layout.ibg_bug_lyt_bug_report;
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
    }

    public void initViews(View view, Bundle bundle) {
        headerView = view.findViewById(com.instabug.bug.R.id.instabug_txt_report_header);
        emailView = view.findViewById(com.instabug.bug.R.id.instabug_edit_text_email);
        descriptionEditText = view.findViewById(com.instabug.bug.R.id.instabug_edit_text_message);
        descriptionView = descriptionEditText;
        secondaryView = view.findViewById(com.instabug.bug.R.id.instabug_attachments_row);
        fragmentManager = getParentFragmentManager();
        reportingHost = getActivity();
        attachmentSheet = new AttachmentSheet(this);
        androidx.recyclerview.widget.RecyclerView list = view.findViewById(com.instabug.bug.R.id.instabug_lst_attachments);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(attachmentSheet);
        if (com.instabug.bug.n_2.e().a != null) {
            attachmentSheet.attachments.addAll(com.instabug.bug.n_2.e().a.getAttachments());
        }
        bottomSheetBehavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(view.findViewById(com.instabug.bug.R.id.instabug_attachment_bottom_sheet));
        view.findViewById(com.instabug.bug.R.id.instabug_add_attachment).setOnClickListener(v -> new ShowAttachmentSheetRunnable(this).run());
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view.findViewById(com.instabug.bug.R.id.instabug_add_attachment), new AddAttachmentAccessibilityDelegate(this));
        view.findViewById(com.instabug.bug.R.id.instabug_attach_gallery_image).setOnClickListener(v -> startActivityForResult(
                new android.content.Intent(getContext(), com.instabug.common.photopicker.PhotoPickerActivity.class), 3862));
        view.findViewById(com.instabug.bug.R.id.instabug_attach_video).setOnClickListener(v -> {
            // The form closes while the app is recorded; the finished recording opens it again (process 167).
            startActivity(new android.content.Intent(getContext(), com.instabug.library.internal.video.RequestPermissionActivity.class).putExtra("isVideo", true));
            requireActivity().finish();
        });
        if (presenter != null) {
            headerView.setText(presenter.getTitle());
            descriptionEditText.setHint(presenter.getCommentHint());
        }
        String message = getArguments() != null ? getArguments().getString("bug_message") : null;
        if (!TextUtils.isEmpty(message)) {
            descriptionEditText.setText(message);
        }
        view.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.onSendClicked();
            }
        });
        consentsRecycler = view.findViewById(com.instabug.bug.R.id.instabug_consents_list);
        consentsRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        if (presenter != null) {
            IoExecutor.execute(new AttachmentsLoader(presenter, this, 0));
        }
        // The reporter's e-mail, then the description's watcher (ReportSetupRunnable kind 0, kind 1).
        IoExecutor.execute(new ReportSetupRunnable(this, 0));
    }

    /** A tap on an attachment row's view (AttachmentSheet): it runs once (AttachmentClickRunnable). */
    public void onAttachmentClicked(View clicked, View row, app.telemetry.ThreadSample attachment) {
        if (pendingRunnable == null) {
            pendingRunnable = new AttachmentClickRunnable(this, clicked.getId(), row, attachment);
            delayHandler.post(pendingRunnable);
        }
    }

    /** The picked image is copied for the report and added to it as a gallery image; the sheet closes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 3862 || data == null || data.getData() == null || com.instabug.bug.n_2.e().a == null) {
            return;
        }
        java.io.File copy = new java.io.File(requireContext().getCacheDir(), "gallery_" + System.currentTimeMillis() + "_" + data.getData().getLastPathSegment());
        try (java.io.InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
            java.nio.file.Files.copy(in, copy.toPath());
        } catch (java.io.IOException e) {
            app.util.ErrorLogger.logError("IBG-BR", "Copying the picked image failed", e);
            return;
        }
        com.instabug.bug.n_2.e().a.addAttachment(android.net.Uri.fromFile(copy), app.telemetry.ReproStepType.GALLERY_IMAGE, false);
        java.util.List<app.telemetry.ThreadSample> attachments = com.instabug.bug.n_2.e().a.getAttachments();
        attachmentSheet.attachments.add(attachments.get(attachments.size() - 1));
        attachmentSheet.refresh();
        bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED);
        findViewById(com.instabug.bug.R.id.instabug_add_attachment).setVisibility(View.VISIBLE);
    }

    /** An attachment is being opened: no row stays selected (the sheet keeps no selection). */
    public void resetAttachmentSelection() {
    }

    /** The localized string (the SDK's locale) of a string resource. */
    public String getLocalizedString(int stringId) {
        return getStringRes(stringId);
    }

    /** The form's title and hint: each kind names its own under one of these names. */
    public String getPromptOptionsText() {
        return "";
    }

    public String getTitle() {
        return getPromptOptionsText();
    }

    public String getHeader() {
        return getTitle();
    }

    public String getReportHint() {
        return "";
    }

    public String getHint() {
        return getReportHint();
    }

    public int getCloseButtonDescription() {
        return 0;
    }

    public int getCloseContentDescription() {
        return getCloseButtonDescription();
    }

    public int getSendButtonDescription() {
        return 0;
    }

    public int getSendContentDescription() {
        return getSendButtonDescription();
    }

    @Override
    public String getTitleText() {
        return getHeader();
    }

    @Override
    public String getSubtitleText() {
        return getHint();
    }

    /** Shows the presenter's check failure on the field it is about. */
    public void showFieldError(TextView field, String error) {
        if (field != null) {
            field.setError(error);
            field.requestFocus();
        }
    }

    /** The SDK screen hosting this report, or null when detached or hosted elsewhere. */
    public HostActivity getHostActivity() {
        return getActivity() instanceof HostActivity ? (HostActivity) getActivity() : null;
    }

    /** Ends the report flow without the thanks screen: the host screen closes. */
    public void finishReport() {
        closeHost();
    }

    /** Hides the form's bottom bar (its send button) while the attachment sheet covers it. */
    public void hideBottomBar() {
        setBottomBarVisibility(View.GONE);
    }

    public void showBottomBar() {
        setBottomBarVisibility(View.VISIBLE);
    }

    private void setBottomBarVisibility(int visibility) {
        View root = getView();
        View bar = root == null ? null : root.findViewById(com.instabug.bug.R.id.instabug_bugreporting_send);
        if (bar != null) {
            bar.setVisibility(visibility);
        }
    }
}
