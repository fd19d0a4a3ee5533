/*
 * Comment row view. bind fills it from a CommentData, showing the text, avatar, author name, a
 * relative time such as "3 hours ago", the vote count and the report state. It also wires click
 * listeners for the avatar, report, vote and delete actions, and isEventMine decides whether the
 * delete or normal actions show. reportComment sends a vote request for the comment behind a
 * progress dialog and hands the reply to Handle. updateReportUI lets other classes switch the
 * report label.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;
import app.core.DialogHelper;

import callbacks.Handle;

import kotlin.jvm.internal.Intrinsics;

import listeners.SubmitClickListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torlarel.app.R;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.CommentData;

import java.util.concurrent.TimeUnit;

import views.RegistrarClickListener;

import app.remote.NotificationRegistrar;
import app.runner.EmailCallback;

public class CommentItem extends FrameLayout {
    public static final int    DEFAULT_POSITION = 0;
    public CommentItem         currentItem;
    public ImageView           downvoteButton;
    public ImageView           thumbnailImage;
    public TextView            nameText;
    public TextView            commentText;
    public TextView            timeText;
    public TextView            reportText;
    public ImageView           upvoteButton;
    public TextView            voteCountText;
    public LinearLayout        deleteActions;
    public LinearLayout        normalActions;
    public CommentData         commentData;
    public ImageView           reportIcon;

    public CommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static route to the private setUpReportUI for callers outside this class.
     */
    public static void updateReportUI(CommentItem item, boolean value) {
        item.setUpReportUI(value);
    }

    /**
     * Exactly one action bar is visible: the delete actions when isEventMine is true, the normal
     * actions otherwise.
     */
    private void setUpDeleteUI(boolean isEventMine) {
        if (isEventMine) {
            deleteActions.setVisibility(VISIBLE);
            normalActions.setVisibility(GONE);
        } else {
            deleteActions.setVisibility(GONE);
            normalActions.setVisibility(VISIBLE);
        }
    }

    /**
     * The reported state changes the label text, its color and the icon together, so the three
     * always match.
     */
    private void setUpReportUI(boolean isReported){
        if (isReported) {
            reportText.setText("Reported");
            reportText.setTextColor(getResources().getColor(R.color.report));
            reportIcon.setImageResource(R.drawable.ic_report_white_24dp);
        } else {
            reportText.setText("Report");
            reportText.setTextColor(getResources().getColor(R.color.white_trans));
            reportIcon.setImageResource(R.drawable.ic_report_unselected_white_24dp);
        }
    }

    public final void reportComment(int type, final NotificationRegistrar registrar) {
        final Dialog dialog = DialogHelper.createProgressDialog(this.getContext());
        // Needs bind to have run first, since commentData supplies the id; type is passed
        // unchanged to the server call and to Handle.
        registrar.getRtService().voteComment(commentData.getId(), type).enqueue(new Handle(this, type, dialog));
    }

    public final void bind(final CommentData data, boolean isEventMine, final NotificationRegistrar registrar, final EmailCallback deleteCallback) {
        // Invalid data is logged to Crashlytics and shown as a toast, and the view keeps whatever
        // it showed before.
        if (data == null || data.getCommentUser() == null) {
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            crashReporter.recordException(new Throwable("CommentItem: commentData or commentData.getLocalUser() was null"));
            Toast.makeText(getContext(), "Comment data not valid, try again later", Toast.LENGTH_SHORT).show();
            return;
        }

        // Keep the item and its data for later callbacks
        currentItem = this;
        commentData = data;

        setUpCommentText(data.getComment());
        setUpThumbnail(data.getImage());

        // Calculate time ago text
        // `created` is in seconds, need millis
        long time = (System.currentTimeMillis() - data.getCreated()*1000L);
        // Each unit is truncated, so 119 minutes gives 1 hour, and 6 days 23 hours gives 6 days.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        long days = TimeUnit.MILLISECONDS.toDays(time);
        // 1000*60*60*24*7 is 604,800,000, which is computed in int without overflow.
        long weeks = time/(1000*60*60*24*7);
        // 30.436875 days
        long months = time/2629746000L;
        // 365.2425 days
        long years = time/31556952000L;
        String word;
        long amount;

        // Picks the largest unit that is at least 1. For 90 minutes ago, minutes is 90, hours 1
        // and days 0, so the word is " hour" with amount 1. A created time in the future makes
        // time negative, which also lands in the first branch.
        if (minutes < 1) {
            word = null;
            amount = 0;
        } else if (hours < 1) {
            word = " minute";
            amount = minutes;
        } else if (days < 1) {
            word = " hour";
            amount = hours;
        } else if (weeks < 1) {
            word = " day";
            amount = days;
        } else if (months < 1) {
            word = " week";
            amount = weeks;
        } else if (years < 1) {
            word = " month";
            amount = months;
        } else {
            word = " year";
            amount = years;
        }
        String timeText = null;
        // Only the first branch yields zero, so anything under a minute reads "Just now".
        // Otherwise an amount of 1 keeps the singular, and larger counts add "s", as in "3 hours
        // ago".
        if (amount == 0) {
            timeText = "Just now";
        } else {
            timeText = amount + ((amount == 1)?word:Intrinsics.stringPlus(word, "s")) + " ago";
        }

        // Set up main UI
        if (timeText == null) {
            this.timeText.setVisibility(GONE);
        } else {
            this.timeText.setText(timeText);
            this.timeText.setVisibility(VISIBLE);
        }
        // getCommentUser is non-null here because bind returned early otherwise.
        this.nameText.setText(data.getCommentUser().getName());
        setUpReportUI(data.isReported());

        int voteCount = data.getVotes();
        data.getCommentUser().getVoted();
        this.voteCountText.setTextColor(Color.parseColor(AppRoutes.primaryColor));

        this.voteCountText.setText(Integer.toString(voteCount));
        setUpDeleteUI(isEventMine);

        // The vote buttons share RegistrarClickListener with the normal actions and differ only in
        // the integer argument.
        this.thumbnailImage.setOnClickListener(new SwitchClickListener(this, 18, data));
        this.normalActions.setOnClickListener(new RegistrarClickListener(this, registrar, 0));
        this.deleteActions.setOnClickListener(new SubmitClickListener(this, data, deleteCallback, registrar, 2));

        // MULTIPLY tints the vote icons with the primary color while keeping their shape and
        // shading.
        this.upvoteButton.setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.MULTIPLY);
        this.upvoteButton.setOnClickListener(new RegistrarClickListener(this, registrar, 1));

        this.downvoteButton.setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.MULTIPLY);
        this.downvoteButton.setOnClickListener(new RegistrarClickListener(this, registrar, 2));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // bind and the setUp helpers use these references, so inflation must finish before the
        // first bind.
        this.nameText = findViewById(R.id.nameTxt);
        this.commentText = findViewById(R.id.commentText);
        this.timeText = findViewById(R.id.timeTxt);
        this.voteCountText = findViewById(R.id.voteCountTxt);
        this.reportIcon = findViewById(2131362722);
        this.reportText = findViewById(R.id.reportTxt);
        this.normalActions = findViewById(R.id.normalActions);
        this.deleteActions = findViewById(R.id.deleteActions);
        this.upvoteButton = findViewById(R.id.upvoteButton);
        this.voteCountText = findViewById(R.id.voteCountTxt);
        this.downvoteButton = findViewById(R.id.downvoteButton);
        this.thumbnailImage = findViewById(2131363160);
    }

    public void setUpCommentText(String comment) {
        // Empty text keeps its space (INVISIBLE), so the row's layout does not shift.
        if (comment != null && !comment.isEmpty()) {
            this.commentText.setText(comment);
            this.commentText.setVisibility(VISIBLE);
        } else {
            this.commentText.setVisibility(View.INVISIBLE);
        }
    }

    public void setUpThumbnail(String imagePath) {
        if(imagePath==null)
            thumbnailImage.setImageResource(R.drawable.anonymous_yellow);
        // Only a non-empty path is loaded with Glide; a null or empty path hides the avatar.
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(this).load(imagePath).into(this.thumbnailImage);
            this.thumbnailImage.setVisibility(View.VISIBLE);
        } else {
            this.thumbnailImage.setVisibility(View.GONE);
        }
    }
}
