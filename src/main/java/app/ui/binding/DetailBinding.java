/*
 * Holds typed references to the child views of one of two detail layouts, so callers can reach
 * them without repeated lookups. The static bind method walks a fixed sequence of child ids under
 * a view that is already inflated. It stops at the first id it cannot find and throws with that
 * id's resource name; otherwise it builds the layout-0 form of the binding. Each constructor
 * stamps classId, and getRoot reads it to decide which stored view is the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  // Selects which layout this binding holds and therefore which field is the root.
  public final int classId;
  /**
   * Typed as View because the two layouts store different widgets here: a FrameLayout that is also
   * the root in layout 1, and an ImageView in layout 0.
   */
  public final View imageView;
  public final TextView footerView;
  public final TextView footerText;
  public final View progressView;
  public final TextView labelText;
  public final TextView valueText;
  /**
   * Holds a Guideline in layout 1 and an ImageView in layout 0; like progressView and contentView,
   * callers must cast it according to classId.
   */
  public final View iconView;
  public final View contentView;
  public final View dividerView;
  public final LinearLayout contentLayout;
  public final ConstraintLayout container;
  public final View statusView;

  /**
   * Layout-1 form: the outer FrameLayout arrives as imageView and later serves as the root, while
   * container holds an inner ConstraintLayout.
   */
  public DetailBinding(final FrameLayout imageView, final TextView footerView,
      final TextView footerText, final CircularProgressBar progressView,
      final TextView labelText, final TextView valueText, final Guideline iconView,
      final AppCompatImageView contentView, final TextView dividerView,
      final LinearLayout contentLayout, final ConstraintLayout container,
      final TextView statusView) {
    this.classId = 1;
    this.imageView = imageView;
    this.footerView = footerView;
    this.footerText = footerText;
    this.progressView = progressView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.iconView = iconView;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.statusView = statusView;
  }

  /**
   * Layout-0 form, the one bind returns; container is the root that getRoot hands back.
   */
  public DetailBinding(final ConstraintLayout container, final ImageView imageView,
      final ImageView progressView, final ImageView iconView, final NestedScrollView contentView,
      final LinearLayout contentLayout, final TextView footerView, final TextView footerText,
      final TextView labelText, final TextView valueText, final View dividerView,
      final View statusView) {
    this.classId = 0;
    this.container = container;
    this.imageView = imageView;
    this.progressView = progressView;
    this.iconView = iconView;
    this.contentView = contentView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dividerView = dividerView;
    this.statusView = statusView;
  }

  /**
   * Each lookup searches only under view, and id is reassigned before every lookup, so a null
   * result leaves id naming the child that failed. For example, if every view up to the footer
   * text exists but that one is absent, id still holds the footer-text id when the chain ends, and
   * the exception names it. view itself must be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  public static DetailBinding bind(final View view) {
    int id = 2131362088;
    // Presence check only: this child must exist for binding to continue, but no field keeps it;
    // the Guideline and second ConstraintLayout below are treated the same way.
    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362088) != null) {
      id = 2131362286;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362286);
      if (imageView != null) {
        id = 2131362288;
        final ImageView progressView = (ImageView) ViewBindings.findChildViewById(view, 2131362288);
        if (progressView != null) {
          id = 2131362398;
          if ((Guideline) ViewBindings.findChildViewById(view, 2131362398) != null) {
            id = 2131362758;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362758) != null) {
              id = 2131362795;
              final ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362795);
              if (iconView != null) {
                id = 2131362925;
                final NestedScrollView contentView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362925);
                if (contentView != null) {
                  id = 2131363215;
                  final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363215);
                  if (contentLayout != null) {
                    id = 2131363395;
                    final TextView footerView = (TextView) ViewBindings.findChildViewById(view, 2131363395);
                    if (footerView != null) {
                      id = 2131363417;
                      final TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131363417);
                      if (footerText != null) {
                        id = 2131363439;
                        final TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131363439);
                        if (labelText != null) {
                          id = 2131363440;
                          final TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131363440);
                          if (valueText != null) {
                            id = 2131363491;
                            // Looked up as a plain View, so any widget type is accepted for the
                            // divider and status slots.
                            final View dividerView = ViewBindings.findChildViewById(view, 2131363491);
                            if (dividerView != null) {
                              id = 2131363493;
                              final View statusView = ViewBindings.findChildViewById(view, 2131363493);
                              if (statusView != null) {
                                return new DetailBinding((ConstraintLayout) view, imageView, progressView, iconView, contentView, contentLayout, footerView, footerText, labelText, valueText, dividerView, statusView);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // classId 0 returns container; any other value, in practice the 1 set by the FrameLayout
    // constructor, returns imageView cast back to FrameLayout.
    switch (this.classId) {
      case 0: {
        return this.container;
      }
      default: {
        return (FrameLayout) this.imageView;
      }
    }
  }
}
