package bugreport.ui;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

import java.util.ArrayList;
import java.util.List;

import app.telemetry.ReproStepType;
import app.telemetry.ThreadSample;

/**
 * As used by its callers: the bug form's attachment list (BugReportFragment.attachmentSheet): a
 * row per attachment of the report, an image (its picture, with edit and remove) or a video (with
 * its play button and progress view); a tap on a row's view goes to the form
 * (BugReportFragment.onAttachmentClicked).
 */
public final class AttachmentSheet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BugReportFragment fragment;
    public final List<ThreadSample> attachments = new ArrayList<>();
    public View videoProgressView;
    public View videoPlayButton;

    public AttachmentSheet(BugReportFragment fragment) {
        this.fragment = fragment;
    }

    /** The list shows its attachments again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    private static boolean isVideo(ThreadSample attachment) {
        return ReproStepType.EXTRA_VIDEO.equals(attachment.type) || ReproStepType.GALLERY_VIDEO.equals(attachment.type);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isVideo(attachments.get(position)) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(viewType == 1
                ? R.layout.ibg_bug_item_attachment_video : R.layout.ibg_bug_item_attachment_image, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThreadSample attachment = attachments.get(position);
        View row = holder.itemView;
        View.OnClickListener click = v -> fragment.onAttachmentClicked(v, row, attachment);
        row.setOnClickListener(click);
        row.findViewById(R.id.instabug_btn_remove_attachment).setOnClickListener(click);
        if (isVideo(attachment)) {
            videoProgressView = row.findViewById(R.id.instabug_attachment_progress_bar);
            videoPlayButton = row.findViewById(R.id.instabug_btn_video_play_attachment);
        } else {
            row.findViewById(R.id.instabug_btn_image_edit_attachment).setOnClickListener(click);
            ImageView image = row.findViewById(R.id.instabug_img_attachment);
            image.setImageBitmap(BitmapFactory.decodeFile(attachment.uri));
            image.setContentDescription(attachment.name);
        }
    }
}
