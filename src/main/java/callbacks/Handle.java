package callbacks;

import android.app.Dialog;

import app.core.DialogHelper;

import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of a comment request started from a CommentItem: a vote (type is the vote sent, +1 or
 * -1), a report (REPORT) or a delete (DELETE). The progress dialog is closed first; a failed
 * answer shows the server's status in an error dialog and leaves the row as it was.
 */
public final class Handle implements Callback<BaseResponse> {
    public static final int REPORT = 0;
    public static final int DELETE = 3;

    public final CommentItem item;
    public final int type;
    public final Dialog dialog;
    public final Runnable onDeleted;

    public Handle(CommentItem item, int type, Dialog dialog) {
        this(item, type, dialog, null);
    }

    public Handle(CommentItem item, int type, Dialog dialog, Runnable onDeleted) {
        this.item = item;
        this.type = type;
        this.dialog = dialog;
        this.onDeleted = onDeleted;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        this.dialog.dismiss();
        if (!response.isSuccessful()) {
            BaseResponse body = response.body();
            String status = body != null && body.getResponseStatus() != null ? body.getResponseStatus() : response.message();
            DialogHelper.showErrorDialog(this.item.getContext(), status);
            return;
        }
        switch (this.type) {
            case REPORT:
                this.item.commentData.setIsReported(true);
                CommentItem.updateReportUI(this.item, true);
                return;
            case DELETE:
                // The row fades out, then the owner drops the comment from its list.
                this.item.currentItem.animate().alpha(0.0f).setDuration(300L).withEndAction(() -> {
                    if (this.onDeleted != null) {
                        this.onDeleted.run();
                    }
                });
                return;
            default:
                int votes = this.item.commentData.getVotes() + this.type;
                this.item.commentData.setVotes(votes);
                this.item.voteCountText.setText(Integer.toString(votes));
                return;
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.dialog.dismiss();
        DialogHelper.showErrorDialog(this.item.getContext(), t.getMessage() != null ? t.getMessage() : "Something went wrong, try again later");
    }
}
