/*
 * Supplies the pages of the car-wash receipts tabs. Each LabeledCount in tabs gives a page its
 * title from label and its type from count: 1 builds a payments page, and any other value builds a
 * codes page. Each page is a ReceiptPageFragment holding a ReceiptListAdapter wired to
 * ReceiptActions that point back to this adapter.
 */
package app.carwash;

import app.core.LabeledCount;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.util.CallbackStub;

import com.torlarel.app.R;
import com.torlarel.app.fragment.ReceiptPageFragment;

import java.util.ArrayList;

public final class WashTabPagerAdapter extends FragmentPagerAdapter {

    public final WashTabsFragment tabsFragment;
    /**
     * LabeledCount entries built by WashTabsFragment; their number is the page count.
     */
    public final ArrayList tabs;

    public WashTabPagerAdapter(
            WashTabsFragment rewardsPagerAdapter,
            FragmentManager fragmentManagerCompat,
            ArrayList arrayList) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fragmentManagerCompat, 0);
        this.tabsFragment = rewardsPagerAdapter;
        this.tabs = arrayList;
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Out-of-range positions get no title instead of throwing.
        if (i < 0 || i >= this.tabs.size()) {
            return null;
        }
        return ((LabeledCount) this.tabs.get(i)).label;
    }

    @Override
    public final Fragment getItem(int i) {
        // Unlike getPageTitle, an out-of-range i throws from ArrayList.get here.
        int i2 = ((LabeledCount) this.tabs.get(i)).count;
        WashTabsFragment mnpScreen = this.tabsFragment;
        if (i2 == 1) {
            // The payments page uses ReceiptActions kind 1 for selection and kind 2 for item
            // actions.
            ReceiptListAdapter receiptListAdapter =
                    new ReceiptListAdapter(
                            mnpScreen.requireActivity(),
                            "Payments",
                            new ReceiptActions(this, 1),
                            new ReceiptActions(this, 2));
            CallbackStub paymentsCallback = new CallbackStub(7);
            ReceiptPageFragment paymentsFragment = new ReceiptPageFragment();
            paymentsFragment.adapter = receiptListAdapter;
            paymentsFragment.callback = paymentsCallback;
            return paymentsFragment;
        }
        ReceiptListAdapter adapter =
                new ReceiptListAdapter(
                        mnpScreen.requireActivity(),
                        mnpScreen.getString(R.string.car_wash_codes_string),
                        new ReceiptActions(this, 0),
                        new CallbackStub(6));
        // Both pages get CallbackStub role 7 as their fragment callback.
        CallbackStub codesCallback = new CallbackStub(7);
        ReceiptPageFragment codesFragment = new ReceiptPageFragment();
        codesFragment.adapter = adapter;
        codesFragment.callback = codesCallback;
        return codesFragment;
    }
}
