/*
 * Gives a single binding type to several layouts, including ones built around a map, a camera
 * preview, radio-button pickers or a RedeemPointsRewardItem, with classId telling getRoot how to
 * type the root. Three factories inflate a layout, search its children in a fixed order, and
 * either build the matching variant or throw naming the first missing id. inflate builds layout 1,
 * inflateMap layout 5 and inflateStoreDetail layout 3; the last one also delegates its bottom
 * sheet to DetailBinding.bind and stores that nested binding. The parameter order of the chosen
 * constructor decides what each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.torlarel.app.customView.CustomMapView;
import com.torlarel.app.listItem.RedeemPointsRewardItem;

import androidx.viewbinding.ViewBindings;

public final class MapBinding implements ViewBinding {
  // Selects which layout this binding holds and therefore how the root is typed.
  public final int classId;
  /**
   * A ConstraintLayout in layouts 0, 1, 2, 4 and 5, a CoordinatorLayout in layout 3 and a
   * RedeemPointsRewardItem in layout 6.
   */
  public final ViewGroup root;
  public final View primaryImage;
  /**
   * Typed as Object because layout 3 nests a DetailBinding here, while other layouts store an
   * image, a button or a RelativeLayout.
   */
  public final Object secondaryContent;
  public final View optionLayout;
  public final View titleText;
  public final View footerText;
  public final View footerLayout;
  public final View footerButton;
  /**
   * Typed as Object because layout 2 nests a PriceRowBinding here; elsewhere it is a Button, a
   * RadioGroup, a NestedScrollView or a plain View.
   */
  public final Object contentView;
  public final View previewView;

  /**
   * This is the only constructor that takes classId from its caller. getRoot casts root by that
   * value, so with 3 the cast to CoordinatorLayout fails, because root here is a ConstraintLayout;
   * 0, 1, 2, 4 and 5 match this parameter type.
   */
  public MapBinding(final ConstraintLayout root, final View primaryImage,
      final View secondaryContent, final View optionLayout, final View titleText,
      final TextView footerText, final TextView footerLayout, final View footerButton,
      final View contentView, final View previewView, final int classId) {
    this.classId = classId;
    this.root = root;
    this.primaryImage = primaryImage;
    this.secondaryContent = secondaryContent;
    this.optionLayout = optionLayout;
    this.titleText = titleText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.contentView = contentView;
    this.previewView = previewView;
  }

  /**
   * Layout 1, built by inflate: the button is stored in contentView and the camera PreviewView in
   * previewView.
   */
  public MapBinding(final ConstraintLayout root, final TextView titleText,
      final LinearLayout optionLayout, final Button contentView, final ImageView primaryImage,
      final ImageView secondaryContent, final TextView footerText, final TextView footerLayout,
      final TextView footerButton, final PreviewView previewView) {
    this.classId = 1;
    this.root = root;
    this.titleText = titleText;
    this.optionLayout = optionLayout;
    this.contentView = contentView;
    this.primaryImage = primaryImage;
    this.secondaryContent = secondaryContent;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.previewView = previewView;
  }

  /**
   * Layout 6: root is the RedeemPointsRewardItem itself, and previewView holds a LinearLayout.
   */
  public MapBinding(final RedeemPointsRewardItem root, final TextView titleText,
      final ImageView primaryImage, final ImageView secondaryContent,
      final ImageView optionLayout, final View contentView, final TextView footerText,
      final LinearLayout previewView, final TextView footerLayout,
      final TextView footerButton) {
    this.classId = 6;
    this.root = root;
    this.titleText = titleText;
    this.primaryImage = primaryImage;
    this.secondaryContent = secondaryContent;
    this.optionLayout = optionLayout;
    this.contentView = contentView;
    this.footerText = footerText;
    this.previewView = previewView;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
  }

  /**
   * Layout 3, built by inflateStoreDetail: a CoordinatorLayout root, with the sheet's
   * DetailBinding in secondaryContent and the MapView in footerLayout.
   */
  public MapBinding(final CoordinatorLayout root, final FrameLayout primaryImage,
      final DetailBinding secondaryContent, final RadioButton optionLayout,
      final RelativeLayout footerText, final MapView footerLayout, final Button footerButton,
      final RadioGroup contentView, final TextView titleText, final RadioButton previewView) {
    this.classId = 3;
    this.root = root;
    this.primaryImage = primaryImage;
    this.secondaryContent = secondaryContent;
    this.optionLayout = optionLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.contentView = contentView;
    this.titleText = titleText;
    this.previewView = previewView;
  }

  /**
   * Layout 5, built by inflateMap: the CustomMapView lands in optionLayout and the two radio
   * groups in footerLayout and footerButton.
   */
  public MapBinding(final ConstraintLayout root, final RadioButton primaryImage,
      final RelativeLayout secondaryContent, final CustomMapView optionLayout,
      final Button footerText, final RadioGroup footerLayout, final TextView titleText,
      final RadioGroup footerButton, final NestedScrollView contentView,
      final RadioButton previewView) {
    this.classId = 5;
    this.root = root;
    this.primaryImage = primaryImage;
    this.secondaryContent = secondaryContent;
    this.optionLayout = optionLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.footerButton = footerButton;
    this.contentView = contentView;
    this.previewView = previewView;
  }

  /**
   * Layout 2: contentView carries a nested PriceRowBinding and primaryImage an ImageView.
   */
  public MapBinding(final ConstraintLayout root, final TextView titleText,
      final Button secondaryContent, final Button optionLayout, final LinearLayout footerLayout,
      final LinearLayout footerButton, final PriceRowBinding contentView,
      final TextView footerText, final ImageView primaryImage, final LinearLayout previewView) {
    this.classId = 2;
    this.root = root;
    this.titleText = titleText;
    this.secondaryContent = secondaryContent;
    this.optionLayout = optionLayout;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.contentView = contentView;
    this.footerText = footerText;
    this.primaryImage = primaryImage;
    this.previewView = previewView;
  }

  /**
   * Inflates without attaching to container, then looks up nine children in a fixed order. id is
   * reassigned just before each lookup; if, say, both images are found but the first footer text
   * is not, the thrown message names that footer text's id.
   */
  public static MapBinding inflate(final LayoutInflater inflater, final ViewGroup container) {
    final View view = inflater.inflate(2131558491, container, false);
    int id = 2131361846;
    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361846);
    if (titleText != null) {
      id = 2131361977;
      final LinearLayout optionLayout
        = (LinearLayout) ViewBindings.findChildViewById(view, 2131361977);
      if (optionLayout != null) {
        id = 2131362149;
        final Button button = (Button) ViewBindings.findChildViewById(view, 2131362149);
        if (button != null) {
          id = 2131362493;
          final ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(view, 2131362493);
          if (primaryImage != null) {
            id = 2131362514;
            final ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(view, 2131362514);
            if (secondaryImage != null) {
              id = 2131362536;
              final TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131362536);
              if (footerText != null) {
                id = 2131362537;
                final TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, 2131362537);
                if (footerLabel != null) {
                  id = 2131363333;
                  final TextView footerButton = (TextView) ViewBindings.findChildViewById(view, 2131363333);
                  if (footerButton != null) {
                    id = 2131363496;
                    final PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, 2131363496);
                    if (previewView != null) {
                      // button goes to contentView, secondaryImage to secondaryContent and
                      // footerLabel to footerLayout; the inflated root must be a ConstraintLayout
                      // or the cast throws.
                      return new MapBinding((ConstraintLayout) view, titleText, optionLayout, button, primaryImage, secondaryImage, footerText, footerLabel, footerButton, previewView);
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

  /**
   * Same lookup chain for layout 5, over ten children, with the same detached inflation and the
   * same first-missing-id reporting.
   */
  public static MapBinding inflateMap(final LayoutInflater inflater, final ViewGroup container) {
    final View view = inflater.inflate(2131558700, container, false);
    int id = 2131362173;
    final RadioButton firstRadioButton
      = (RadioButton) ViewBindings.findChildViewById(view, 2131362173);
    if (firstRadioButton != null) {
      id = 2131362756;
      // Presence check only: this LinearLayout must exist, but no field keeps it.
      if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362756) != null) {
        id = 2131362815;
        final RelativeLayout mapLayout
          = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362815);
        if (mapLayout != null) {
          id = 2131362816;
          final CustomMapView mapView
            = (CustomMapView) ViewBindings.findChildViewById(view, 2131362816);
          if (mapView != null) {
            id = 2131362915;
            final Button button = (Button) ViewBindings.findChildViewById(view, 2131362915);
            if (button != null) {
              id = 2131362916;
              final RadioGroup firstRadioGroup
                = (RadioGroup) ViewBindings.findChildViewById(view, 2131362916);
              if (firstRadioGroup != null) {
                id = 2131363117;
                final TextView titleText
                  = (TextView) ViewBindings.findChildViewById(view, 2131363117);
                if (titleText != null) {
                  id = 2131363216;
                  final RadioGroup secondRadioGroup
                    = (RadioGroup) ViewBindings.findChildViewById(view, 2131363216);
                  if (secondRadioGroup != null) {
                    id = 2131363217;
                    final NestedScrollView scrollView
                      = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363217);
                    if (scrollView != null) {
                      id = 2131363509;
                      final RadioButton secondRadioButton
                        = (RadioButton) ViewBindings.findChildViewById(view, 2131363509);
                      if (secondRadioButton != null) {
                        // The radio buttons go to primaryImage and previewView, mapLayout to
                        // secondaryContent, mapView to optionLayout, button to footerText, the
                        // radio groups to footerLayout and footerButton, and scrollView to
                        // contentView.
                        return new MapBinding((ConstraintLayout) view, firstRadioButton, mapLayout, mapView, button, firstRadioGroup, titleText, secondRadioGroup, scrollView, secondRadioButton);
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
    // Only a null lookup reaches here; a child of the wrong type fails earlier with
    // ClassCastException at its cast.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the store detail screen and builds layout 3: the map card with its transport-mode
   * group, and the bottom sheet bound as a DetailBinding. The first missing child id is reported
   * by name.
   */
  public static MapBinding inflateStoreDetail(final LayoutInflater inflater, final ViewGroup container) {
    final View view = inflater.inflate(com.torlarel.app.R.layout.fragment_store_detail, container, false);
    int id = com.torlarel.app.R.id.storeDetailSheetFrame;
    final FrameLayout sheetFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (sheetFrame != null) {
      id = com.torlarel.app.R.id.storeDetailSheet;
      final View sheet = ViewBindings.findChildViewById(view, id);
      if (sheet != null) {
        // The sheet is bound as soon as it is found, before the remaining lookups. If it lacks a
        // child that DetailBinding.bind requires, that method throws its own exception naming the
        // sheet's child, and the message below is never built. The sheet must also be a
        // ConstraintLayout for bind's cast to succeed.
        final DetailBinding detail = DetailBinding.bind(sheet);
        id = com.torlarel.app.R.id.transportMode1;
        final RadioButton drivingButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (drivingButton != null) {
          id = com.torlarel.app.R.id.storeDetailMapCard;
          final RelativeLayout mapCard = (RelativeLayout) ViewBindings.findChildViewById(view, id);
          if (mapCard != null) {
            id = com.torlarel.app.R.id.storeDetailMap;
            final MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
            if (mapView != null) {
              id = com.torlarel.app.R.id.storeDetailBack;
              final Button backButton = (Button) ViewBindings.findChildViewById(view, id);
              if (backButton != null) {
                id = com.torlarel.app.R.id.storeDetailModes;
                final RadioGroup modes = (RadioGroup) ViewBindings.findChildViewById(view, id);
                if (modes != null) {
                  id = com.torlarel.app.R.id.storeDetailScrollHint;
                  final TextView scrollHint = (TextView) ViewBindings.findChildViewById(view, id);
                  if (scrollHint != null) {
                    id = com.torlarel.app.R.id.transportMode2;
                    final RadioButton walkingButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                    if (walkingButton != null) {
                      // view must be a CoordinatorLayout; this constructor sets classId 3, so
                      // getRoot later casts root to that same type.
                      return new MapBinding((CoordinatorLayout) view, sheetFrame, detail, drivingButton, mapCard, mapView, backButton, modes, scrollHint, walkingButton);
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
    // Cases 0, 1, 2, 4 and 5 all yield a ConstraintLayout and case 3 a CoordinatorLayout; default
    // covers 6 and any other value passed to the classId constructor.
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
      case 3: {
        return (CoordinatorLayout) this.root;
      }
      case 4: {
        return (ConstraintLayout) this.root;
      }
      case 5: {
        return (ConstraintLayout) this.root;
      }
      default: {
        return (RedeemPointsRewardItem) this.root;
      }
    }
  }
}
