/*
 * Binds a list of store directories into a RecyclerView, showing a null entry as a loading row and
 * any other entry as a store card. Binding a card fills the gas data strip, logo, selection
 * outline, favorite toggle, address and, when enabled, the distance from the position held by the
 * LocationManager. It also attaches click listeners to the toggle and to the whole card. The
 * business-logo setting is read once in the constructor, while the gas icon URL is read from the
 * app config on every bind.
 */
package app.list2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MixedItemAdapter;
import app.bridge.ScrollStateListener;
import app.clicks.ClickHandler2;
import app.core.AppRoutes;
import app.core.SessionStore;
import app.util.DistanceFormatter;
import location.LocationManager;

import com.bumptech.glide.Glide;
import android.view.LayoutInflater;
import com.torlarel.app.R;
import com.torlarel.app.model.StoreDirectory;
import com.torlarel.app.store.models.GasData;


import di.FragmentContextWrapper;

import java.util.ArrayList;

public final class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept without copying; entries may be null, and the owner's later
     * changes show once it notifies the adapter.
     */
    public final ArrayList directories;
    public final Boolean favoritesEnabled;
    public final LocationManager locator;
    public final ListMarker listener;
    /**
     * Not set by the constructor; whatever it holds when a card binds is captured in that card's
     * click handler.
     */
    public com.instabug.bug.h_2 reporter;
    /**
     * Read once at construction, so later config changes do not reach this adapter.
     */
    public final Boolean showBusinessLogo;
    public final boolean showDistance;

    public StoreAdapter(boolean showDistance, ArrayList directories, ListMarker listener, LocationManager locator, Boolean favoritesEnabled, FragmentContextWrapper contextWrapper) {
        this.showDistance = showDistance;
        this.directories = directories;
        this.listener = listener;
        this.locator = locator;
        this.favoritesEnabled = favoritesEnabled;
        this.showBusinessLogo = SessionStore.getAppConfig().getShowBusinessLogo();
    }

    @Override
    public final int getItemCount() {
        return this.directories.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries are shown as a loading row.
        if (this.directories.get(position) != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreViewHolder) {
            StoreDirectory storeDirectory = (StoreDirectory) this.directories.get(position);
            StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
            com.instabug.bug.h_2 reporter = this.reporter;
            ArrayList<GasData> arrayList = storeDirectory.getStoreData().getGasDataList();
            View view = storeViewHolder.gasDivider;
            LinearLayout linearLayout = storeViewHolder.gasContainer;
            // A null or empty list hides the strip, and the divider turns INVISIBLE rather than
            // GONE, so it still takes up its space.
            if (arrayList != null && storeDirectory.getStoreData().getGasDataList().size() != 0) {
                linearLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                // A new inner adapter is built on each bind from the store's gas list.
                MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(0, storeDirectory.getStoreData().getGasDataList());
                RecyclerView recyclerView = storeViewHolder.gasList;
                recyclerView.setAdapter(mixedItemAdapter);
                // Each bind replaces the scroll listener on the recycled gas list.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new ScrollStateListener(1, storeViewHolder));
            } else {
                linearLayout.setVisibility(View.GONE);
                view.setVisibility(View.INVISIBLE);
            }
            ImageView imageView = storeViewHolder.logoView;
            View view2 = storeViewHolder.itemView;
            // With no logo URL, the recycled image view is cleared so an earlier store's logo is
            // not shown.
            if (this.showBusinessLogo.booleanValue()) {
                imageView.setClipToOutline(true);
                if (storeDirectory.getStoreData().getLogo() != null && !storeDirectory.getStoreData().getLogo().isEmpty()) {
                    Glide.with(view2).load(storeDirectory.getStoreData().getLogo()).into(imageView);
                } else {
                    Glide.with(view2).clear(imageView);
                }
            } else {
                // With logos disabled the image is hidden, and no branch here makes it visible
                // again; that holds because the setting is fixed for the adapter's life.
                imageView.setVisibility(View.GONE);
            }
            if (storeDirectory.getStoreData().isSelected()) {
                // A selected store gets a 2-pixel outline in the primary color; otherwise the
                // color -1, opaque white as an ARGB int, is used.
                storeViewHolder.strokeDrawable.setStroke(2, Color.parseColor(AppRoutes.primaryColor));
            } else {
                storeViewHolder.strokeDrawable.setStroke(2, -1);
            }
            boolean isLiked = storeDirectory.getStoreData().isLiked();
            ToggleButton toggleButton = storeViewHolder.favoriteToggle;
            // The toggle shows the stored liked flag. When it is tapped, branch 0 of
            // ItemClickListener reads the already flipped state.
            toggleButton.setChecked(isLiked);
            TextView textView = storeViewHolder.addressView;
            TextView textView2 = storeViewHolder.distanceView;
            if (this.showDistance) {
                // The source is the locator's current latitude and longitude; the provider names
                // only label the two Location objects.
                Location location = new Location("src_loc");
                LocationManager locationManager = this.locator;
                location.setLongitude(locationManager.getLongitude());
                location.setLatitude(locationManager.getLatitude());
                Location location2 = new Location("dst_loc");
                // Coordinates that fail to parse leave the distance hidden.
                boolean hasCoordinates = true;
                try {
                    // A null coordinate string also ends in the catch, since parseFloat throws on
                    // null as well as on non-numeric text.
                    location2.setLongitude(Float.parseFloat(storeDirectory.getStoreData().getLongitude()));
                    location2.setLatitude(Float.parseFloat(storeDirectory.getStoreData().getLatitude()));
                } catch (Exception e) {
                    location2.setLongitude(location.getLongitude());
                    location2.setLatitude(location.getLatitude());
                    hasCoordinates = false;
                }
                String format = hasCoordinates ? DistanceFormatter.format(location, location2) : "";
                // The address reads "address, city, state zip", for example "1 Main St,
                // Springfield, IL 62701"; a null part prints as "null".
                textView.setText(storeDirectory.getStoreData().getLocationData().getAddress() + ", " + storeDirectory.getStoreData().getLocationData().getCity() + ", " + storeDirectory.getStoreData().getLocationData().getState() + " " + storeDirectory.getStoreData().getLocationData().getZip());
                textView2.setVisibility(hasCoordinates ? View.VISIBLE : View.GONE);
                textView2.setText(format);
            } else {
                // The same address text is built without a distance, and the distance view is
                // hidden.
                StringBuilder sb = new StringBuilder();
                sb.append(storeDirectory.getStoreData().getLocationData().getAddress());
                sb.append(", ");
                sb.append(storeDirectory.getStoreData().getLocationData().getCity());
                sb.append(", ");
                sb.append(storeDirectory.getStoreData().getLocationData().getState());
                sb.append(" ");
                sb.append(storeDirectory.getStoreData().getLocationData().getZip());
                textView.setText(sb.toString());
                textView2.setVisibility(View.GONE);
            }
            String name = storeDirectory.getStoreData().getName();
            storeViewHolder.nameView.setText(name);
            // A new listener on each bind carries this holder, the adapter's listener and this
            // directory, and picks the favorite branch 0.
            toggleButton.setOnClickListener(new ItemClickListener(storeViewHolder, this.listener, storeDirectory, 0));
            // When favorites are off the toggle is hidden, and nothing in this class shows it
            // again.
            if (!this.favoritesEnabled.booleanValue()) {
                toggleButton.setVisibility(View.GONE);
            }
            view2.setOnClickListener(new ClickHandler2(reporter, 9, storeDirectory));
            Glide.with(view2).load(SessionStore.getAppConfig().directoryGasIcon).into(storeViewHolder.gasIconView);
            return;
        }
        LoadingHolder loadingHolder = (LoadingHolder) holder;
        // The primary color string is parsed on every bind; an invalid string makes parseColor
        // throw IllegalArgumentException.
        loadingHolder.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        loadingHolder.progressBar.setIndeterminate(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a store card and any other type a loading row, matching getItemViewType.
        if (viewType == 1) {
            return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false));
        }
        View u = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        LoadingHolder loadingHolder = new LoadingHolder(u);
        // The progress bar is looked up and stored here, since LoadingHolder does no lookup of its
        // own.
        loadingHolder.progressBar = (ProgressBar) u.findViewById(R.id.progressBar);
        return loadingHolder;
    }
}
