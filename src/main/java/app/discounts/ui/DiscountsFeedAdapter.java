/*
 * Adapts a list of discount feed items for a RecyclerView, turning each item into one of many row
 * layouts. getItemViewType maps the item's type string to an integer key. Statistic items also
 * split on their row's column count, and prices items on their price count. onCreateViewHolder
 * switches on that key to build the view, its binding and the matching holder, and
 * onBindViewHolder sets the row background before handing the item to the holder. Several objects
 * are shared across rows: one swipe helper for discount rows, one main-thread coroutine scope and
 * single-permit semaphore for barcode rows, and one lazily built ExoPlayer for video rows. The
 * window and recycle callbacks pause, resume and stop web views, cancel row timers, stop the
 * player, and cancel the scope when the adapter leaves its RecyclerView.
 */
package app.discounts.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.f_2;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.listItem.RedeemPointsRewardItem;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.Objects;

import app.swipe.SwipeStateHelper;
import app.discounts.feed.BarcodeViewHolder;
import app.discounts.feed.BarcodeViewHolder2;
import app.discounts.feed.ButtonViewHolder;
import app.discounts.feed.CarouselSectionViewHolder;
import app.discounts.feed.CarouselViewHolder;
import app.discounts.feed.ClubViewHolder;
import app.discounts.feed.CompactContentViewHolder;
import app.discounts.feed.CompactDiscountViewHolder;
import app.discounts.feed.CompactLinkViewHolder;
import app.discounts.feed.ContentViewHolder;
import app.discounts.feed.DiscountItemViewHolder;
import app.discounts.feed.DiscountsCarouselViewHolder;
import app.discounts.feed.DiscountsFeedViewHolder;
import app.discounts.feed.ElementViewHolder2;
import app.discounts.feed.EmptyItemViewHolder;
import app.discounts.feed.FooterViewHolder;
import app.discounts.feed.FuelRewardViewHolder;
import app.discounts.feed.GameStatsViewHolder;
import app.discounts.feed.LocationViewHolder;
import app.discounts.feed.PriceBoxViewHolder;
import app.discounts.feed.RedeemRewardViewHolder;
import app.discounts.feed.ScratchCardViewHolder;
import app.discounts.feed.SearchBoxViewHolder;
import app.discounts.feed.SeparatorViewHolder;
import app.discounts.feed.SingleItemCardViewHolder;
import app.discounts.feed.SpecialViewHolder;
import app.discounts.feed.ElementViewHolder;
import app.discounts.feed.ElementCardBinder;
import app.discounts.feed.StatusCardBinder;
import app.discounts.feed.StoreViewHolder;
import app.discounts.feed.TabsViewHolder;
import app.discounts.feed.TextViewHolder;
import app.discounts.feed.RightActionViewHolder;
import app.discounts.feed.VideoViewHolder;
import app.discounts.feed.WebViewHolder;
import app.discounts.listener.FeedActionListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import app.remote.NotificationRegistrar;
import app.ui.binding.CardBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.DiscountItemBinding;
import app.ui.binding.DiscountItemBinding2;
import app.ui.binding.BarcodeSectionBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.SheetBinding;
import app.ui.binding.SpecialItemBinding;
import app.ui.binding.PriceRowBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RowBinding;
import app.ui.binding.StoreBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.ThumbnailItemBinding;
import location.LocationManager;
import app.util.ViewBinder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * Adapter for the discounts feed. The type of each feed item selects the layout and the view holder
 * that shows it.
 */
public final class DiscountsFeedAdapter extends ListAdapter<DiscountsFeedResponse.FeedItem, RecyclerView.ViewHolder> {

    /**
     * The single DiffCallback instance handed to ListAdapter in the constructor. ListAdapter uses
     * it, whenever a new list is submitted, to decide which rows changed, moved or stayed, so its
     * rules decide which rows get rebound.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    /**
     * Handed only to the carousel (4), special (8), collection (13) and tab container (26)
     * holders; no other holder receives it from this adapter.
     */
    public final NavigationActionHandler activity;

    /**
     * Given to nearly every holder. The fuel reward (2), separator (24) and empty item holders are
     * built without it. The special holder (8) gets only the activity, and the price rows (20, 21)
     * only the parent and showFooter.
     */
    public final FeedActionListener clickListener;

    /**
     * Passed to the discount (0), collection (13), barcode (14), store details (18) and tab
     * container (26) holders.
     */
    public final LocationManager locationManager;

    /**
     * Passed to the discount (0), collection (13), barcode (14), modal items (16) and tab
     * container (26) holders.
     */
    public final NotificationRegistrar rtService;

    /** Passed on to several of the view holders. */
    public final boolean showFooter;

    /** Passed on to the modal items view holder. */
    public final String defaultTitle;

    /**
     * May be null, because the constructor drops it when mask bit 64 is set. It goes only to the
     * collection (13), button (23) and tab container (26) holders, so a null here reaches exactly
     * those three.
     */
    public final Button footerButton;

    /**
     * One helper for the whole adapter, created in the constructor and given only to discount rows
     * (type 0). Because every discount row gets the same instance, any state it keeps spans all
     * discount rows rather than one.
     */
    public final SwipeStateHelper binderHelper;

    /** Scope on the main dispatcher for the barcode rows; cancelled when the adapter is detached. */
    public final CoroutineScope coroutineScope;

    /** Single-permit semaphore shared by the barcode rows. */
    public final Semaphore semaphore;

    /** Video player shared by all video rows, created when the first one is needed. */
    public ExoPlayer imageLoader;

    /**
     * Only bits 32 and 64 of the mask are read; the other bits are ignored. defaultTitle and
     * footerButton are kept only when their bit is clear, and every other argument is stored
     * exactly as given, null included.
     */
    public DiscountsFeedAdapter(NavigationActionHandler activity, FeedActionListener clickListener, LocationManager locationManager, NotificationRegistrar rtService, boolean showFooter, String defaultTitle, Button footerButton, int mask) {
        // ListAdapter needs its item callback at construction. getItem, used throughout, reads
        // from the list ListAdapter holds after each submit.
        super(DIFF_CALLBACK);
        // the mask marks arguments that were left out and fall back to null
        String title = (mask & 32) != 0 ? null : defaultTitle;
        // Example: mask 96 (32 + 64) nulls both the title and the button, mask 64 keeps
        // defaultTitle and nulls only the button, and mask 0 keeps both. Bit 32 guards the title
        // on the line above.
        Button button = (mask & 64) != 0 ? null : footerButton;
        this.activity = activity;
        this.clickListener = clickListener;
        this.locationManager = locationManager;
        this.rtService = rtService;
        this.showFooter = showFooter;
        this.defaultTitle = title;
        this.footerButton = button;
        // Built once here rather than in onCreateViewHolder, so that all discount rows share one
        // instance; building it per holder would give each row separate state.
        this.binderHelper = new SwipeStateHelper();
        // CoroutineScope() adds a Job when the context has none, and that Job is what lets
        // onDetachedFromRecyclerView cancel every coroutine launched here at once. Because the
        // dispatcher is Main, code resumed in this scope runs on the UI thread and may touch
        // views.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // One permit, none acquired at the start. Because the instance is shared, at most one
        // holder of a permit can proceed at a time across all barcode rows of this adapter, not
        // per row.
        this.semaphore = SemaphoreKt.Semaphore(1, 0);
        // Set before any holder exists, so every discount row sees the flag from its first bind.
        binderHelper.openOnlyOne = true;
    }

    /**
     * The returned numbers are the keys onCreateViewHolder switches on, so the two methods must
     * change together. A number returned here with no matching case there falls into the empty
     * item layout. Statistic and prices items each pick between two numbers from item data, and
     * all other types map to one fixed number.
     */
    @Override
    public int getItemViewType(int position) {
        String str;
        // A null element in the current list is tolerated here and ends at -1, whereas
        // onBindViewHolder dereferences the item directly.
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) getItem(position);
        if (feedItem != null) {
            str = feedItem.type;
        } else {
            str = null;
        }
        // A null type, whether from a null item or a missing field, skips the switch and returns
        // -1.
        if (str != null) {
            // A switch on a String compares with equals, so matching is exact and case-sensitive.
            // "Discount" or " discount" falls to default and returns -1.
            switch (str) {
                case "price_box":
                    return 15;
                case "statistic": {
                    // A null row counts as having no columns. Example: columns "2" gives 101,
                    // while columns "1", an empty string or a null row gives 100.
                    DiscountsFeedResponse.Row row = feedItem.row;
                    return Objects.equals(row != null ? row.columns : null, "2") ? 101 : 100;
                }
                case "special":
                    return 8;
                case "tab_container":
                    return 26;
                case "modal_items":
                    return 16;
                case "collection":
                    return 13;
                case "single_item":
                    return 32;
                case "status_action_card":
                    return 35;
                case "simple_link":
                    return 7;
                case "button":
                    return 23;
                case "footer":
                    return 19;
                case "simple_barcode":
                    return 34;
                case "prices":
                    // Picks between the two price layouts. A getPriceCount() equal to the string
                    // "2" gives 21; anything else, including a null result, gives 20 because
                    // Objects.equals(null, "2") is false.
                    return Objects.equals(feedItem.prices.getPriceCount(), "2") ? 21 : 20;
                case "search":
                    return 33;
                case "fuel_rewards":
                    return 2;
                case "redeem_module":
                    return 11;
                case "barcode":
                    return 14;
                case "compact_discount":
                    return 10;
                case "carousel":
                    return 4;
                case "club":
                    return 3;
                case "title":
                    return 6;
                case "video":
                    return 25;
                case "compact_link":
                    return 27;
                case "simple_content":
                    return 31;
                case "discount":
                    return 0;
                case "message":
                    return 12;
                case "game_stats":
                    return 30;
                case "scratch_card":
                    return 29;
                case "webview":
                    return 28;
                case "option_box":
                    return 17;
                case "store_details":
                    return 18;
                case "separator":
                    return 24;
                case "location":
                    return 9;
                case "compact_content":
                    return 5;
                default:
                    break;
            }
        }
        // -1 marks an unknown or missing type. onCreateViewHolder has no case for it, so such rows
        // get the default empty item layout.
        return -1;
    }

    /**
     * Sets the row background from the item's row_color (transparent when it has none) and binds the item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates must extend BaseViewHolder. This cast runs on every
        // bind, and any other holder class would throw ClassCastException here, the price-row
        // holders included.
        BaseViewHolder viewHolderBase = (BaseViewHolder) viewHolder;
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) getItem(position);
        String str = feedItem.row_color;
        // An empty or null row_color gives 0, fully transparent ARGB, so a recycled row never
        // keeps the previous item's colour. Otherwise Color.parseColor reads forms such as
        // "#RRGGBB" or "#AARRGGBB"; for example "#80FF0000" gives roughly half-transparent red. A
        // value it cannot parse, such as "FF0000" without the '#', throws IllegalArgumentException
        // during bind.
        viewHolderBase.itemView.setBackgroundColor((str == null || str.length() == 0) ? 0 : Color.parseColor(((DiscountsFeedResponse.FeedItem) getItem(position)).row_color));
        Object obj = getItem(position);
        // bind receives the item as a plain Object, so each holder reads it in its own way. The
        // background is set before the holder runs, so anything the holder sets on itemView later
        // wins.
        viewHolderBase.bind(obj);
    }

    /**
     * Inflates the layout for the view type and looks up its required views; a missing view fails with
     * its resource name.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case follows one pattern. The root view is created unattached, because RecyclerView
        // attaches holder views itself, and then each required child is looked up in a fixed
        // order. missingId is updated just before each lookup, so when a lookup returns null the
        // throw at the end of the case names the first view that failed. Lookups whose result is
        // only compared with null are required but not kept in the binding.
        switch (viewType) {
            // Discount rows inflate directly and leave the child lookups to
            // DiscountItemBinding.bind. This is the only holder that receives the shared swipe
            // helper.
            case 0: {
                SwipeStateHelper binderHelper = this.binderHelper;
                DiscountItemBinding binding = DiscountItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131558664, parent, false));
                FeedActionListener feedActionListener = this.clickListener;
                return new DiscountItemViewHolder(binding, binderHelper, feedActionListener, this.locationManager, this.rtService);
            }
            // One-column statistic rows (type 100). Twelve children are looked up, and eleven of
            // them plus the root go into a DetailBinding for ElementCardBinder.
            case 100: {
                View view = N2_2.u(parent, 2131558731, parent, false);
                int missingId = 2131362021;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362021);
                // Each nested test both keeps the view and guards the next step. Failing at any
                // depth skips every return and lands on the single throw after the chain.
                if (textView != null) {
                    missingId = 2131362057;
                    // Required but only checked; the binding below does not receive this view.
                    if (((ConstraintLayout) ViewBinder.findChildViewById(view, 2131362057)) != null) {
                        missingId = 2131362109;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131362109);
                        if (textView2 != null) {
                            missingId = 2131362160;
                            CircularProgressBar progressBar = (CircularProgressBar) ViewBinder.findChildViewById(view, 2131362160);
                            if (progressBar != null) {
                                missingId = 2131362331;
                                TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131362331);
                                if (textView3 != null) {
                                    missingId = 2131362349;
                                    TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131362349);
                                    if (textView4 != null) {
                                        missingId = 2131362399;
                                        Guideline guideline = (Guideline) ViewBinder.findChildViewById(view, 2131362399);
                                        if (guideline != null) {
                                            missingId = 2131362493;
                                            AppCompatImageView imageView = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362493);
                                            if (imageView != null) {
                                                missingId = 2131362844;
                                                TextView textView5 = (TextView) ViewBinder.findChildViewById(view, 2131362844);
                                                if (textView5 != null) {
                                                    missingId = 2131363279;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131363279);
                                                    if (linearLayout != null) {
                                                        missingId = 2131363281;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(view, 2131363281);
                                                        if (constraintLayout != null) {
                                                            missingId = 2131363333;
                                                            TextView textView6 = (TextView) ViewBinder.findChildViewById(view, 2131363333);
                                                            if (textView6 != null) {
                                                                // The root becomes the binding's root. A root that
                                                                // is not a FrameLayout fails here with
                                                                // ClassCastException instead of the missing-view
                                                                // message.
                                                                FrameLayout frameLayout = (FrameLayout) view;
                                                                DetailBinding statisticBinding = new DetailBinding(frameLayout, textView, textView2, progressBar, textView3, textView4, guideline, imageView, textView5, linearLayout, constraintLayout, textView6);
                                                                return new ElementCardBinder(statisticBinding, this.clickListener);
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
                    }
                }
                // Reached only when a lookup above returned null. getResourceName turns missingId
                // into its declared resource name, so the message points at the view to add to the
                // layout. For an id unknown to the resources, getResourceName throws
                // Resources.NotFoundException instead.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Two-column statistic rows (type 101) use another layout, with its own lookup order,
            // a HeaderBinding and a different holder class from type 100. Both holders take only
            // the listener.
            case 101: {
                View view = N2_2.u(parent, 2131558732, parent, false);
                int missingId = 2131361847;
                LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131361847);
                if (linearLayout != null) {
                    missingId = 2131361850;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131361850);
                    if (imageView != null) {
                        missingId = 2131362057;
                        // Required but only checked, as in the one-column case.
                        if (((ConstraintLayout) ViewBinder.findChildViewById(view, 2131362057)) != null) {
                            missingId = 2131362109;
                            TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362109);
                            if (textView != null) {
                                missingId = 2131362160;
                                CircularProgressBar progressBar = (CircularProgressBar) ViewBinder.findChildViewById(view, 2131362160);
                                if (progressBar != null) {
                                    missingId = 2131362331;
                                    TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131362331);
                                    if (textView2 != null) {
                                        missingId = 2131362493;
                                        AppCompatImageView imageView2 = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362493);
                                        if (imageView2 != null) {
                                            missingId = 2131362844;
                                            TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131362844);
                                            if (textView3 != null) {
                                                missingId = 2131363333;
                                                TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131363333);
                                                if (textView4 != null) {
                                                    FrameLayout frameLayout = (FrameLayout) view;
                                                    HeaderBinding headerBinding = new HeaderBinding(frameLayout, linearLayout, imageView, textView, progressBar, textView2, imageView2, textView3, textView4);
                                                    return new ElementViewHolder(headerBinding, this.clickListener);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Fuel reward rows (type 2). Nineteen children are looked up, but only the last is
            // kept; the other eighteen are presence checks. The holder gets no listener.
            case 2: {
                View view = N2_2.u(parent, 2131558671, parent, false);
                int missingId = 2131361947;
                if (((CardView) ViewBinder.findChildViewById(view, 2131361947)) != null) {
                    missingId = 2131362038;
                    if (((CardView) ViewBinder.findChildViewById(view, 2131362038)) != null) {
                        missingId = 2131362107;
                        if (((TextView) ViewBinder.findChildViewById(view, 2131362107)) != null) {
                            missingId = 2131362109;
                            if (((TextView) ViewBinder.findChildViewById(view, 2131362109)) != null) {
                                missingId = 2131362145;
                                if (((TextView) ViewBinder.findChildViewById(view, 2131362145)) != null) {
                                    missingId = 2131362147;
                                    if (((TextView) ViewBinder.findChildViewById(view, 2131362147)) != null) {
                                        missingId = 2131362160;
                                        if (((DonutProgress) ViewBinder.findChildViewById(view, 2131362160)) != null) {
                                            missingId = 2131362331;
                                            if (((TextView) ViewBinder.findChildViewById(view, 2131362331)) != null) {
                                                missingId = 2131362332;
                                                if (((TextView) ViewBinder.findChildViewById(view, 2131362332)) != null) {
                                                    missingId = 2131362333;
                                                    if (((TextView) ViewBinder.findChildViewById(view, 2131362333)) != null) {
                                                        // The root is cast to FuelRewardItem midway, after
                                                        // ten lookups. If the inflated root is another type,
                                                        // this throws ClassCastException before the
                                                        // remaining lookups run, so a missing later view is
                                                        // never the reported error.
                                                        FuelRewardItem fuelRewardItem = (FuelRewardItem) view;
                                                        missingId = 2131362728;
                                                        if (((TextView) ViewBinder.findChildViewById(view, 2131362728)) != null) {
                                                            missingId = 2131362729;
                                                            if (((TextView) ViewBinder.findChildViewById(view, 2131362729)) != null) {
                                                                missingId = 2131362768;
                                                                if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362768)) != null) {
                                                                    missingId = 2131362769;
                                                                    if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362769)) != null) {
                                                                        missingId = 2131362844;
                                                                        if (((TextView) ViewBinder.findChildViewById(view, 2131362844)) != null) {
                                                                            missingId = 2131363049;
                                                                            if (((CardView) ViewBinder.findChildViewById(view, 2131363049)) != null) {
                                                                                missingId = 2131363308;
                                                                                if (((TextView) ViewBinder.findChildViewById(view, 2131363308)) != null) {
                                                                                    missingId = 2131363415;
                                                                                    if (((TextView) ViewBinder.findChildViewById(view, 2131363415)) != null) {
                                                                                        missingId = 2131363499;
                                                                                        View lastView = ViewBinder.findChildViewById(view, 2131363499);
                                                                                        if (lastView != null) {
                                                                                            // The trailing integer is passed unchanged to the
                                                                                            // binding constructor. The same DiscountItemBinding2
                                                                                            // class is built with other values for the
                                                                                            // separator, webview and empty item rows.
                                                                                            return new FuelRewardViewHolder(new DiscountItemBinding2(fuelRewardItem, lastView, 2));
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Club rows (type 3). Of the sixteen lookups, the containers at the fourth, sixth and
            // eighth steps are required but dropped. The other thirteen views, plus the root, go
            // into SheetBinding in lookup order.
            case 3: {
                View view = N2_2.u(parent, 2131558658, parent, false);
                int missingId = 2131361850;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131361850);
                if (imageView != null) {
                    missingId = 2131362103;
                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131362103);
                    if (linearLayout != null) {
                        // The root is cast to FrameLayout after two lookups, so a root of another
                        // type fails with ClassCastException before the later views are checked.
                        FrameLayout frameLayout = (FrameLayout) view;
                        missingId = 2131362328;
                        TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362328);
                        if (textView != null) {
                            missingId = 2131362329;
                            if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362329)) != null) {
                                missingId = 2131362330;
                                ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, 2131362330);
                                if (imageView2 != null) {
                                    missingId = 2131362513;
                                    if (((ConstraintLayout) ViewBinder.findChildViewById(view, 2131362513)) != null) {
                                        missingId = 2131362717;
                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBinder.findChildViewById(view, 2131362717);
                                        if (shapeableImageView != null) {
                                            missingId = 2131362757;
                                            if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362757)) != null) {
                                                missingId = 2131363056;
                                                TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363056);
                                                if (textView2 != null) {
                                                    missingId = 2131363110;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBinder.findChildViewById(view, 2131363110);
                                                    if (frameLayout2 != null) {
                                                        missingId = 2131363199;
                                                        TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131363199);
                                                        if (textView3 != null) {
                                                            missingId = 2131363235;
                                                            TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                                                            if (textView4 != null) {
                                                                missingId = 2131363420;
                                                                TextView textView5 = (TextView) ViewBinder.findChildViewById(view, 2131363420);
                                                                if (textView5 != null) {
                                                                    missingId = 2131363438;
                                                                    TextView textView6 = (TextView) ViewBinder.findChildViewById(view, 2131363438);
                                                                    if (textView6 != null) {
                                                                        missingId = 2131363465;
                                                                        View dividerView = ViewBinder.findChildViewById(view, 2131363465);
                                                                        if (dividerView != null) {
                                                                            missingId = 2131363495;
                                                                            TextView textView7 = (TextView) ViewBinder.findChildViewById(view, 2131363495);
                                                                            if (textView7 != null) {
                                                                                SheetBinding clubBinding = new SheetBinding(frameLayout, imageView, linearLayout, textView, imageView2, shapeableImageView, textView2, frameLayout2, textView3, textView4, textView5, textView6, dividerView, textView7);
                                                                                return new ClubViewHolder(clubBinding, this.clickListener);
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
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Carousel rows (type 4). The activity and listener are read into locals before the
            // root is created, and the binding wraps a RelativeLayout root with the inner
            // RecyclerView and two text views.
            case 4: {
                NavigationActionHandler navigationActionHandler = this.activity;
                FeedActionListener feedActionListener2 = this.clickListener;
                View view = N2_2.u(parent, 2131558654, parent, false);
                int missingId = 2131363054;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, 2131363054);
                if (recyclerView != null) {
                    missingId = 2131363333;
                    TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131363333);
                    if (textView != null) {
                        missingId = 2131363494;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363494);
                        if (textView2 != null) {
                            return new CarouselViewHolder(new ThumbnailItemBinding((RelativeLayout) view, recyclerView, textView, textView2, 5), navigationActionHandler, feedActionListener2);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Compact content rows (type 5). Ten children plus the ConstraintLayout root build a
            // DiscountItemBinding through its constructor, unlike the bind method used for type 0.
            case 5: {
                View view = N2_2.u(parent, 2131558661, parent, false);
                int missingId = 2131361955;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131361955);
                if (textView != null) {
                    missingId = 2131362099;
                    TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131362099);
                    if (textView2 != null) {
                        missingId = 2131362100;
                        TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131362100);
                        if (textView3 != null) {
                            missingId = 2131362350;
                            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131362350);
                            if (linearLayout != null) {
                                missingId = 2131362493;
                                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362493);
                                if (imageView != null) {
                                    missingId = 2131362494;
                                    ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, 2131362494);
                                    if (imageView2 != null) {
                                        missingId = 2131362495;
                                        ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(view, 2131362495);
                                        if (imageView3 != null) {
                                            missingId = 2131362740;
                                            ImageView imageView4 = (ImageView) ViewBinder.findChildViewById(view, 2131362740);
                                            if (imageView4 != null) {
                                                missingId = 2131362744;
                                                ImageView imageView5 = (ImageView) ViewBinder.findChildViewById(view, 2131362744);
                                                if (imageView5 != null) {
                                                    missingId = 2131363235;
                                                    TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                                                    if (textView4 != null) {
                                                        // The root cast comes after all ten lookups, so here
                                                        // a missing view is reported before a wrong root
                                                        // type.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        DiscountItemBinding compactContentBinding = new DiscountItemBinding(constraintLayout, textView, textView2, textView3, linearLayout, imageView, imageView2, imageView3, imageView4, imageView5, textView4);
                                                        return new CompactContentViewHolder(compactContentBinding, this.clickListener, this.showFooter);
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
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Title rows (type 6) go to RightActionViewHolder with a RowBinding over a
            // ConstraintLayout root. showFooter is forwarded with the listener.
            case 6: {
                View view = N2_2.u(parent, 2131558741, parent, false);
                int missingId = 2131362102;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362102);
                if (textView != null) {
                    missingId = 2131362493;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362493);
                    if (imageView != null) {
                        missingId = 2131362738;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131362738);
                        if (textView2 != null) {
                            missingId = 2131363079;
                            TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131363079);
                            if (textView3 != null) {
                                missingId = 2131363231;
                                TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131363231);
                                if (textView4 != null) {
                                    return new RightActionViewHolder(new RowBinding((ConstraintLayout) view, textView, imageView, textView2, textView3, textView4, 14), this.clickListener, this.showFooter);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Simple link rows (type 7) hand the inflated view to ListBinding.bindImage. Any
            // lookups happen inside that call, so this case has no missingId chain.
            case 7: {
                ListBinding listBinding = ListBinding.bindImage(LayoutInflater.from(parent.getContext()).inflate(2131558701, parent, false));
                return new TextViewHolder(listBinding, this.clickListener, this.showFooter);
            }
            // Special rows (type 8) are the only holder given the activity without the click
            // listener.
            case 8: {
                SpecialItemBinding fuelRewardBinding = SpecialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new SpecialViewHolder(fuelRewardBinding, this.activity);
            }
            // Location rows (type 9). The third lookup is only checked, and the binding holds the
            // button and image with the ConstraintLayout root.
            case 9: {
                View view = N2_2.u(parent, 2131558687, parent, false);
                int missingId = 2131362207;
                Button button = (Button) ViewBinder.findChildViewById(view, 2131362207);
                if (button != null) {
                    missingId = 2131362493;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362493);
                    if (imageView != null) {
                        missingId = 2131363411;
                        if (((TextView) ViewBinder.findChildViewById(view, 2131363411)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new LocationViewHolder(new ListBinding(constraintLayout, button, imageView, 5), this.clickListener);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Compact discount rows (type 10) follow the same bind pattern as type 0, but with
            // another layout and binding class and without the swipe helper.
            case 10: {
                DiscountItemBinding2 discountItemBinding = DiscountItemBinding2.bind(LayoutInflater.from(parent.getContext()).inflate(2131558665, parent, false));
                return new CompactDiscountViewHolder(discountItemBinding, this.clickListener);
            }
            // Redeem module rows (type 11). As with fuel rewards, the root is cast to a custom
            // view class midway, here RedeemPointsRewardItem after five lookups. The second lookup
            // is only checked.
            case 11: {
                View view = N2_2.u(parent, 2131558719, parent, false);
                int missingId = 2131362283;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362283);
                if (textView != null) {
                    missingId = 2131362284;
                    if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362284)) != null) {
                        missingId = 2131362496;
                        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362496);
                        if (imageView != null) {
                            missingId = 2131362497;
                            ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, 2131362497);
                            if (imageView2 != null) {
                                missingId = 2131362522;
                                ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(view, 2131362522);
                                if (imageView3 != null) {
                                    RedeemPointsRewardItem redeemPointsRewardItem = (RedeemPointsRewardItem) view;
                                    missingId = 2131362752;
                                    View dividerView = ViewBinder.findChildViewById(view, 2131362752);
                                    if (dividerView != null) {
                                        missingId = 2131362776;
                                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131362776);
                                        if (textView2 != null) {
                                            missingId = 2131362777;
                                            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131362777);
                                            if (linearLayout != null) {
                                                missingId = 2131363056;
                                                TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131363056);
                                                if (textView3 != null) {
                                                    missingId = 2131363235;
                                                    TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                                                    if (textView4 != null) {
                                                        return new RedeemRewardViewHolder(new MapBinding(redeemPointsRewardItem, textView, imageView, imageView2, imageView3, dividerView, textView2, linearLayout, textView3, textView4), this.clickListener);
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
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Message rows (type 12) bind through CardBinding.bind and go to ElementViewHolder2
            // with the listener.
            case 12: {
                CardBinding cardBinding = CardBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131558692, parent, false));
                return new ElementViewHolder2(cardBinding, this.clickListener);
            }
            // Collection rows (type 13) get the listener, activity, location manager, service and
            // footer button. They get none of the swipe helper, coroutine scope, semaphore or
            // player, so those shared objects do not reach this holder from here.
            case 13: {
                RecyclerListBinding recyclerListBinding = RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new CarouselSectionViewHolder(recyclerListBinding, this.clickListener, this.activity, this.locationManager, this.rtService, this.footerButton);
            }
            // Barcode rows (type 14) have a two-level layout. Children of an included section are
            // looked up with the section as parent, and then a TabLayout and a ViewPager2 are
            // looked up in the root. Each level keeps its own missing id, and the three throws
            // report, in order, a missing tab or pager, a missing section child, and a missing
            // section.
            case 14: {
                View root = LayoutInflater.from(parent.getContext()).inflate(2131558646, parent, false);
                int missingId = 2131361942;
                View section = ViewBinder.findChildViewById(root, 2131361942);
                if (section != null) {
                    // sectionMissingId starts at the section's first child. missingId still names
                    // the section itself and moves to the tab layout only after the whole section
                    // binding is built.
                    int sectionMissingId = 2131361884;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131361884);
                    if (lottieAnimationView != null) {
                        sectionMissingId = 2131361894;
                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131361894);
                        if (lottieAnimationView2 != null) {
                            sectionMissingId = 2131361895;
                            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(section, 2131361895);
                            if (linearLayout != null) {
                                sectionMissingId = 2131361896;
                                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131361896);
                                if (lottieAnimationView3 != null) {
                                    sectionMissingId = 2131361924;
                                    // The fifth section child is required but left out of the
                                    // binding.
                                    if (((LottieAnimationView) ViewBinder.findChildViewById(section, 2131361924)) != null) {
                                        sectionMissingId = 2131362510;
                                        LottieAnimationView lottieAnimationView4 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362510);
                                        if (lottieAnimationView4 != null) {
                                            sectionMissingId = 2131362713;
                                            LottieAnimationView lottieAnimationView5 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362713);
                                            if (lottieAnimationView5 != null) {
                                                sectionMissingId = 2131362718;
                                                LottieAnimationView lottieAnimationView6 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362718);
                                                if (lottieAnimationView6 != null) {
                                                    sectionMissingId = 2131362944;
                                                    LottieAnimationView lottieAnimationView7 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362944);
                                                    if (lottieAnimationView7 != null) {
                                                        sectionMissingId = 2131362945;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(section, 2131362945);
                                                        if (linearLayout2 != null) {
                                                            sectionMissingId = 2131362946;
                                                            LottieAnimationView lottieAnimationView8 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362946);
                                                            if (lottieAnimationView8 != null) {
                                                                sectionMissingId = 2131362997;
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(section, 2131362997);
                                                                if (constraintLayout != null) {
                                                                    sectionMissingId = 2131362998;
                                                                    LottieAnimationView lottieAnimationView9 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362998);
                                                                    if (lottieAnimationView9 != null) {
                                                                        sectionMissingId = 2131362999;
                                                                        LottieAnimationView lottieAnimationView10 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131362999);
                                                                        if (lottieAnimationView10 != null) {
                                                                            sectionMissingId = 2131363388;
                                                                            LottieAnimationView lottieAnimationView11 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131363388);
                                                                            if (lottieAnimationView11 != null) {
                                                                                sectionMissingId = 2131363480;
                                                                                LottieAnimationView lottieAnimationView12 = (LottieAnimationView) ViewBinder.findChildViewById(section, 2131363480);
                                                                                if (lottieAnimationView12 != null) {
                                                                                    // Built only after all sixteen section lookups
                                                                                    // succeed, keeping fifteen of those views. The
                                                                                    // section root must be a FrameLayout, or this cast
                                                                                    // throws ClassCastException.
                                                                                    BarcodeSectionBinding barcodeSectionBinding = new BarcodeSectionBinding((FrameLayout) section, lottieAnimationView, lottieAnimationView2, linearLayout, lottieAnimationView3, lottieAnimationView4, lottieAnimationView5, lottieAnimationView6, lottieAnimationView7, linearLayout2, lottieAnimationView8, constraintLayout, lottieAnimationView9, lottieAnimationView10, lottieAnimationView11, lottieAnimationView12);
                                                                                    missingId = 2131363256;
                                                                                    TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(root, 2131363256);
                                                                                    if (tabLayout != null) {
                                                                                        missingId = 2131363505;
                                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBinder.findChildViewById(root, 2131363505);
                                                                                        if (viewPager2 != null) {
                                                                                            // Only this holder receives the adapter's coroutine
                                                                                            // scope and single-permit semaphore. All barcode
                                                                                            // rows therefore share one scope, cancelled together
                                                                                            // on detach, and compete for the same permit.
                                                                                            return new BarcodeViewHolder2(new ThumbnailItemBinding((LinearLayout) root, barcodeSectionBinding, tabLayout, viewPager2, 4), this.clickListener, this.rtService, this.locationManager, this.coroutineScope, this.semaphore);
                                                                                        }
                                                                                    }
                                                                                    // The section was complete, but the root lacks the
                                                                                    // tab layout or the pager; the name comes from the
                                                                                    // root's resources.
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Names the section child that was missing, using the section's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(section.getResources().getResourceName(sectionMissingId)));
                }
                // The section itself was not found in the root.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            // Price box rows (type 15). Of the seven lookups, the fifth is only checked, and the
            // holder gets only the listener.
            case 15: {
                View view = N2_2.u(parent, 2131558717, parent, false);
                int missingId = 2131361846;
                Button button = (Button) ViewBinder.findChildViewById(view, 2131361846);
                if (button != null) {
                    missingId = 2131361898;
                    TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131361898);
                    if (textView != null) {
                        missingId = 2131361900;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131361900);
                        if (textView2 != null) {
                            missingId = 2131362328;
                            TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131362328);
                            if (textView3 != null) {
                                missingId = 2131362351;
                                if (((ConstraintLayout) ViewBinder.findChildViewById(view, 2131362351)) != null) {
                                    missingId = 2131362521;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362521);
                                    if (appCompatImageView != null) {
                                        missingId = 2131363022;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(view, 2131363022);
                                        if (constraintLayout != null) {
                                            return new PriceBoxViewHolder(new SpecialItemBinding((FrameLayout) view, button, textView, textView2, textView3, appCompatImageView, constraintLayout), this.clickListener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Modal item rows (type 16) are the only holder given defaultTitle, which is null when
            // the constructor's mask had bit 32 set.
            case 16: {
                DiscountItemBinding2 discountItemBinding = DiscountItemBinding2.inflatePlain(LayoutInflater.from(parent.getContext()), parent);
                return new DiscountsFeedViewHolder(discountItemBinding, this.clickListener, this.rtService, this.defaultTitle);
            }
            // Option box rows (type 17) inflate RecyclerListBinding the same way collections do,
            // but use a holder that takes only the listener and showFooter.
            case 17: {
                return new DiscountsCarouselViewHolder(RecyclerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.clickListener, this.showFooter);
            }
            // Store detail rows (type 18) build a StoreDetailsBinding straight from the inflated
            // view and hold it as its StoreBinding type. Any lookups happen in that constructor.
            case 18: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                StoreBinding storeBinding = new app.ui.binding.StoreDetailsBinding(from.inflate(2131558735, parent, false));
                return new StoreViewHolder(storeBinding, this.clickListener, this.locationManager);
            }
            // Footer rows (type 19) have three lookups under a LinearLayout root; the holder gets
            // only the listener, read into a local first.
            case 19: {
                FeedActionListener feedActionListener3 = this.clickListener;
                View view = N2_2.u(parent, 2131558670, parent, false);
                int missingId = 2131362740;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362740);
                if (appCompatImageView != null) {
                    missingId = 2131363081;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131363081);
                    if (appCompatImageView2 != null) {
                        missingId = 2131363333;
                        TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131363333);
                        if (textView != null) {
                            return new FooterViewHolder(new ThumbnailItemBinding((LinearLayout) view, appCompatImageView, appCompatImageView2, textView, 7), feedActionListener3);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Both price layouts share one call. The third argument follows the view type: 1 for
            // type 20 and 2 for type 21, which getItemViewType returns when getPriceCount() is
            // "2".
            case 20:
                return f_2.a(parent, this.showFooter, 1);
            case 21:
                return f_2.a(parent, this.showFooter, 2);
            // Button rows (type 23) get footerButton, which may be null, alongside the listener
            // and showFooter.
            case 23: {
                return new ButtonViewHolder(DetailBinding2.inflateDetailInGroup(LayoutInflater.from(parent.getContext()), parent), this.clickListener, this.footerButton, this.showFooter);
            }
            // Separator rows (type 24) need no children. The root is passed twice to the binding,
            // and the null check keeps a null root from reaching it.
            case 24: {
                View view = N2_2.u(parent, 2131558725, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                return new SeparatorViewHolder(new DiscountItemBinding2(view, view, 6));
            }
            // Video rows (type 25) share one ExoPlayer held in imageLoader.
            case 25: {
                // Checked here rather than in the constructor, so a player is built only once a
                // video row is actually created, using a context from the live parent.
                if (this.imageLoader == null) {
                    Context context = parent.getContext();
                    this.imageLoader = new ExoPlayer.Builder(context).build();
                }
                // The field stays set after the first build, so every later video holder receives
                // this same instance.
                ExoPlayer player = this.imageLoader;
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558742, parent, false);
                int missingId = 2131361930;
                CheckBox checkBox = (CheckBox) ViewBinder.findChildViewById(view, 2131361930);
                if (checkBox != null) {
                    missingId = 2131362280;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362280);
                    if (imageView != null) {
                        missingId = 2131362862;
                        CardView cardView = (CardView) ViewBinder.findChildViewById(view, 2131362862);
                        if (cardView != null) {
                            missingId = 2131363326;
                            // The fourth child is required but not kept.
                            if (((ImageView) ViewBinder.findChildViewById(view, 2131363326)) != null) {
                                missingId = 2131363488;
                                PlayerView playerView = (PlayerView) ViewBinder.findChildViewById(view, 2131363488);
                                if (playerView != null) {
                                    return new VideoViewHolder(new CardBinding((ConstraintLayout) view, checkBox, imageView, cardView, playerView, 7), player, this.clickListener);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Tab container rows (type 26) get the same dependencies as collections. The
            // FrameLayout at the second step is only checked.
            case 26: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558668, parent, false);
                int missingId = 2131363254;
                TabLayout tabLayout = (TabLayout) ViewBinder.findChildViewById(view, 2131363254);
                if (tabLayout != null) {
                    missingId = 2131363258;
                    if (((FrameLayout) ViewBinder.findChildViewById(view, 2131363258)) != null) {
                        missingId = 2131363505;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBinder.findChildViewById(view, 2131363505);
                        if (viewPager2 != null) {
                            return new TabsViewHolder(new ListBinding((LinearLayout) view, tabLayout, viewPager2, 3), this.clickListener, this.activity, this.locationManager, this.rtService, this.footerButton);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Compact link rows (type 27). Of the four lookups, the second is only checked, and
            // the kept views go into a PriceRowBinding over a LinearLayout root.
            case 27: {
                FeedActionListener feedActionListener5 = this.clickListener;
                View view = N2_2.u(parent, 2131558662, parent, false);
                int missingId = 2131361955;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131361955);
                if (textView != null) {
                    missingId = 2131362139;
                    if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362139)) != null) {
                        missingId = 2131362493;
                        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362493);
                        if (imageView != null) {
                            missingId = 2131363235;
                            TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                            if (textView2 != null) {
                                return new CompactLinkViewHolder(new PriceRowBinding((LinearLayout) view, textView, imageView, textView2, 0), feedActionListener5);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Webview rows (type 28) need a single child, so the throw is inline and names that id
            // directly. The attach, detach and recycle callbacks below read a WebView back from
            // binding.secondaryRoot.
            case 28: {
                View view = N2_2.u(parent, 2131558744, parent, false);
                WebView webView = (WebView) ViewBinder.findChildViewById(view, 2131363513);
                if (webView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363513)));
                }
                return new WebViewHolder(new DiscountItemBinding2((FrameLayout) view, webView, 9), this.clickListener);
            }
            // Scratch card rows (type 29). Of the nine lookups, the last is only checked. The
            // holder's countdown timer is cancelled in onViewRecycled.
            case 29: {
                View view = N2_2.u(parent, 2131558724, parent, false);
                int missingId = 2131362007;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362007);
                if (textView != null) {
                    missingId = 2131362014;
                    TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131362014);
                    if (textView2 != null) {
                        missingId = 2131362331;
                        TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131362331);
                        if (textView3 != null) {
                            missingId = 2131362522;
                            ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362522);
                            if (imageView != null) {
                                missingId = 2131362752;
                                View dividerView = ViewBinder.findChildViewById(view, 2131362752);
                                if (dividerView != null) {
                                    missingId = 2131363235;
                                    TextView textView4 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                                    if (textView4 != null) {
                                        missingId = 2131363286;
                                        TextView textView5 = (TextView) ViewBinder.findChildViewById(view, 2131363286);
                                        if (textView5 != null) {
                                            missingId = 2131363332;
                                            TextView textView6 = (TextView) ViewBinder.findChildViewById(view, 2131363332);
                                            if (textView6 != null) {
                                                missingId = 2131363479;
                                                if (((LinearLayout) ViewBinder.findChildViewById(view, 2131363479)) != null) {
                                                    return new ScratchCardViewHolder(new HeaderBinding((FrameLayout) view, textView, textView2, textView3, imageView, dividerView, textView4, textView5, textView6), this.clickListener);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Game stats rows (type 30) keep all five children, including a nested RecyclerView,
            // in a RowBinding over a LinearLayout root.
            case 30: {
                View view = N2_2.u(parent, 2131558674, parent, false);
                int missingId = 2131362285;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362285);
                if (imageView != null) {
                    missingId = 2131363012;
                    TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131363012);
                    if (textView != null) {
                        missingId = 2131363013;
                        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, 2131363013);
                        if (linearLayout != null) {
                            missingId = 2131363203;
                            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, 2131363203);
                            if (recyclerView != null) {
                                missingId = 2131363474;
                                ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(view, 2131363474);
                                if (imageView2 != null) {
                                    return new GameStatsViewHolder(new RowBinding((LinearLayout) view, imageView, textView, linearLayout, recyclerView, imageView2, 6), this.clickListener);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Simple content rows (type 31). The casts on the RowBinding arguments below decide,
            // at compile time, which constructor overload Java picks, so removing or changing one
            // can select another constructor or stop the code compiling.
            case 31: {
                View view = N2_2.u(parent, 2131558727, parent, false);
                int missingId = 2131361955;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131361955);
                if (textView != null) {
                    missingId = 2131362740;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBinder.findChildViewById(view, 2131362740);
                    if (shapeableImageView != null) {
                        missingId = 2131363081;
                        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131363081);
                        if (imageView != null) {
                            missingId = 2131363082;
                            TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363082);
                            if (textView2 != null) {
                                missingId = 2131363235;
                                TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                                if (textView3 != null) {
                                    LinearLayout linearLayout = (LinearLayout) view;
                                    RowBinding rowBinding = new RowBinding((ViewGroup) linearLayout, (View) textView, (View) shapeableImageView, imageView, textView2, (Object) textView3, 11);
                                    return new ContentViewHolder(rowBinding, this.clickListener, this.showFooter);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Single item rows (type 32). The root is cast to FrameLayout before any lookup, so a
            // root of another type fails first. The casts in the RowBinding call choose its
            // overload, as in the previous case.
            case 32: {
                View view = N2_2.u(parent, 2131558728, parent, false);
                FrameLayout frameLayout = (FrameLayout) view;
                int missingId = 2131362328;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362328);
                if (textView != null) {
                    missingId = 2131362493;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131362493);
                    if (imageView != null) {
                        missingId = 2131362513;
                        if (((ConstraintLayout) ViewBinder.findChildViewById(view, 2131362513)) != null) {
                            missingId = 2131362518;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBinder.findChildViewById(view, 2131362518);
                            if (shapeableImageView != null) {
                                missingId = 2131362757;
                                if (((LinearLayout) ViewBinder.findChildViewById(view, 2131362757)) != null) {
                                    missingId = 2131363021;
                                    TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363021);
                                    if (textView2 != null) {
                                        missingId = 2131363235;
                                        TextView textView3 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                                        if (textView3 != null) {
                                            RowBinding rowBinding = new RowBinding((ViewGroup) frameLayout, (View) textView, imageView, (View) shapeableImageView, textView2, textView3, 12);
                                            return new SingleItemCardViewHolder(rowBinding, this.clickListener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Search rows (type 33). The input view found in the root serves both as the
            // TextInputLayout and as the parent for the edit text lookup. It is cast before that
            // lookup, and a missing edit text is named from the input view's resources.
            case 33: {
                View view = N2_2.u(parent, 2131558710, parent, false);
                int missingId = 2131361987;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131361987);
                if (imageView != null) {
                    missingId = 2131362539;
                    View inputView = ViewBinder.findChildViewById(view, 2131362539);
                    if (inputView != null) {
                        TextInputLayout textInputLayout = (TextInputLayout) inputView;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBinder.findChildViewById(inputView, 2131362540);
                        if (textInputEditText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(inputView.getResources().getResourceName(2131362540)));
                        }
                        // The same TextInputLayout is passed in two positions of the binding.
                        TextInputBinding textInputBinding = new TextInputBinding(textInputLayout, textInputLayout, textInputEditText, 0);
                        return new SearchBoxViewHolder(new ListBinding((LinearLayout) view, imageView, textInputBinding, 8), this.clickListener);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Simple barcode rows (type 34). Each of the two included sub-layouts is bound as soon
            // as it is found, so a failure inside those bind calls surfaces before the later
            // lookups run. Unlike type 14, this holder gets no coroutine scope or semaphore.
            case 34: {
                View view = N2_2.u(parent, 2131558726, parent, false);
                int missingId = 2131362216;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362216);
                if (textView != null) {
                    missingId = 2131362510;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362510);
                    if (appCompatImageView != null) {
                        missingId = 2131362704;
                        View firstIncluded = ViewBinder.findChildViewById(view, 2131362704);
                        if (firstIncluded != null) {
                            ListBinding listBinding = ListBinding.bindImage(firstIncluded);
                            missingId = 2131362705;
                            View secondIncluded = ViewBinder.findChildViewById(view, 2131362705);
                            if (secondIncluded != null) {
                                CardBinding cardBinding = CardBinding.bind(secondIncluded);
                                missingId = 2131362713;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362713);
                                if (appCompatImageView2 != null) {
                                    missingId = 2131362718;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinder.findChildViewById(view, 2131362718);
                                    if (appCompatImageView3 != null) {
                                        missingId = 2131363480;
                                        TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363480);
                                        if (textView2 != null) {
                                            return new BarcodeViewHolder(new DetailBinding2((FrameLayout) view, textView, appCompatImageView, listBinding, cardBinding, appCompatImageView2, appCompatImageView3, textView2), this.clickListener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Status action cards (type 35). The root is cast to ConstraintLayout after the first
            // lookup, and the second lookup is only checked.
            case 35: {
                View view = N2_2.u(parent, 2131558733, parent, false);
                int missingId = 2131362021;
                Button button = (Button) ViewBinder.findChildViewById(view, 2131362021);
                if (button != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    missingId = 2131362177;
                    if (((ConstraintLayout) ViewBinder.findChildViewById(view, 2131362177)) != null) {
                        missingId = 2131362331;
                        TextView textView = (TextView) ViewBinder.findChildViewById(view, 2131362331);
                        if (textView != null) {
                            missingId = 2131363235;
                            TextView textView2 = (TextView) ViewBinder.findChildViewById(view, 2131363235);
                            if (textView2 != null) {
                                ThumbnailItemBinding thumbnailItemBinding = new ThumbnailItemBinding(constraintLayout, button, textView, textView2, 11);
                                return new StatusCardBinder(thumbnailItemBinding, this.clickListener, this.showFooter);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Covers -1 from getItemViewType and any other number without a case.
            default: {
                View view = N2_2.u(parent, 2131558666, parent, false);
                int missingId = 2131362146;
                CardView cardView = (CardView) ViewBinder.findChildViewById(view, 2131362146);
                if (cardView != null) {
                    // The root cast to EmptyItem comes after the card view lookup, and the two
                    // text views that follow are only checked.
                    EmptyItem emptyItem = (EmptyItem) view;
                    missingId = 2131363397;
                    if (((TextView) ViewBinder.findChildViewById(view, 2131363397)) != null) {
                        missingId = 2131363398;
                        if (((TextView) ViewBinder.findChildViewById(view, 2131363398)) != null) {
                            return new EmptyItemViewHolder(new DiscountItemBinding2(emptyItem, cardView, 1));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    /** Cancels the coroutines started by the feed's rows. */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cancels the scope's Job with no cause, which cancels every coroutine launched in it;
        // only barcode rows received the scope. A cancelled scope stays cancelled, so anything
        // launched in it later is cancelled at once.
        CoroutineScopeKt.cancel(this.coroutineScope, null);
    }

    /**
     * Resumes a webview row's WebView each time the row enters the window, paired with the pause
     * below, so a row scrolled back into view resumes. Other holders pass through untouched.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // This cast, like the one in onBindViewHolder, requires every holder to extend
        // BaseViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (baseViewHolder instanceof WebViewHolder) {
            ((WebView) ((WebViewHolder) baseViewHolder).binding.secondaryRoot).onResume();
        }
    }

    /**
     * Pauses the WebView when its row leaves the window. WebView.onPause pauses work such as
     * animations but not JavaScript, and loading goes on until onViewRecycled calls stopLoading.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (baseViewHolder instanceof WebViewHolder) {
            ((WebView) ((WebViewHolder) baseViewHolder).binding.secondaryRoot).onPause();
        }
    }

    /**
     * Runs before a holder is reused for another item, ending per-row work: countdown timers are
     * cancelled, the video player is stopped and web loading is halted. Each check is independent,
     * and a holder matching none is left as it is.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder instanceof DiscountItemViewHolder) {
            // Without cancel, the timer's onTick and onFinish would keep firing while the holder
            // is reused for another item. The field is not cleared, and calling cancel again on a
            // cancelled CountDownTimer has no effect.
            CountDownTimer countDownTimer = ((DiscountItemViewHolder) viewHolder).expiryTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // Same rule for scratch cards; a null timer is skipped.
        if (viewHolder instanceof ScratchCardViewHolder) {
            CountDownTimer countDownTimer2 = ((ScratchCardViewHolder) viewHolder).countDownTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
        }
        // When the holder's player is the adapter's shared ExoPlayer, stopping it halts playback
        // for every video row, not only the recycled one.
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).player.stop();
        }
        // The web view stops loading when its holder is recycled, so the holder can be bound
        // again to another item.
        if (viewHolder instanceof WebViewHolder) {
            ((WebView) ((WebViewHolder) viewHolder).binding.secondaryRoot).stopLoading();
        }
    }
}
