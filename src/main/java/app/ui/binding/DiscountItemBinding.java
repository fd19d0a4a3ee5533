/*
 * Holds one of four item or form layouts behind a single binding type, with classId recording
 * which one. inflateAgeGate inflates a form and binds it as layout 1. bind attaches to an item
 * view that is already inflated, binds it as layout 3 and nests a ListBinding for its tag list.
 * Both walk a fixed chain of child lookups, track the id being searched for, and throw with that
 * id's resource name at the first missing child. Field names do not match the widgets in every
 * layout, so each constructor's parameter order is the real map from widget to field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;
import com.torlarel.app.listItem.DiscountItem2;

import androidx.viewbinding.ViewBindings;

public final class DiscountItemBinding implements ViewBinding {
  // Selects which layout this binding holds and therefore how the root is typed.
  public final int classId;
  /**
   * The layout's top view; getRoot casts it to ConstraintLayout for layouts 0 to 2 and to
   * DiscountItem2 otherwise.
   */
  public final ViewGroup root;
  public final ViewGroup contentLayout;
  public final ImageView imageView;
  /**
   * Holds a TextView, CardView, LinearLayout or Button depending on the layout.
   */
  public final View cardView;
  public final TextView titleText;
  public final View progressBar;
  /**
   * Typed as Object because layout 0 stores a nested ListBinding here, while the others store a
   * view: an ImageView, a SwipeRevealLayout or a Button.
   */
  public final Object swipeLayout;
  public final View tabLayout;
  public final View progressLayout;
  public final View divider;
  /**
   * Typed as Object for the same reason: layout 3 keeps a nested ListBinding here, and the others
   * keep a TextView, a plain View or an AutoCompleteTextView.
   */
  public final Object discountInfo;

  /**
   * Layout 2: a ConstraintLayout root holding a LinearLayout, four text views and five image
   * views.
   */
  public DiscountItemBinding(final ConstraintLayout root, final TextView titleText,
      final TextView cardView, final TextView progressBar, final LinearLayout contentLayout,
      final ImageView imageView, final ImageView swipeLayout, final ImageView tabLayout,
      final ImageView progressLayout, final ImageView divider, final TextView discountInfo) {
    this.classId = 2;
    this.root = root;
    this.titleText = titleText;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.progressLayout = progressLayout;
    this.divider = divider;
    this.discountInfo = discountInfo;
  }

  /**
   * Layout 3, returned by bind: the root is the DiscountItem2 item view itself, and discountInfo
   * is the binding of its nested list.
   */
  public DiscountItemBinding(final DiscountItem2 root, final CardView contentLayout,
      final ImageView imageView, final CardView cardView, final ProgressBar progressBar,
      final FrameLayout progressLayout, final SwipeRevealLayout swipeLayout,
      final TextView titleText, final TextView tabLayout, final TextView divider,
      final ListBinding discountInfo) {
    this.classId = 3;
    this.root = root;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.discountInfo = discountInfo;
  }

  /**
   * Layout 0: swipeLayout carries a nested ListBinding and tabLayout a TabLayout.
   */
  public DiscountItemBinding(final ConstraintLayout root, final LinearLayout contentLayout,
      final ImageView imageView, final LinearLayout cardView, final TextView titleText,
      final ProgressBar progressBar, final ListBinding swipeLayout, final TabLayout tabLayout,
      final FrameLayout progressLayout, final View divider, final View discountInfo) {
    this.classId = 0;
    this.root = root;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.progressLayout = progressLayout;
    this.divider = divider;
    this.discountInfo = discountInfo;
  }

  /**
   * Layout 1, built by inflateAgeGate; this argument order places submit in cardView, the day
   * field in progressBar and the year field in discountInfo.
   */
  public DiscountItemBinding(final ConstraintLayout root, final TextView titleText,
      final Button cardView, final AutoCompleteTextView progressBar, final Button swipeLayout,
      final TextView tabLayout, final ImageView imageView, final LinearLayout contentLayout,
      final AutoCompleteTextView divider, final FrameLayout progressLayout,
      final AutoCompleteTextView discountInfo) {
    this.classId = 1;
    this.root = root;
    this.titleText = titleText;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.progressLayout = progressLayout;
    this.discountInfo = discountInfo;
  }

  /**
   * Inflates the age gate form (fragment_age_gate) as layout 1: header and body texts, submit and
   * cancel buttons, status image, the input row with the day, month and year drop-downs, and the
   * progress overlay. The first missing child id is reported by name.
   */
  public static DiscountItemBinding inflateAgeGate(final android.view.LayoutInflater inflater, final ViewGroup container) {
    // attachToRoot is false, so the view is not added to container; container only supplies layout
    // parameters and may be null.
    final View view = inflater.inflate(com.torlarel.app.R.layout.fragment_age_gate, container, false);
    // id always names the lookup in progress. If header and submit exist but the day field does
    // not, the chain stops there and the message names ageGateDay.
    int id = com.torlarel.app.R.id.ageGateHeader;
    final TextView header = (TextView) ViewBindings.findChildViewById(view, id);
    if (header != null) {
      id = com.torlarel.app.R.id.ageGateSubmit;
      final Button submit = (Button) ViewBindings.findChildViewById(view, id);
      if (submit != null) {
        id = com.torlarel.app.R.id.ageGateDay;
        final AutoCompleteTextView day = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
        if (day != null) {
          id = com.torlarel.app.R.id.ageGateCancel;
          final Button cancel = (Button) ViewBindings.findChildViewById(view, id);
          if (cancel != null) {
            id = com.torlarel.app.R.id.ageGateBody;
            final TextView body = (TextView) ViewBindings.findChildViewById(view, id);
            if (body != null) {
              id = com.torlarel.app.R.id.ageGateStatus;
              final ImageView status = (ImageView) ViewBindings.findChildViewById(view, id);
              if (status != null) {
                id = com.torlarel.app.R.id.ageGateInputs;
                final LinearLayout inputs = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (inputs != null) {
                  id = com.torlarel.app.R.id.ageGateMonth;
                  final AutoCompleteTextView month = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                  if (month != null) {
                    id = com.torlarel.app.R.id.ageGateProgress;
                    final FrameLayout progress = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (progress != null) {
                      id = com.torlarel.app.R.id.ageGateYear;
                      final AutoCompleteTextView year = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
                      if (year != null) {
                        // Arguments map header to titleText, submit to cardView, day to
                        // progressBar, cancel to swipeLayout, body to tabLayout, status to
                        // imageView, inputs to contentLayout, month to divider, progress to
                        // progressLayout and year to discountInfo.
                        return new DiscountItemBinding((ConstraintLayout) view, header, submit, day, cancel, body, status, inputs, month, progress, year);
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
    // Reached only after a null lookup; a child of the wrong type fails earlier with
    // ClassCastException at its cast.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * view must itself be a DiscountItem2, as the final cast requires. Lookups run in a fixed order,
   * and the first null ends the chain with id still naming it.
   */
  public static DiscountItemBinding bind(final View view) {
    int id = 2131362363;
    final CardView contentLayout = (CardView) ViewBindings.findChildViewById(view, 2131362363);
    if (contentLayout != null) {
      id = 2131362712;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362712);
      if (imageView != null) {
        id = 2131362808;
        final CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131362808);
        if (cardView != null) {
          id = 2131363000;
          final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363000);
          if (progressBar != null) {
            id = 2131363057;
            final FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363057);
            if (progressLayout != null) {
              id = 2131363252;
              final SwipeRevealLayout swipeLayout = (SwipeRevealLayout) ViewBindings.findChildViewById(view, 2131363252);
              if (swipeLayout != null) {
                id = 2131363394;
                final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363394);
                if (titleText != null) {
                  id = 2131363401;
                  final TextView tabText = (TextView) ViewBindings.findChildViewById(view, 2131363401);
                  if (tabText != null) {
                    id = 2131363405;
                    final TextView dividerText = (TextView) ViewBindings.findChildViewById(view, 2131363405);
                    if (dividerText != null) {
                      id = 2131363479;
                      // The tag list container is fetched as a plain View and handed to
                      // ListBinding.bindTags to build the nested binding; any exception from that
                      // call propagates unchanged, since nothing here catches it.
                      final View listView = ViewBindings.findChildViewById(view, 2131363479);
                      if (listView != null) {
                        final ListBinding discountInfo = ListBinding.bindTags(listView);
                        // tabText lands in tabLayout and dividerText in divider, following the
                        // layout-3 constructor's parameter order.
                        return new DiscountItemBinding((DiscountItem2) view, contentLayout, imageView, cardView, progressBar, progressLayout, swipeLayout, titleText, tabText, dividerText, discountInfo);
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
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Layouts 0, 1 and 2 share a ConstraintLayout root; every other classId, in practice 3,
    // returns the DiscountItem2.
    switch (this.classId) {
      case 0: {
        return (ConstraintLayout) this.root;
      }
      case 1: {
        return (ConstraintLayout) this.root;
      }
      case 2: {
        return (ConstraintLayout) this.root;
      }
      default: {
        return (DiscountItem2) this.root;
      }
    }
  }
}
