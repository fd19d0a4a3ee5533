/*
 * Full-screen image viewer built from an XML layout. onFinishInflate caches the child views, and
 * setUpView must be called afterwards to load the image through Glide, show the comment in quotes
 * and wire the two buttons. The view-comment button toggles the comment with a 300 ms animation
 * that changes its height and fades both the comment and the bottom background at the same time.
 * The dismiss button only forwards to the listener passed to setUpView. Calling setUpView before
 * inflation finishes would reach view fields that are still null.
 */
package com.torlarel.app.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarel.app.R;

public class ViewImageDialog extends RelativeLayout {

    /**
     * Bottom background whose alpha follows the comment animation, running from about 0.50 when
     * hidden to 0.80 when shown.
     */
    private View vBottomLayoutBG;
    private ImageView sivFullScreen;
    private TextView tvComment;
    /**
     * Both strings are overwritten by each setUpView call and are read only inside it.
     */
    private String mImageURL = "";
    private String mComment = "";
    private Button btnViewComment, btnDismiss;

    public ViewImageDialog(final Context context) {
        super(context);
    }

    public ViewImageDialog(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewImageDialog(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        vBottomLayoutBG = findViewById(R.id.view_bottom_layout_bg);
        sivFullScreen = findViewById(R.id.siv_full_screen);
        tvComment = findViewById(R.id.tv_comment);
        btnViewComment = findViewById(R.id.btn_view_comment);
        btnDismiss = findViewById(R.id.btn_dismiss);
    }

    public void setUpView(final String imgUrl,
                          final String comment,
                          final OnDismissListener onDismissListener) {
        mImageURL = imgUrl;
        mComment = comment;
        final View rootView = getRootView();
        // getRootView is the top of the whole view hierarchy, so the translucent colour tints the
        // window behind this view, not just this view.
        rootView.setBackgroundResource(R.color.translucent_black);
        Glide.with(this).load(mImageURL).into(sivFullScreen);
        // String concatenation turns a null comment into the word null inside quotes, while the
        // check below still treats null as no comment.
        tvComment.setText("\"" + mComment + "\"");
        // Only a non-empty comment reveals the toggle button and gives the dismiss button a left
        // margin of R.dimen._10sdp, keeping its other margins. The cast requires the dismiss
        // button's parent to be a LinearLayout.
        if (mComment != null && !mComment.isEmpty()) {
            btnViewComment.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnDismiss.getLayoutParams();
            params.setMargins((int) getContext().getResources().getDimension(R.dimen._10sdp), params.topMargin, params.rightMargin, params.bottomMargin);
            btnDismiss.setLayoutParams(params);
        }
        // Listeners are replaced on every setUpView call, so only the most recent dismiss listener
        // is notified.
        btnViewComment.setOnClickListener(v -> {
            onToggleCommentClick(v);
        });
        btnDismiss.setOnClickListener(v -> {
            notifyDismiss(onDismissListener);
        });
    }

    private void onToggleCommentClick(final View view) {
        // Collapses only while the comment is visible with a real height. A height of 0, which a
        // finished collapse leaves behind, routes the next click to the expand branch.
        if (tvComment.getVisibility() == VISIBLE && tvComment.getHeight() > 0) {
            animateComment(1.0f, 0.0f, tvComment.getHeight());
            btnViewComment.setText("show comment");
        } else {
            // Measure the full comment height at the screen width minus the horizontal padding.
            int paddingStart = tvComment.getPaddingLeft();
            int paddingEnd = tvComment.getPaddingRight();
            WindowManager wm = (WindowManager) tvComment.getContext().
                    getSystemService(Context.WINDOW_SERVICE);
            Point displaySize = new Point();
            wm.getDefaultDisplay().getSize(displaySize);
            // For example, a 1080 px display with 24 px padding on each side caps the text at 1032
            // px wide, and the UNSPECIFIED height spec then yields the full wrapped height to
            // animate towards.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    displaySize.x - paddingStart - paddingEnd, View.MeasureSpec.AT_MOST);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            tvComment.measure(widthSpec, heightSpec);
            animateComment(0.0f, 1.0f, tvComment.getMeasuredHeight());
            btnViewComment.setText("hide comment");
        }
    }

    private void animateComment(final float from,
                                final float to,
                                final int maxHeight) {
        // from and to are either 1 and 0 or 0 and 1. Every frame passes the same maxHeight to
        // updateCommentHeight.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(animation -> updateCommentHeight(maxHeight, animation));
        valueAnimator.start();
    }

    private void updateCommentHeight(final int maxHeight,
                                     final ValueAnimator valueAnimator) {
        // Height scales linearly with the animated value: a maxHeight of 200 at value 0.25 gives
        // 50 px. requestLayout makes the changed layout height take effect.
        final int layoutHeight = (int) (maxHeight * (float) valueAnimator.getAnimatedValue());
        tvComment.getLayoutParams().height = layoutHeight;
        tvComment.requestLayout();
        tvComment.setAlpha((float) valueAnimator.getAnimatedValue());
        // Maps the value range 0 to 1 onto the ints 127 to 204, so alpha runs from 127/255 ≈ 0.50
        // to 204/255 = 0.80. For example, 0.5 gives (int) 165.75 = 165, about 0.65.
        int alpha = (int) ((float) valueAnimator.getAnimatedValue() * 0.3 * 255.0 + 127.5);
        vBottomLayoutBG.setAlpha(alpha / 255f);
    }

    private void notifyDismiss(final OnDismissListener onDismissListener) {
        // With a null listener the dismiss button does nothing.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
