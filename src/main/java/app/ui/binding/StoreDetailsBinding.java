/*
 * Puts one StoreDetails value onto a store header: the name, status, phone, photo, overlay and a
 * background color. setDetails stores the value and sets bit 0, and the constructor sets bit 1 for
 * the initial pass. executeBindings reads both bits and turns the display flags and null checks
 * into visibilities. It picks an overlay tint and a background color, using AppRoutes.primaryColor
 * whenever the model gives none, and then writes the views. The phone text color is written only
 * on a pass that includes bit 1, the initial bind, and not on a pass started only by setDetails.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.store.models.Status;

import app.core.AppRoutes;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StoreDetailsBinding extends StoreBinding {
    /**
     * Maps view ids to slots 9 through 13.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Only bits 0 and 1 are written to this field. The branch bits, up to 0x8000, live only in
     * executeBindings' local copy.
     */
    public long dirtyFlags;
    public final LinearLayout containerLayout;

    static {
        viewIndices.put(2131362795, 9);
        viewIndices.put(2131362019, 10);
        viewIndices.put(2131362151, 11);
        viewIndices.put(2131362161, 12);
        viewIndices.put(2131362286, 13);
    }

    public StoreDetailsBinding(View view) {
        this(view, mapBindings(view, 14));
    }
    private StoreDetailsBinding(View view, Object[] objArr) {
        super(view, (TextView) objArr[10], (TextView) objArr[5], (TextView) objArr[11], (TextView) objArr[12], (ImageView) objArr[13], (ShapeableImageView) objArr[9], (AppCompatImageView) objArr[2], (LinearLayout) objArr[7], (TextView) objArr[6], (LinearLayout) objArr[3], (AppCompatImageView) objArr[1], (TextView) objArr[8]);
        this.dirtyFlags = -1;
        this.nameText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Slot 4. Its visibility follows getDisplayStore.
        this.containerLayout = (LinearLayout) objArr[4];
        this.containerLayout.setTag(null);
        this.overlayView.setTag(null);
        this.phoneLayout.setTag(null);
        this.statusText.setTag(null);
        this.backgroundView.setTag(null);
        this.photoView.setTag(null);
        this.phoneText.setTag(null);
        view.setTag(2131362114, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setDetails(StoreDetails details) {
        // The value is assigned before bit 0 is set, so the pass that clears the bit reads the new
        // details.
        this.details = details;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so a setDetails call during the
            // pass is kept for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreDetails details = this.details;
        String defaultColor;
        int accentColor;
        // Only the initial bind parses primaryColor here. On a pass with only bit 0, accentColor
        // starts at 0 and is set again only through bit 0x80 below.
        if ((flags & 2L) != 0L) {
            defaultColor = AppRoutes.primaryColor;
            accentColor = Color.parseColor(defaultColor);
        } else {
            defaultColor = null;
            accentColor = 0;
        }
        long changed = flags & 3L;
        String overlayColor;
        int photoVisibility;
        int containerVisibility;
        int phoneVisibility;
        boolean imageMissing;
        String statusLabel;
        boolean overlayColorMissing;
        int overlayVisibility;
        boolean overlay;
        String phone;
        String name;
        if (changed != 0L) {
            boolean displayStore;
            StoreData store;
            boolean displayPhone;
            if (details != null) {
                displayStore = details.getDisplayStore();
                overlayColor = details.getOverlayColor();
                overlay = details.getOverlay();
                displayPhone = details.getDisplayPhone();
                store = details.getStore();
            } else {
                store = null;
                displayPhone = false;
                overlay = false;
                displayStore = false;
                overlayColor = null;
            }
            // Recorded before the fallback replaces overlayColor, so this flag still says whether
            // the model had its own color.
            overlayColorMissing = overlayColor == null;
            if (changed != 0L) {
                // The bits record each choice: 0x100/0x200 for displayStore, 0x4000/0x8000 for the
                // overlay color, 0x1000/0x2000 for overlay, and 4/8 for displayPhone.
                flags |= displayStore ? 512L : 256L;
            }
            if ((flags & 3L) != 0L) {
                if (overlayColorMissing) {
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
            if ((flags & 3L) != 0L) {
                flags |= overlay ? 8192L : 4096L;
            }
            if ((flags & 3L) != 0L) {
                flags |= displayPhone ? 8L : 4L;
            }
            String storeImage;
            Status status;
            LocationData locationData;
            if (store != null) {
                name = store.getName();
                storeImage = store.storeImage;
                status = store.status;
                locationData = store.getLocationData();
            } else {
                locationData = null;
                status = null;
                storeImage = null;
                name = null;
            }
            // The photo starts as GONE (8) and becomes VISIBLE (0) only when storeImage is
            // non-null.
            photoVisibility = 8;
            containerVisibility = displayStore ? 0 : 8;
            overlayVisibility = overlay ? 0 : 8;
            phoneVisibility = displayPhone ? 0 : 8;
            imageMissing = storeImage == null;
            if ((flags & 3L) != 0L) {
                // 2080 is 0x800|0x20 and 1040 is 0x400|0x10. Of these only 0x800, meaning no store
                // image, is read again below.
                flags |= imageMissing ? 2080L : 1040L;
            }
            // Null details, store, status or location data each leave their text null.
            statusLabel = status != null ? status.getText() : null;
            phone = locationData != null ? locationData.getPhone() : null;
            if (!imageMissing) {
                photoVisibility = 0;
            }
        } else {
            name = null;
            statusLabel = null;
            photoVisibility = 0;
            phoneVisibility = 0;
            containerVisibility = 0;
            imageMissing = false;
            phone = null;
            overlay = false;
            overlayColor = null;
            overlayColorMissing = false;
            overlayVisibility = 0;
        }
        // A missing overlay color falls back to AppRoutes.primaryColor, read on every full refresh
        // and not only on the initial bind.
        if ((flags & 0x8000L) != 0L) {
            defaultColor = AppRoutes.primaryColor;
        }
        // Without a store image and without an overlay the background takes the default color.
        boolean useDefaultBackground;
        if ((flags & 0x800L) != 0L) {
            useDefaultBackground = !overlay;
        } else {
            useDefaultBackground = false;
        }
        long changedAfter = flags & 3L;
        int tintColor;
        if (changedAfter != 0L) {
            // Worked cases. With no image and overlay false, the value stays true, bit 0x80 is set
            // and the background becomes primaryColor. With an image it becomes false and the
            // background is 0.
            if (!imageMissing) {
                useDefaultBackground = false;
            }
            if (overlayColorMissing) {
                overlayColor = defaultColor;
            }
            if (changedAfter != 0L) {
                if (useDefaultBackground) {
                    flags |= 0x80L;
                } else {
                    flags |= 0x40L;
                }
            }
            // By here a null model color has already been replaced by the default, so parseColor
            // gets primaryColor in that case. An unparsable string throws
            // IllegalArgumentException.
            tintColor = Color.parseColor(overlayColor);
        } else {
            tintColor = 0;
            useDefaultBackground = false;
        }
        if ((flags & 0x80L) != 0L) {
            // Reparses primaryColor so that a pass started only by setDetails has the color, since
            // the initial-bind branch did not run.
            accentColor = Color.parseColor(AppRoutes.primaryColor);
        }
        long changedFinal = 3L & flags;
        // The result is accentColor only on a pass that writes and picked the default background.
        // Otherwise it is 0, which is transparent.
        int backgroundColor = changedFinal != 0L ? useDefaultBackground ? accentColor : 0 : 0;
        if (changedFinal != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            this.containerLayout.setVisibility(containerVisibility);
            this.overlayView.setVisibility(overlayVisibility);
            this.phoneLayout.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.backgroundView.setBackground(new ColorDrawable(backgroundColor));
            this.photoView.setVisibility(photoVisibility);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            // The tint is applied only when ViewDataBinding.SDK_INT is at least 21, the API level that added
            // View.setBackgroundTintList.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 21) {
                this.overlayView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
        }
        if ((flags & 2L) != 0L) {
            // Runs only with bit 1, so on later passes the phone keeps the color set at the
            // initial bind.
            this.phoneText.setTextColor(accentColor);
        }
    }
    /**
     * Fourteen slots: 0 for the root, 1 to 8 for the tagged views, and 9 to 13 from viewIndices.
     */
    private static Object[] mapBindings(View view, int size) {
        SparseIntArray sparseIntArray = viewIndices;
        Object[] objArr = new Object[size];
        androidx.databinding.ViewDataBinding.mapBindings(view, objArr, sparseIntArray, true);
        return objArr;
    }
}
