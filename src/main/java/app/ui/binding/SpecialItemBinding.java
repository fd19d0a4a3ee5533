/*
 * Wraps eight layouts, classId 0 to 7, behind one binding with seven view fields, so callers can
 * reach each layout's widgets without repeated lookups. Three inflate overloads build layouts 7, 5
 * and 3. Each one inflates a layout, checks a fixed list of children one by one, remembers the id
 * being sought, and throws naming it when that child is absent. The field that serves as root
 * differs by layout, so getRoot switches on classId to pick and cast container, cardView or root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.R;
import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.listItem.Specialtem;

import androidx.viewbinding.ViewBindings;

public final class SpecialItemBinding implements ViewBinding {
  // Selects which layout this binding holds and therefore which field is the root.
  public final int classId;
  /**
   * The root FrameLayout in layouts 1 and 6; elsewhere an inner widget such as a CardView, a
   * Button, a LinearLayout or a TextView.
   */
  public final View cardView;
  /**
   * Not always the layout root: it holds a Button in layouts 2, 3, 4 and 6, a ShapeableImageView
   * in 5, an ImageView in 1 and a ConstraintLayout in 0. Only in layout 7 is it the Specialtem
   * item view that getRoot returns.
   */
  public final View root;
  public final TextView titleText;
  public final View subtitleText;
  public final View imageView;
  /**
   * Holds an ImageView in layouts 5 and 7, but a Toolbar, PinEntryEditText, EditText, Button,
   * TextView or AppCompatImageView in the others.
   */
  public final View badgeImage;
  /**
   * The root for layouts 0, 2, 3, 4 and 5; an inner ConstraintLayout in layouts 1, 6 and 7.
   */
  public final ViewGroup container;

  /**
   * Layout 7, built by the two-argument inflate; root is the item view itself.
   */
  public SpecialItemBinding(final Specialtem root, final TextView titleText,
      final CardView cardView, final ConstraintLayout container, final ImageView imageView,
      final ImageView badgeImage, final TextView subtitleText) {
    this.classId = 7;
    this.root = root;
    this.titleText = titleText;
    this.cardView = cardView;
    this.container = container;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
  }

  /**
   * Layout 2: a ScrollView root with two buttons, stored in root and cardView.
   */
  public SpecialItemBinding(final ScrollView container, final ImageView imageView,
      final Button root, final TextView titleText, final Button cardView,
      final TextView subtitleText, final TextView badgeImage) {
    this.classId = 2;
    this.container = container;
    this.imageView = imageView;
    this.root = root;
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  /**
   * Layout 6: the root FrameLayout arrives as cardView.
   */
  public SpecialItemBinding(final FrameLayout cardView, final Button root,
      final TextView titleText, final TextView subtitleText, final TextView imageView,
      final AppCompatImageView badgeImage, final ConstraintLayout container) {
    this.classId = 6;
    this.cardView = cardView;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.container = container;
  }

  /**
   * Layout 0: container is the root and root an inner ConstraintLayout; badgeImage holds a
   * Toolbar.
   */
  public SpecialItemBinding(final ConstraintLayout container, final ConstraintLayout root,
      final ImageView imageView, final FrameLayout cardView, final TextView titleText,
      final TextView subtitleText, final Toolbar badgeImage) {
    this.classId = 0;
    this.container = container;
    this.root = root;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  /**
   * Layout 5, built by the one-argument inflate.
   */
  public SpecialItemBinding(final LinearLayout container, final ImageView imageView,
      final TextView titleText, final ShapeableImageView root, final LinearLayout cardView,
      final ImageView subtitleText, final ImageView badgeImage) {
    this.classId = 5;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
    this.root = root;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  /**
   * Layout 3, built by the three-argument inflate, with the pin field in badgeImage.
   */
  public SpecialItemBinding(final ConstraintLayout container, final ImageView imageView,
      final Button root, final TextView titleText, final TextView subtitleText,
      final TextView cardView, final PinEntryEditText badgeImage) {
    this.classId = 3;
    this.container = container;
    this.imageView = imageView;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.badgeImage = badgeImage;
  }

  /**
   * Layout 4: badgeImage holds an EditText.
   */
  public SpecialItemBinding(final ConstraintLayout container, final Button root,
      final TextView titleText, final LinearLayout cardView, final ImageView imageView,
      final TextView subtitleText, final EditText badgeImage) {
    this.classId = 4;
    this.container = container;
    this.root = root;
    this.titleText = titleText;
    this.cardView = cardView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  /**
   * Layout 1: the root FrameLayout arrives as cardView, and an ImageView as root.
   */
  public SpecialItemBinding(final FrameLayout cardView, final ConstraintLayout container,
      final ImageView imageView, final TextView titleText, final ImageView root,
      final Button badgeImage, final TextView subtitleText) {
    this.classId = 1;
    this.cardView = cardView;
    this.container = container;
    this.imageView = imageView;
    this.titleText = titleText;
    this.root = root;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
  }

  /**
   * Inflates layout 7 without attaching it to container. id moves ahead of every lookup, so if the
   * title and card are present but the inner ConstraintLayout is missing, the message names that
   * layout's id. The inflated view must itself be a Specialtem for the final cast.
   */
  public static SpecialItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup container) {
    final View view = inflater.inflate(2131558730, container, false);
    int id = 2131361955;
    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361955);
    if (titleText != null) {
      id = 2131362091;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131362091);
      if (cardView != null) {
        id = 2131362351;
        final ConstraintLayout layout
          = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362351);
        if (layout != null) {
          id = 2131362493;
          final ImageView imageView
            = (ImageView) ViewBindings.findChildViewById(view, 2131362493);
          if (imageView != null) {
            id = 2131362521;
            final ImageView badgeImage
              = (ImageView) ViewBindings.findChildViewById(view, 2131362521);
            if (badgeImage != null) {
              id = 2131363235;
              final TextView subtitleText
                = (TextView) ViewBindings.findChildViewById(view, 2131363235);
              if (subtitleText != null) {
                return new SpecialItemBinding((Specialtem) view, titleText, cardView,
                    layout, imageView, badgeImage, subtitleText);
              }
            }
          }
        }
      }
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SpecialItemBinding inflate(final LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller supplies them when adding the view.
    final View view = inflater.inflate(2131558691, null, false);
    int id = 2131361944;
    // The two Barrier lookups only confirm presence; neither is stored.
    if ((Barrier) ViewBindings.findChildViewById(view, 2131361944) != null) {
      id = 2131361945;
      if ((Barrier) ViewBindings.findChildViewById(view, 2131361945) != null) {
        id = 2131362291;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362291);
        if (imageView != null) {
          id = 2131362376;
          final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362376);
          if (titleText != null) {
            id = 2131362493;
            // This child ShapeableImageView goes into the root field; the layout's actual root is
            // view, which is passed as container.
            final ShapeableImageView root
              = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362493);
            if (root != null) {
              id = 2131362807;
              final LinearLayout cardView
                = (LinearLayout) ViewBindings.findChildViewById(view, 2131362807);
              if (cardView != null) {
                id = 2131362974;
                final ImageView subtitleText
                  = (ImageView) ViewBindings.findChildViewById(view, 2131362974);
                if (subtitleText != null) {
                  id = 2131363009;
                  final ImageView badgeImage
                    = (ImageView) ViewBindings.findChildViewById(view, 2131363009);
                  if (badgeImage != null) {
                    return new SpecialItemBinding((LinearLayout) view, imageView, titleText,
                        root, cardView, subtitleText, badgeImage);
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
    // Picks the root by layout: container for 0, 2, 3, 4 and 5; cardView for 1 and 6; the root
    // field for 7 and any other value.
    switch (this.classId) {
      case 0: {
        return (ConstraintLayout) this.container;
      }
      case 1: {
        return (FrameLayout) this.cardView;
      }
      case 2: {
        return (ScrollView) this.container;
      }
      case 3: {
        return (ConstraintLayout) this.container;
      }
      case 4: {
        return (ConstraintLayout) this.container;
      }
      case 5: {
        return (LinearLayout) this.container;
      }
      case 6: {
        return (FrameLayout) this.cardView;
      }
      default: {
        return (Specialtem) this.root;
      }
    }
  }

  /**
   * Layout 3, the v4 OTP screen (fragment_otp_verification_v4): back button in root, the icon,
   * title and description, the resend link in cardView and the pin field in badgeImage.
   */
  public static SpecialItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates detached and, when asked, adds the view to parent afterwards; parent may be null
    // only when attachToParent is false, since addView is called on it.
    final View view = inflater.inflate(R.layout.fragment_otp_verification_v4, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // View.findViewById also matches the root view itself if it carries the id, and its generic
    // return takes the variable's type, so a child of the wrong type throws ClassCastException at
    // assignment.
    int id = R.id.otpBackButton;
    final Button back = view.findViewById(id);
    if (back != null) {
      id = R.id.otpIcon;
      final ImageView icon = view.findViewById(id);
      if (icon != null) {
        id = R.id.otpTitle;
        final TextView title = view.findViewById(id);
        if (title != null) {
          id = R.id.otpDescription;
          final TextView description = view.findViewById(id);
          if (description != null) {
            id = R.id.otpResend;
            final TextView resend = view.findViewById(id);
            if (resend != null) {
              id = R.id.otpPinEntry;
              final PinEntryEditText pin = view.findViewById(id);
              if (pin != null) {
                // back goes to root, icon to imageView, description to subtitleText, resend to
                // cardView and pin to badgeImage; view must be a ConstraintLayout.
                return new SpecialItemBinding((ConstraintLayout) view, icon, back, title,
                    description, resend, pin);
              }
            }
          }
        }
      }
    }
    // Only a null lookup reaches here, and id still names the child that was missing.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
