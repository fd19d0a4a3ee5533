/*
 * Turns pages of receipt items into list rows for one category of the car-wash receipts screen.
 * getView reads each position's item id as a row type: -1 gives a spinner row, 1 an empty-state
 * row titled with the category, and any other id a data row. A data row uses a layout with a send
 * icon when the category is Payments, ignoring case, and the receipt_lists layout otherwise.
 * Either kind is filled from the item's header, message and sent title. The SelectionListener goes
 * to the PagedAdapter base.
 */
package app.carwash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ItemCallback;
import android.content.Context;
import app.clicks.ClickHandler2;
import app.list2.PagedAdapter;
import app.list2.SelectionListener;
import app.ui.binding.StatsItemBinding;
import app.util.ViewBinder;

import com.torlarel.app.R;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.model.ReceiptData;

public final class ReceiptListAdapter extends PagedAdapter {

    /**
     * Item callback from WashTabPagerAdapter: a ReceiptActions for the payments page, a
     * CallbackStub for the codes page.
     */
    public final ItemCallback callback;
    /**
     * Category label; picks the data-row layout in getView and titles the empty row.
     */
    public final String category;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;

    public ReceiptListAdapter(
            Context context,
            String str,
            SelectionListener selectionListener,
            ItemCallback callback) {
        super(selectionListener);
        this.inflater = LayoutInflater.from(context);
        this.category = str;
        this.callback = callback;
        // refreshListener is a PagedAdapter field; here it is set to ActionCallback role 18 bound
        // to this adapter.
        this.refreshListener = new ActionCallback(18, this);
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // The long id is cast to int. Ids -1 and 1 mark the spinner and empty rows, and any other
        // id is a data row.
        switch ((int) getItemId(position)) {
            case -1:
                LoadingItem loadingItem;
                // Spinner and empty rows reuse the recycled view only when it already has the
                // matching type; otherwise a new one is inflated without a parent.
                if (view instanceof LoadingItem) {
                    loadingItem = (LoadingItem) view;
                } else {
                    loadingItem = (LoadingItem) inflater.inflate(R.layout.progress_layout, null);
                }
                // showProgress runs for reused views as well as new ones.
                loadingItem.showProgress();
                return loadingItem;
            case 1:
                EmptyItem emptyItem;
                if (view instanceof EmptyItem) {
                    emptyItem = (EmptyItem) view;
                } else {
                    emptyItem = (EmptyItem) inflater.inflate(R.layout.layout_empty_v2, null);
                }
                // The empty row shows the category as its title and an empty message, for example
                // Payments over a blank line on the payments tab.
                emptyItem.setTitleAndMessage(this.category, "");
                return emptyItem;
            default:
                // The item at a data position must be a ReceiptData.Item or the cast throws. Data
                // rows ignore the recycled view and inflate a new row every time.
                ReceiptData.Item item = (ReceiptData.Item) getItem(position);
                String str = this.category;
                // Only the word Payments, in any case, picks the row with the send icon; the codes
                // page passes a string resource as its category.
                if (str.equalsIgnoreCase("Payments")) {
                    View paymentView = inflater.inflate(2131558649, null, false);
                    // missingId follows the lookup in progress so the exception below can name the
                    // absent view.
                    int missingId = 2131362719;
                    ImageView sendIV = (ImageView) ViewBinder.find(paymentView, 2131362719);
                    if (sendIV != null) {
                        missingId = R.id.header;
                        TextView headerView = (TextView) ViewBinder.find(paymentView, R.id.header);
                        if (headerView != null) {
                            missingId = R.id.message;
                            TextView messageView = (TextView) ViewBinder.find(paymentView, R.id.message);
                            if (messageView != null) {
                                missingId = R.id.sendTV;
                                TextView sendTV = (TextView) ViewBinder.find(paymentView, R.id.sendTV);
                                if (sendTV != null) {
                                    // The layout root is cast to FrameLayout and returned, so it
                                    // must be one.
                                    FrameLayout frameLayout = (FrameLayout) paymentView;
                                    StatsItemBinding binding =
                                            new StatsItemBinding(frameLayout, sendIV, headerView, messageView, sendTV);
                                    // A tap on the send icon goes to ClickHandler2 with this
                                    // adapter, the row binding and this row's item.
                                    sendIV.setOnClickListener(
                                            new ClickHandler2(this, binding, item));
                                    headerView.setText(item.getHeader());
                                    messageView.setText(item.getMessage());
                                    sendTV.setText(item.getSentTitle());
                                    return frameLayout;
                                }
                            }
                        }
                    }
                    throw new NullPointerException(
                            "Missing required view with ID: "
                                    .concat(paymentView.getResources().getResourceName(missingId)));
                }
                // Rows for any other category have no send icon and get no click listener here.
                View inflate =
                        inflater.inflate(
                                R.layout.receipt_lists, null, false);
                int i = R.id.header;
                TextView textView = (TextView) ViewBinder.find(inflate, R.id.header);
                if (textView != null) {
                    i = R.id.message;
                    TextView textView2 = (TextView) ViewBinder.find(inflate, R.id.message);
                    if (textView2 != null) {
                        i = R.id.sendTV;
                        TextView textView3 = (TextView) ViewBinder.find(inflate, R.id.sendTV);
                        if (textView3 != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            textView.setText(item.getHeader());
                            textView2.setText(item.getMessage());
                            textView3.setText(item.getSentTitle());
                            return frameLayout;
                        }
                    }
                }
                // Thrown only when one of the three text views is absent, naming the id tried
                // last.
                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(inflate.getResources().getResourceName(i)));
        }
    }
}
