/*
 * Binds a list of ConsentItem entries into checkbox rows. onCreateViewHolder inflates each row
 * into a ConsentViewHolder, and onBindViewHolder styles the checkbox, restores the item's checked
 * flag, wires change and click handlers, and fills the description and required marker. Check
 * changes go to a GlideTargetCallback built from the item and the shared MandatoryCheckListener.
 */
package bugreport.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;

import com.instabug.bug.R;

import com.instabug.bug.userConsent.ConsentItem;

import java.util.List;

import listeners.MandatoryCheckListener;

import app.util.ThemeUtils;

public final class ConsentListAdapter extends RecyclerView.Adapter {

    /**
     * Elements are cast to ConsentItem on bind, so any other element type fails there.
     */
    public final List items;
    public final MandatoryCheckListener onMandatoryCheckStateChanged;

    public ConsentListAdapter(List items, MandatoryCheckListener mandatoryCheckListener) {
        super();
        this.items = items;
        this.onMandatoryCheckStateChanged = mandatoryCheckListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ConsentViewHolder viewHolder = (ConsentViewHolder) holder;
        ConsentItem consentItem = (ConsentItem) this.items.get(i);
        MandatoryCheckListener listener = this.onMandatoryCheckStateChanged;
        CheckBox checkBox = (CheckBox) viewHolder.checkBox.getValue();
        // The unchecked icon is used whenever state_checked is absent, and the checked icon is
        // used when it is present, tinted with the single colour returned by
        // ThemeUtils.getConfigVersion().
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_checked}, checkBox.getContext().getDrawable(R.drawable.ic_unchecked));
        Drawable checkedDrawable = checkBox.getContext().getDrawable(R.drawable.ic_checked);
        if (checkedDrawable == null) {
            checkedDrawable = null;
        } else {
            checkedDrawable.setTintList(ColorStateList.valueOf(ThemeUtils.getConfigVersion()));
        }
        states.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        checkBox.setButtonDrawable(states);
        // The listener is cleared before setChecked because holders are recycled, so the previous
        // item's callback would otherwise fire for this item's stored value; the new callback is
        // attached only afterwards.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(consentItem.checked);
        checkBox.setOnCheckedChangeListener(new GlideTargetCallback(consentItem, listener));
        ((LinearLayout) viewHolder.requiredContainer.getValue()).setVisibility(consentItem.mandatory ? View.VISIBLE : View.GONE);
        ((LinearLayout) viewHolder.clickableContainer.getValue()).setOnClickListener(new ClickHandler(18, viewHolder));
        TextView textView = (TextView) viewHolder.checkBoxTextView.getValue();
        CharSequence charSequence = consentItem.description;
        // A null description falls back to the default consent text resource.
        if (charSequence == null) {
            charSequence = viewHolder.view.getContext().getText(R.string.ibg_consent_default_description);
        }
        textView.setText(charSequence);
        // Resolve the remaining lazily bound views while binding.
        viewHolder.checkBoxTextView.getValue();
        viewHolder.requiredTextView.getValue();
        viewHolder.requiredImage.getValue();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = inflater.inflate(R.layout.ibg_bug_consent_list_item, parent, false);
        return new ConsentViewHolder(inflate);
    }
}
