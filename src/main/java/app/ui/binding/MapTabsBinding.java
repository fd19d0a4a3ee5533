/*
 * Holds references to the eighteen parts of a screen built on a CoordinatorLayout: a map panel
 * with a MapView, a tab strip with a lockable pager, text and radio inputs, two buttons and a
 * nested DetailBinding. There is only a constructor and getRoot, so a caller must find the views
 * and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.customView.LockableViewPager;

import androidx.viewbinding.ViewBinding;

public final class MapTabsBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final FrameLayout container;
    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    public final DetailBinding header;
    public final Button submitButton;
    public final RadioButton optionRadio;
    public final EditText nameField;
    public final AutoCompleteTextView cityField;
    public final EditText emailField;
    public final RelativeLayout mapPanel;
    /**
     * Only a reference is held; nothing in this class forwards lifecycle calls to the map.
     */
    public final MapView map;
    public final Button cancelButton;
    public final RadioGroup choiceGroup;
    public final RelativeLayout footerPanel;
    public final TextView titleText;
    public final LockableViewPager pager;
    public final TabLayout tabs;
    public final FrameLayout frame;
    public final RadioButton defaultRadio;

    /**
     * Stores every argument as given without checking for null. Several neighbouring parameters
     * share a type, so passing them out of order still compiles but binds the wrong views.
     */
    public MapTabsBinding(CoordinatorLayout coordinator, FrameLayout container, DetailBinding header, Button submitButton, RadioButton optionRadio, EditText nameField, AutoCompleteTextView cityField, EditText emailField, RelativeLayout mapPanel, MapView map, Button cancelButton, RadioGroup choiceGroup, RelativeLayout footerPanel, TextView titleText, LockableViewPager pager, TabLayout tabs, FrameLayout frame, RadioButton defaultRadio) {
        this.coordinator = coordinator;
        this.container = container;
        this.header = header;
        this.submitButton = submitButton;
        this.optionRadio = optionRadio;
        this.nameField = nameField;
        this.cityField = cityField;
        this.emailField = emailField;
        this.mapPanel = mapPanel;
        this.map = map;
        this.cancelButton = cancelButton;
        this.choiceGroup = choiceGroup;
        this.footerPanel = footerPanel;
        this.titleText = titleText;
        this.pager = pager;
        this.tabs = tabs;
        this.frame = frame;
        this.defaultRadio = defaultRadio;
    }
    
    @Override
    public final View getRoot() {
        // The coordinator is the root, so it is the view a caller attaches or sets as content.
        return coordinator;
    }
}
