/*
 * Shows Place entries in a ListAdapter diffed by ItemDiffCallback type 0, so rows are matched by
 * place id. onCreateViewHolder builds a StoreViewHolder with the adapter's pin URL, logo flag and
 * presenter. onBindViewHolder pushes the place into the data binding, then sets the views the
 * binding does not handle: the logo, the gas list, the status colours, the controls hidden from
 * new users and three StoreClickListener instances.
 */
package app.bridge;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.store.models.Place;
import com.torlarel.app.store.models.Status;
import com.torlarel.app.store.models.Store;

import app.core.AppRoutes;
import app.core.SessionStore;
import app.store.StoreActionsPresenter;
import app.ui.binding.PlaceItemBinding;
import app.ui.binding.PlaceItemBindingImpl;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.List;

public final class StoreListAdapter extends ListAdapter {
    /**
     * Holds no state besides its fixed type, so one static instance serves every adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
    public final StoreActionsPresenter listener;
    public final String pinUrl;
    public final Boolean showLogo;

    public StoreListAdapter(String str, Boolean bool, StoreActionsPresenter storeActionsPresenter) {
        super(DIFF_CALLBACK);
        this.pinUrl = str;
        this.showLogo = bool;
        this.listener = storeActionsPresenter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoreViewHolder storeViewHolder = (StoreViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Place place = (Place) item;
        PlaceItemBinding placeItemBinding = storeViewHolder.binding;
        PlaceItemBindingImpl placeItemBindingImpl = (PlaceItemBindingImpl) placeItemBinding;
        // The field is set directly, so the dirty bit and notifyChange below are what tell the
        // binding it must refresh.
        placeItemBindingImpl.place = place;
        synchronized (placeItemBindingImpl) {
            placeItemBindingImpl.dirtyFlags |= 1L;
        }
        placeItemBindingImpl.notifyChange();
        // Applies the binding now instead of on the next frame, so a recycled row does not show
        // the previous place.
        placeItemBindingImpl.executePendingBindings();
        storeViewHolder.binding.favoriteToggle.setBackground(storeViewHolder.favDrawable);
        Glide.with(storeViewHolder.itemView).load(storeViewHolder.imageUrl).into(storeViewHolder.binding.overlayImage);
        View logoView = storeViewHolder.binding.logoImage;
        Intrinsics.checkNotNullExpressionValue(logoView, "logo");
        String logo = place.getStore().getLogo();
        // The logo shows only for a non-empty logo URL with showLogo exactly TRUE; a null showLogo
        // hides it.
        logoView.setVisibility((logo != null && logo.length() != 0 && Intrinsics.areEqual(storeViewHolder.showLogo, Boolean.TRUE)) ? View.VISIBLE : View.GONE);
        Glide.with(storeViewHolder.itemView).load(place.getStore().getLogo()).into(storeViewHolder.binding.logoImage);
        storeViewHolder.binding.distanceText.setText(place.getDistString());
        List gas = place.getStore().getGas();
        // A null gas list is treated as empty, which hides the gas container and its divider.
        if (gas == null) {
            gas = java.util.Collections.emptyList();
        }
        if (((Collection) gas).isEmpty()) {
            View gasContainer = storeViewHolder.binding.actionsLayout;
            Intrinsics.checkNotNullExpressionValue(gasContainer, "gasContainer");
            gasContainer.setVisibility(View.GONE);
            View underline = storeViewHolder.binding.sideDivider;
            Intrinsics.checkNotNullExpressionValue(underline, "underline");
            underline.setVisibility(View.GONE);
        } else {
            View gasContainer = storeViewHolder.binding.actionsLayout;
            Intrinsics.checkNotNullExpressionValue(gasContainer, "gasContainer");
            gasContainer.setVisibility(View.VISIBLE);
            View underline = storeViewHolder.binding.sideDivider;
            Intrinsics.checkNotNullExpressionValue(underline, "underline");
            underline.setVisibility(View.VISIBLE);
            // Builds a new type 0 MixedItemAdapter on each bind for this place's gas entries.
            storeViewHolder.binding.photosList.setAdapter(new MixedItemAdapter(0, gas));
            // Replaces the scroll listener on every bind, so recycled rows keep only the current one.
            storeViewHolder.binding.photosList.clearOnScrollListeners();
            storeViewHolder.binding.photosList.addOnScrollListener(new ScrollStateListener(0, storeViewHolder));
        }
        View dot = storeViewHolder.binding.hoursText;
        Intrinsics.checkNotNullExpressionValue(dot, "dot");
        Status status = place.getStore().getStatus();
        String text = status != null ? status.getText() : null;
        String distString = place.getDistString();
        // The separator dot appears only when the status text and the distance string are both
        // non-empty.
        dot.setVisibility((text != null && text.length() != 0 && distString != null && distString.length() != 0) ? View.VISIBLE : View.GONE);
        Store store = place.getStore();
        Status storeStatus;
        String color = (store == null || (storeStatus = store.getStatus()) == null) ? null : storeStatus.getColor();
        // Only a non-empty colour string reaches Color.parseColor; otherwise the label's text
        // colour is not set here.
        if (color != null && color.length() != 0) {
            storeViewHolder.binding.phoneLabel.setTextColor(Color.parseColor(place.getStore().getStatus().getColor()));
        }
        storeViewHolder.binding.ratingText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
        // Three listeners share the holder and the place: type 0 on the whole row, type 1 on the
        // go-to-store text and type 2 on the favourite toggle.
        storeViewHolder.binding.getRoot().setOnClickListener(new StoreClickListener(storeViewHolder, place, 0));
        // The button's text and colours follow the place's current default flag.
        storeViewHolder.updateGoToStoreButton(place.getStore().getDefault_store());
        View goToStore = storeViewHolder.binding.statusText;
        Intrinsics.checkNotNullExpressionValue(goToStore, "goToStore");
        // New users see neither the go-to-store button, the dot beside it, nor the favourite
        // toggle.
        goToStore.setVisibility(SessionStore.isNewUser().booleanValue() ? View.GONE : View.VISIBLE);
        View dot3 = storeViewHolder.binding.phoneText;
        Intrinsics.checkNotNullExpressionValue(dot3, "dot3");
        dot3.setVisibility(SessionStore.isNewUser().booleanValue() ? View.GONE : View.VISIBLE);
        View favToggle = storeViewHolder.binding.favoriteToggle;
        Intrinsics.checkNotNullExpressionValue(favToggle, "favToggle");
        favToggle.setVisibility(SessionStore.isNewUser().booleanValue() ? View.GONE : View.VISIBLE);
        storeViewHolder.binding.statusText.setOnClickListener(new StoreClickListener(place, storeViewHolder));
        storeViewHolder.binding.favoriteToggle.setOnClickListener(new StoreClickListener(storeViewHolder, place, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row gets the adapter's pin URL, logo flag and presenter; viewType is not read, so
        // all rows share one layout.
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int holderFlag = StoreViewHolder.DEFAULT_VISIBILITY;
        StoreActionsPresenter storeActionsPresenter = this.listener;
        Intrinsics.checkNotNullParameter(storeActionsPresenter, "listener");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingFlag = PlaceItemBinding.DEFAULT_FLAG;
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        PlaceItemBinding placeItemBinding = PlaceItemBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(placeItemBinding, "inflate(...)");
        return new StoreViewHolder(placeItemBinding, this.pinUrl, this.showLogo, storeActionsPresenter);
    }
}
