/*
 * Backs three kinds of RecyclerView list with one adapter, chosen by the type field: 0 binds
 * GasData rows, 1 binds Stats tiles, and 2 binds the options of a single Element as radio or
 * toggle rows. The items field holds a List for types 0 and 1 and the Element itself for type 2,
 * and every method casts it by type, so type and items must agree. onCreateViewHolder builds the
 * holder class that onBindViewHolder then casts for the same type. Type 2 rows record each
 * option's selection in the Element's dataToSend map and hand clicks to OptionClickListener or
 * OptionSelectListener.
 */
package app.bridge;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torlarel.app.feed.model.Stats;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.Options;
import com.torlarel.app.store.models.GasData;

import app.discounts.ui.OptionClickListener;
import app.discounts.ui.OptionSelectListener;
import app.discounts.ui.RadioOptionViewHolder;
import app.discounts.ui.RadioStateTarget;
import app.discounts.ui.StateDrawableTarget;
import app.discounts.ui.TileViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.RowBinding;
import app.ui.binding.ThumbnailItemBinding;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class MixedItemAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every instance shares it; type 2 binding writes here the position of a selected
     * option of a single-select element, and it stays -1 until such a row is bound.
     */
    public static int selectedPosition = -1;
    public final Object items;
    public final int type;

    /**
     * Builds a list-backed adapter for type 0 or 1; any type other than 1 rejects a null list,
     * while type 1 stores the list without that check.
     */
    public MixedItemAdapter(int i, List list) {
        this.type = i;
        switch (i) {
            case 1:
                this.items = list;
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "itemList");
                this.items = list;
                return;
        }
    }

    /**
     * Fixes type at 2 and stores the Element itself as items, so getItemCount and binding read its
     * options list.
     */
    public MixedItemAdapter(Element element, FeedActionListener feedActionListener) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(element, "element");
        this.items = element;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            default:
                Element element = (Element) this.items;
                // A null options list counts as zero rows, so an Element without options shows an
                // empty list.
                return element.getOptions() == null ? 0 : element.getOptions().size();
        }
    }

    /**
     * Casts the holder and the item for the current type, so a holder built for another type
     * throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.type) {
            case 0:
                FilterItemViewHolder filterItemViewHolder = (FilterItemViewHolder) viewHolder;
                GasData gasData = (GasData) ((List) this.items).get(i);
                Intrinsics.checkNotNullParameter(gasData, "gasData");
                ThumbnailItemBinding thumbnailItemBinding = filterItemViewHolder.binding;
                ((TextView) thumbnailItemBinding.iconView).setText(gasData.getType());
                // Label, price and underline all use this one colour; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                int parseColor = Color.parseColor(gasData.getColor());
                ((TextView) thumbnailItemBinding.iconView).setTextColor(parseColor);
                // Prefixes the price with a dollar sign: a price of 3.49 becomes "$3.49".
                String format = String.format("$%s", Arrays.copyOf(new Object[]{gasData.getPrice()}, 1));
                TextView textView = (TextView) thumbnailItemBinding.subtitleView;
                textView.setText(format);
                textView.setTextColor(Color.parseColor(gasData.getColor()));
                ((View) thumbnailItemBinding.container).setBackgroundColor(Color.parseColor(gasData.getColor()));
                // INVISIBLE rather than GONE keeps the underline's space in the layout when it is
                // hidden.
                thumbnailItemBinding.container.setVisibility(gasData.getUnderline() ? View.VISIBLE : View.INVISIBLE);
                return;
            case 1:
                TileViewHolder tileViewHolder = (TileViewHolder) viewHolder;
                Stats stats = (Stats) ((List) this.items).get(i);
                Intrinsics.checkNotNullParameter(stats, "item");
                ThumbnailItemBinding tileBinding = tileViewHolder.getBinding();
                ((TextView) tileBinding.subtitleView).setText(stats.getTitle());
                ((TextView) tileBinding.container).setText(stats.getSubtitle());
                // Glide ties the icon request to the row view and loads it into the tile's image
                // view.
                com.bumptech.glide.Glide.with(tileViewHolder.itemView).load(stats.getIcon()).into((ImageView) tileBinding.iconView);
                return;
            default:
                RadioOptionViewHolder radioOptionViewHolder = (RadioOptionViewHolder) viewHolder;
                Element element = (Element) this.items;
                Intrinsics.checkNotNullParameter(element, "item");
                List<Options> options = element.getOptions();
                // Only the list is null-checked; the option at position i is taken directly, and
                // getItemCount keeps i within the list's size.
                Options option = options != null ? options.get(i) : null;
                // Gives the Element a dataToSend map the first time one of its options is bound,
                // so later binds add to the same map.
                if (element.getDataToSend() == null) {
                    element.setDataToSend(new HashMap<>());
                }
                HashMap<String, String> dataToSend = element.getDataToSend();
                if (dataToSend == null) {
                    dataToSend = new HashMap<>();
                }
                if (option != null) {
                    // Stores the selection as "true" or "false" under the option's id; binding the
                    // same option again overwrites its entry, so the map holds the last bound
                    // state of each option.
                    dataToSend.put(option.getId(), String.valueOf(option.getSelected()));
                }
                ((TextView) radioOptionViewHolder.binding.labelView).setText(option != null ? option.getSubject() : null);
                ((TextView) radioOptionViewHolder.binding.secondaryView).setText(option != null ? option.getFinePrint() : null);
                ((TextView) radioOptionViewHolder.binding.secondaryView).setVisibility((option != null ? option.getFinePrint() : null) != null ? View.VISIBLE : View.GONE);
                ((ImageView) radioOptionViewHolder.binding.thumbView).setVisibility((option != null ? option.getImage() : null) != null ? View.VISIBLE : View.GONE);
                // Loads the option image, if any, into the thumbnail; the next lines show the
                // switch only for the "toggle" option type and the radio button only for "radio",
                // leaving the other control INVISIBLE so it keeps its place.
                com.bumptech.glide.Glide.with(radioOptionViewHolder.itemView).load((String) (option != null ? option.getImage() : null)).into((ImageView) radioOptionViewHolder.binding.thumbView);
                ((SwitchMaterial) radioOptionViewHolder.binding.switchView).setVisibility(Intrinsics.areEqual(element.getOptionType(), "toggle") ? View.VISIBLE : View.INVISIBLE);
                ((RadioButton) radioOptionViewHolder.binding.primaryView).setVisibility(Intrinsics.areEqual(element.getOptionType(), "radio") ? View.VISIBLE : View.INVISIBLE);
                ((RadioButton) radioOptionViewHolder.binding.primaryView).setChecked(option != null ? option.getSelected() : false);
                // Only single-select elements track a selected position; with several selected
                // options the last one bound wins, and binding a deselected option never resets
                // it.
                if (!element.getMultiselect() && option != null && option.getSelected()) {
                    selectedPosition = i;
                }
                if (option != null) {
                    // Radio rows draw the button from two remote images and take clicks on the
                    // whole row, toggle rows wire the switch, and any other option type gets no
                    // click listener.
                    boolean isRadio = Intrinsics.areEqual(element.getOptionType(), "radio");
                    View view = radioOptionViewHolder.itemView;
                    MixedItemAdapter mixedItemAdapter = radioOptionViewHolder.owner;
                    if (isRadio) {
                        // Holds one state and the same state negated; both Glide targets below
                        // receive this array together with the shared drawable.
                        int[][] states = {new int[]{16842912}, new int[]{-16842912}};
                        StateListDrawable stateListDrawable = new StateListDrawable();
                        com.bumptech.glide.RequestBuilder selectRequest = com.bumptech.glide.Glide.with(view).load(element.getSelectImage());
                        // The select and deselect images load asynchronously into the same
                        // drawable, so either may arrive first.
                        selectRequest.into(new StateDrawableTarget(stateListDrawable, states, 0));
                        com.bumptech.glide.RequestBuilder deselectRequest = com.bumptech.glide.Glide.with(view).load(element.getDeselectImage());
                        deselectRequest.into(new RadioStateTarget(stateListDrawable, states, radioOptionViewHolder, 0));
                        ((RadioButton) radioOptionViewHolder.binding.primaryView).setBackground(stateListDrawable);
                        ((RadioButton) radioOptionViewHolder.binding.primaryView).setClickable(false);
                        view.setOnClickListener(new OptionClickListener(element, option, radioOptionViewHolder, mixedItemAdapter, i, dataToSend, 0));
                        return;
                    } else if (Intrinsics.areEqual(element.getOptionType(), "toggle")) {
                        ((SwitchMaterial) radioOptionViewHolder.binding.switchView).setTrackTintList(radioOptionViewHolder.checkedColors);
                        ((SwitchMaterial) radioOptionViewHolder.binding.switchView).setThumbTintList(radioOptionViewHolder.uncheckedColors);
                        ((SwitchMaterial) radioOptionViewHolder.binding.switchView).setChecked(option.getSelected());
                        ((SwitchMaterial) radioOptionViewHolder.binding.switchView).setOnClickListener(new OptionSelectListener(element, option, mixedItemAdapter, i, dataToSend));
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Creates the holder class that the matching onBindViewHolder branch casts to; the type field
     * alone decides the layout, and the viewType argument is not read.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflates without attaching to the parent, because RecyclerView adds item views
                // itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558675, viewGroup, false);
                // missingId is set before each lookup, so when a lookup fails it still holds the
                // id of the first absent child.
                int missingId = 2131363021;
                TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131363021);
                if (firstText != null) {
                    missingId = 2131363447;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131363447);
                    if (secondText != null) {
                        missingId = 2131363465;
                        View underlineView = ViewBindings.findChildViewById(view, 2131363465);
                        if (underlineView != null) {
                            return new FilterItemViewHolder(new ThumbnailItemBinding((ConstraintLayout) view, firstText, secondText, underlineView, 8));
                        }
                    }
                }
                // Reached only when a required child is absent; the exception message carries that
                // child's resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                int tileFlag = TileViewHolder.DEFAULT_FLAG;
                // The tile layout needs four children; the third is checked only for presence and
                // is not passed to the binding.
                View view = N2_2.u(viewGroup, 2131558723, viewGroup, false);
                int missingId = 2131362406;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362406);
                if (titleText != null) {
                    missingId = 2131362493;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131362493);
                    if (iconImage != null) {
                        missingId = 2131362728;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362728) != null) {
                            missingId = 2131363235;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363235);
                            if (subtitleText != null) {
                                return new TileViewHolder(new ThumbnailItemBinding((ConstraintLayout) view, titleText, iconImage, subtitleText, 10));
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Option rows get their binding from RowBinding and are handed this adapter;
                // onBindViewHolder later reads the holder's owner and passes it to the click
                // listeners.
                return new RadioOptionViewHolder(this, RowBinding.inflateRow(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
    }
}
