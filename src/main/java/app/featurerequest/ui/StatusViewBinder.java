/*
 * Sets the label text and color of a feature request status view. setStatus maps each status to a
 * string and a fallback color resource. setStatusColor then uses the server-given color string
 * when there is one, and the fallback otherwise.
 */
package app.featurerequest.ui;

import colors.ColorResolver;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import app.util.ViewColorHelper;
import status.FeatureRequestStatusEnum;

public abstract class StatusViewBinder {

  public static void setStatusColor(String statusColor, TextView statusTextView, Context context, int defaultColorRes) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and that
    // exception reaches the caller.
    int color = statusColor != null ? Color.parseColor(statusColor) : ColorResolver.getColor(defaultColorRes, context);
    ViewColorHelper.applyColor(statusTextView, color);
  }

  public static void setStatus(FeatureRequestStatusEnum status, String statusColor, TextView statusTextView, Context context) {
    if (statusTextView != null) {
      int defaultColorRes;
      // Switching on a null enum throws NullPointerException, so status must be non-null whenever
      // the view is.
      switch (status) {
        case Open:
          statusTextView.setText(R.string.ib_feature_rq_status_open);
          // Open uses the same fallback color as Planned.
          defaultColorRes = R.color.ib_fr_color_planned;
          break;
        case Planned:
          statusTextView.setText(R.string.ib_feature_rq_status_planned);
          defaultColorRes = R.color.ib_fr_color_planned;
          break;
        case InProgress:
          statusTextView.setText(R.string.ib_feature_rq_status_inprogress);
          defaultColorRes = R.color.ib_fr_color_in_progress;
          break;
        case Completed:
          statusTextView.setText(R.string.ib_feature_rq_status_completed);
          defaultColorRes = R.color.ib_fr_color_completed;
          break;
        case MaybeLater:
          statusTextView.setText(R.string.ib_feature_rq_status_maybe_later);
          defaultColorRes = R.color.ib_fr_color_maybe_later;
          break;
        default:
          // Any other status leaves the view's text and color unchanged.
          return;
      }

      setStatusColor(statusColor, statusTextView, context, defaultColorRes);
    }
  }
}
