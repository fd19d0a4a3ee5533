/*
 * Fills a reward card from one feed JSON object in one of two layouts, chosen by the type passed
 * to the constructor. Type 0 reads the "barcode" member into a Barcode and shows a header image,
 * support number, card number, barcode image, alternate ID, applied offers and a bank-account row.
 * Any other type reads "scan_to_pay" into a ScanToPay and shows either its barcode or a prompt
 * card. Both layouts share one RewardItemBinding, so each branch hides the other layout's
 * sections. Taps go to BarcodeClickListener, ScanToPayClickListener and ClickDispatcher, which are
 * all given this holder, and barcode drawing is queued as a DispatchRunnable.
 */
package app.discounts.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import com.torlarel.app.feed.model.Barcode;
import com.torlarel.app.feed.model.LinkBankAccount;
import com.torlarel.app.feed.model.OffersApplied;
import com.torlarel.app.feed.model.ScanToPay;
import com.torlarel.app.fragment.ClickDispatcher;
import com.torlarel.app.model.Element;
import com.torlarel.app.model.RouteInfo;

import app.core.AppRoutes;
import app.discounts.listener.FeedActionListener;
import android.view.ViewGroup;
import app.tasks3.DispatchRunnable;
import app.ui.binding.CardBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.RewardItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class BarcodeViewHolder extends BaseFeedViewHolder {
    /**
     * Both static type constants are 0, the same value that selects the barcode layout.
     */
    public static final int barcodeType;
    public static final int defaultType = 0;
    // 0 shows a barcode card, any other value a scan-to-pay card
    public final int type;
    public final RewardItemBinding binding;
    /**
     * bind reads the header image, height ratio and features from this without null checks, so it
     * and its features must be non-null.
     */
    public final Element element;
    /**
     * May be null. The click listeners read it from here at tap time and do nothing when it is
     * null.
     */
    public final FeedActionListener listener;

    static {
        barcodeType = 0;
    }

    public BarcodeViewHolder(RewardItemBinding binding, Element element, FeedActionListener listener, int type) {
        super(binding.root);
        this.type = type;
        this.binding = binding;
        this.element = element;
        this.listener = listener;
    }

    @Override
    public final void bind(JsonObject json) {
        // The type is final, so a holder binds the same layout on every call.
        switch (type) {
            case 0:
                {
                    String leftIconUrl = null;
                    JsonElement barcodeJson;
                    String barcodeString;
                    // A null json or a missing "barcode" member leaves barcodeString null, and
                    // Gson then returns a null Barcode, so every read below checks barcode for
                    // null.
                    if (json != null && (barcodeJson = json.get("barcode")) != null) {
                        barcodeString = barcodeJson.toString();
                    } else {
                        barcodeString = null;
                    }
                    Barcode barcode = new Gson().fromJson(barcodeString, Barcode.class);
                    RewardItemBinding binding = this.binding;
                    // The header image's grandparent clips its children, the header included, to
                    // its own outline.
                    View parent = (View) binding.arrowImage.getParent().getParent();
                    int routeVisible = 1;
                    if (parent != null) {
                        parent.setClipToOutline(true);
                    }
                    // The status and badge sections belong to the scan-to-pay layout, so they are
                    // hidden here.
                    View promptRoot = (FrameLayout) binding.statusBinding.root;
                    int gone = View.GONE;
                    promptRoot.setVisibility(View.GONE);
                    View linkRoot = (LinearLayout) binding.badgeBinding.rootGroup;
                    linkRoot.setVisibility(View.GONE);
                    AppCompatImageView headerImage = binding.arrowImage;
                    Element element = this.element;
                    String headerImageUrl = element.getHeaderImage();
                    // The header is hidden for a null or empty URL, but Glide is still asked to
                    // load it below.
                    headerImage.setVisibility(headerImageUrl != null && headerImageUrl.length() != 0 ? View.VISIBLE : View.GONE);
                    TextView callSupportText = binding.valueText;
                    String callSupportNumber = element.getFeatures().getCallSupportNumber();
                    callSupportText.setVisibility(callSupportNumber != null && callSupportNumber.length() != 0 ? View.VISIBLE : View.GONE);
                    callSupportText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                    callSupportText.setOnClickListener(new ClickDispatcher(4, this));
                    TextView cardNumberText = binding.footerText;
                    // Only an explicit Boolean.TRUE shows the card number (0 is VISIBLE, 8 is
                    // GONE). A null flag or a null barcode hides it.
                    cardNumberText.setVisibility((barcode != null
                            ? Intrinsics.areEqual(barcode.getShowCardNumber(), Boolean.TRUE) : false) ? 0 : 8);
                    cardNumberText.setText(barcode != null ? barcode.getBarcodeValue() : null);
                    // A null or zero height ratio falls back to 0.28. The header's height is
                    // (screen width − dimension) × ratio, rounded, and its width -1 is
                    // MATCH_PARENT. For example, a 1080 px width, a 40 px dimension and 0.28 give
                    // (1080 − 40) × 0.28 = 291.2, which rounds to 291 px.
                    float ratio = element.getHeightRatio() != null
                            && !Intrinsics.areEqual(element.getHeightRatio(), 0.0F)
                            ? element.getHeightRatio().floatValue() : 0.28F;
                    View itemView = this.itemView;
                    float margin = itemView.getResources().getDimension(2131166180);
                    headerImage.setLayoutParams(new ViewGroup.LayoutParams(-1,
                            MathKt.roundToInt((itemView.getResources().getDisplayMetrics().widthPixels - margin) * ratio)));
                    Glide.with(itemView).load(element.getHeaderImage()).into(headerImage);
                    String barcodeType;
                    if (barcode != null) {
                        barcodeType = barcode.getBarcodeType();
                    } else {
                        barcodeType = null;
                    }
                    // Breaking out of this labelled block skips the rest of the barcode setup.
                    // This happens for a null type, an unlisted type, a hash match whose equals
                    // check fails, and the "image" type once it has loaded. In those cases the
                    // barcode views keep whatever state they already had.
                    renderBarcode: {
                        if (barcodeType != null) {
                            int hashCode = barcodeType.hashCode();
                            AppCompatImageView barcodeImage = binding.checkImage;
                            // The case is picked by the string's hashCode and then confirmed with
                            // equals, because different strings can share a hash. Matching is
                            // case-sensitive.
                            switch (hashCode) {
                                case -1310471633:
                                    if (!barcodeType.equals("ean_13")) {
                                        break renderBarcode;
                                    }
                                    break;
                                case -867705627:
                                    if (!barcodeType.equals("code_128")) {
                                        break renderBarcode;
                                    }
                                    break;
                                case -548859227:
                                    if (!barcodeType.equals("PDF 417 (beta)")) {
                                        break renderBarcode;
                                    }
                                    break;
                                case 96274059:
                                    if (!barcodeType.equals("ean_8")) {
                                        break renderBarcode;
                                    }
                                    break;
                                case 100313435:
                                    if (!barcodeType.equals("image")) {
                                        break renderBarcode;
                                    }
                                    // For "image", the barcode value is loaded by Picasso as an
                                    // image URL. The visibility setup and the posted render below
                                    // are both skipped.
                                    Picasso.get().load(barcode.getBarcodeValue()).into(barcodeImage);
                                    break renderBarcode;
                                case 111486730:
                                    if (barcodeType.equals("upc_a")) {
                                        break;
                                    }
                                    break renderBarcode;
                                case 111486734:
                                    if (!barcodeType.equals("upc_e")) {
                                        break renderBarcode;
                                    }
                                    break;
                                case 563217739:
                                    if (!barcodeType.equals("qr_code")) {
                                        break renderBarcode;
                                    }
                                    break;
                                default:
                                    break renderBarcode;
                            }
                            // Only the seven named formats reach this point. "qr_code" shows
                            // infoImage and hides checkImage, and every other format does the
                            // reverse.
                            binding.infoImage.setVisibility(
                                    StringsKt.equals(barcode.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                            barcodeImage.setVisibility(
                                    !StringsKt.equals(barcode.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                            // post queues the render on the image's message queue, so it runs
                            // after bind has returned. This branch passes 1, where the scan-to-pay
                            // branch passes 2.
                            barcodeImage.post(new DispatchRunnable(barcode, 1, this));
                        }
                    }
                    View altIdContainer = binding.detailsLayout;
                    String altId;
                    if (barcode != null) {
                        altId = barcode.getAltId();
                    } else {
                        altId = null;
                    }
                    // The alt-ID row shows only for a non-empty altId, though its text and label
                    // are set either way.
                    altIdContainer.setVisibility((altId != null && altId.length() != 0 ? 0 : 1) == 0 ? View.VISIBLE : View.GONE);
                    binding.subtitleText.setText(barcode != null ? barcode.getAltId() : null);
                    binding.titleText.setText(element.getFeatures().getAltIdCopy());
                    // The offers section shows whenever offersApplied exists, even when its header
                    // is null.
                    binding.contentLayout.setVisibility(
                            ((barcode != null ? barcode.getOffersApplied() : null) != null ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
                    TextView offersHeaderText = binding.noteText;
                    OffersApplied offersApplied;
                    String header;
                    if (barcode != null && (offersApplied = barcode.getOffersApplied()) != null) {
                        header = offersApplied.getHeader();
                    } else {
                        header = null;
                    }
                    offersHeaderText.setText(header);
                    // Kind 0 makes a tap on the offers header send barcode.getOffersApplied() to
                    // the listener.
                    offersHeaderText.setOnClickListener(new BarcodeClickListener(this, barcode, 0));
                    View linkBankAccountContainer = binding.footerLayout;
                    // The bank-account row shows whenever linkBankAccount exists. Its label and
                    // fine print, filled below, may still be null.
                    linkBankAccountContainer.setVisibility(
                            ((barcode != null ? barcode.getLinkBankAccount() : null) != null ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
                    TextView labelText = binding.amountText;
                    LinkBankAccount labelAccount;
                    String label;
                    if (barcode != null && (labelAccount = barcode.getLinkBankAccount()) != null) {
                        label = labelAccount.getLabel();
                    } else {
                        label = null;
                    }
                    labelText.setText(label);
                    TextView finePrintText = binding.labelText;
                    LinkBankAccount finePrintAccount;
                    String finePrint;
                    if (barcode != null && (finePrintAccount = barcode.getLinkBankAccount()) != null) {
                        finePrint = finePrintAccount.getFinePrint();
                    } else {
                        finePrint = null;
                    }
                    finePrintText.setText(finePrint);
                    ImageView offerAppliedIcon = binding.badgeImage;
                    String offerAppliedIconUrl = element.getFeatures().getOfferAppliedIcon();
                    // The icon is VISIBLE (0) only for a non-empty URL, otherwise GONE (8).
                    offerAppliedIcon.setVisibility((offerAppliedIconUrl != null
                            && (offerAppliedIconUrl.length() > 0 ? 1 : 0) == 1 ? 1 : 0) != 0 ? 0 : 8);
                    Glide.with(itemView).load(element.getFeatures().getOfferAppliedIcon()).into(offerAppliedIcon);
                    LinkBankAccount finePrintVisibilityAccount;
                    String finePrintForVisibility;
                    if (barcode != null && (finePrintVisibilityAccount = barcode.getLinkBankAccount()) != null) {
                        finePrintForVisibility = finePrintVisibilityAccount.getFinePrint();
                    } else {
                        finePrintForVisibility = null;
                    }
                    // The fine print is read a third time here only to set its visibility: null or
                    // empty hides the line after its text was set.
                    finePrintText.setVisibility(
                            (finePrintForVisibility != null && finePrintForVisibility.length() != 0 ? 0 : 1) == 0 ? View.VISIBLE
                                    : View.GONE);
                    View routeIndicator = binding.logoImage;
                    RouteInfo routeAccount;
                    String route;
                    if (barcode != null && (routeAccount = barcode.getLinkBankAccount()) != null) {
                        route = routeAccount.getRoute();
                    } else {
                        route = null;
                    }
                    // the indicator shows when the bank account link has a route or a route type
                    if (route == null) {
                        RouteInfo routeTypeAccount;
                        String routeType;
                        if (barcode != null && (routeTypeAccount = barcode.getLinkBankAccount()) != null) {
                            routeType = routeTypeAccount.getRouteType();
                        } else {
                            routeType = null;
                        }
                        if (routeType == null) {
                            routeVisible = 0;
                        }
                    }
                    // For example, a bank account whose route is null but whose routeType is set
                    // keeps routeVisible at 1. A barcode with no bank account leaves both null,
                    // which sets routeVisible to 0 and hides the indicator.
                    routeIndicator.setVisibility(routeVisible != 0 ? View.VISIBLE : gone);
                    RequestManager requestManager = Glide.with(itemView);
                    if (barcode != null) {
                        LinkBankAccount iconAccount = barcode.getLinkBankAccount();
                        if (iconAccount != null) {
                            leftIconUrl = iconAccount.getLeftIcon();
                        }
                    }
                    // leftIconUrl stays null when there is no barcode or no bank account, and that
                    // null is still handed to Glide.
                    requestManager.load(leftIconUrl).into(binding.iconImage);
                    // Kind 1 makes a tap on the row send the LinkBankAccount, or null, to the
                    // listener.
                    linkBankAccountContainer.setOnClickListener(new BarcodeClickListener(this, barcode, 1));
                    return;
                }
            default:
                {
                    JsonElement payJson;
                    String payString;
                    // A missing "scan_to_pay" key gives a null pay, which is replaced by an empty
                    // one so the reads below see null fields.
                    if (json != null && (payJson = json.get("scan_to_pay")) != null) {
                        payString = payJson.toString();
                    } else {
                        payString = null;
                    }
                    ScanToPay pay = new Gson().fromJson(payString, ScanToPay.class);
                    if (pay == null) {
                        // Parsing "{}" yields an object with no fields set, so pay is non-null
                        // from here on and both click listeners receive a real object.
                        pay = new Gson().fromJson("{}", ScanToPay.class);
                    }
                    RewardItemBinding binding = this.binding;
                    View parent = (View) binding.arrowImage.getParent().getParent();
                    if (parent != null) {
                        parent.setClipToOutline(true);
                    }
                    AppCompatImageView headerImage = binding.arrowImage;
                    Element element = this.element;
                    String scanToPayHeaderImage = element.getFeatures().getScanToPayHeaderImage();
                    int visible = View.VISIBLE;
                    headerImage.setVisibility(
                            (scanToPayHeaderImage != null && scanToPayHeaderImage.length() != 0 ? 0 : 1) == 0 ? View.VISIBLE : View.GONE);
                    View itemView = this.itemView;
                    Glide.with(itemView).load(element.getFeatures().getScanToPayHeaderImage()).into(headerImage);
                    TextView callSupportText = binding.valueText;
                    String callSupportNumber = element.getFeatures().getCallSupportNumber();
                    callSupportText.setVisibility(callSupportNumber != null && callSupportNumber.length() != 0 ? View.VISIBLE : View.GONE);
                    callSupportText.setTextColor(Color.parseColor(AppRoutes.primaryColor));
                    // Support taps use dispatcher code 5 here and 4 in the barcode layout.
                    callSupportText.setOnClickListener(new ClickDispatcher(5, this));
                    // The card-number line is always hidden in this layout.
                    binding.footerText.setVisibility(View.GONE);
                    ListBinding linkBinding = binding.badgeBinding;
                    View linkRoot = (LinearLayout) linkBinding.rootGroup;
                    String linkText = pay.getLinkText();
                    // The link row shows only for non-empty link text. Its text and primary color
                    // are then set, and a tap on it goes to ScanToPayClickListener with kind 0.
                    linkRoot.setVisibility(linkText != null && linkText.length() != 0 ? View.VISIBLE : View.GONE);
                    ((TextView) linkBinding.extraView).setText(pay.getLinkText());
                    ((TextView) linkBinding.extraView).setTextColor(Color.parseColor(AppRoutes.primaryColor));
                    ((TextView) linkBinding.extraView).setOnClickListener(new ScanToPayClickListener(this, pay, 0));
                    String barcodeType = pay.getBarcodeType();
                    CardBinding promptBinding = binding.statusBinding;
                    // When both a barcode type and a value are present, the barcode is shown and
                    // the prompt hidden; otherwise the prompt replaces it. Each branch sets its
                    // own link text size (10 sp or 14 sp) and bottom padding, so a recycled view
                    // doesn't keep the other branch's values.
                    if (barcodeType != null && pay.getBarcodeValue() != null) {
                        String payBarcodeType = pay.getBarcodeType();
                        renderBarcode: {
                            if (payBarcodeType != null) {
                                int hashCode = payBarcodeType.hashCode();
                                AppCompatImageView barcodeImage = binding.checkImage;
                                switch (hashCode) {
                                    case -1310471633:
                                        if (!payBarcodeType.equals("ean_13")) {
                                            break renderBarcode;
                                        }
                                        break;
                                    case -867705627:
                                        if (!payBarcodeType.equals("code_128")) {
                                            break renderBarcode;
                                        }
                                        break;
                                    case -548859227:
                                        if (!payBarcodeType.equals("PDF 417 (beta)")) {
                                            break renderBarcode;
                                        }
                                        break;
                                    case 96274059:
                                        if (!payBarcodeType.equals("ean_8")) {
                                            break renderBarcode;
                                        }
                                        break;
                                    case 100313435:
                                        if (!payBarcodeType.equals("image")) {
                                            break renderBarcode;
                                        }
                                        Picasso.get().load(pay.getBarcodeValue()).into(barcodeImage);
                                        break renderBarcode;
                                    case 111486730:
                                        if (payBarcodeType.equals("upc_a")) {
                                            break;
                                        }
                                        break renderBarcode;
                                    case 111486734:
                                        if (!payBarcodeType.equals("upc_e")) {
                                            break renderBarcode;
                                        }
                                        break;
                                    case 563217739:
                                        if (!payBarcodeType.equals("qr_code")) {
                                            break renderBarcode;
                                        }
                                        break;
                                    default:
                                        break renderBarcode;
                                }
                                binding.infoImage.setVisibility(
                                        StringsKt.equals(pay.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                                barcodeImage.setVisibility(
                                        !StringsKt.equals(pay.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                                // The formats and the qr_code split are the same as in the barcode
                                // layout, and the posted render here receives the ScanToPay with
                                // 2.
                                barcodeImage.post(new DispatchRunnable(pay, 2, this));
                            }
                        }
                        View promptRoot = (FrameLayout) promptBinding.root;
                        promptRoot.setVisibility(View.GONE);
                        ((TextView) linkBinding.extraView).setTextSize(10.0F);
                        // The link row's bottom padding uses the same dimension as the header
                        // margin in the barcode layout. The prompt branch uses a different
                        // dimension.
                        int bottomPadding = (int) itemView.getResources().getDimension(2131166180);
                        ((LinearLayout) linkBinding.rootGroup).setPadding(0, 0, 0, bottomPadding);
                    } else {
                        ((TextView) linkBinding.extraView).setTextSize(14.0F);
                        int bottomPadding = (int) itemView.getResources().getDimension(2131166178);
                        ((LinearLayout) linkBinding.rootGroup).setPadding(0, 0, 0, bottomPadding);
                        View promptRoot = (FrameLayout) promptBinding.root;
                        // The prompt card's padding is zeroed before it is shown.
                        promptRoot.setPadding(0, 0, 0, 0);
                        View shownPromptRoot = (FrameLayout) promptBinding.root;
                        shownPromptRoot.setVisibility(View.VISIBLE);
                        View headerText = (TextView) promptBinding.subtitleView;
                        String header = pay.getHeader();
                        // isBlank also hides whitespace-only text, so a header of "  " is GONE.
                        // The barcode layout's checks only test for empty strings.
                        headerText.setVisibility(header != null && !StringsKt.isBlank(header) ? View.VISIBLE : View.GONE);
                        ((TextView) promptBinding.subtitleView).setText(pay.getHeader());
                        View copyText = (TextView) promptBinding.titleView;
                        String copy = pay.getCopy();
                        copyText.setVisibility(copy != null && !StringsKt.isBlank(copy) ? View.VISIBLE : View.GONE);
                        ((TextView) promptBinding.titleView).setText(pay.getCopy());
                        ImageView iconImage = (ImageView) promptBinding.iconView;
                        String icon = pay.getIcon();
                        // The icon follows the same blank rule, and visible holds View.VISIBLE.
                        iconImage.setVisibility(icon == null || StringsKt.isBlank(icon) ? View.GONE : visible);
                        // The icon is loaded by Glide and then tinted with the app's primary
                        // color.
                        Glide.with(itemView).load(pay.getIcon()).into((ImageView) promptBinding.iconView);
                        ((ImageView) promptBinding.iconView)
                                .setImageTintList(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
                        // Kind 1 sends the ScanToPay to the listener when the prompt card is
                        // tapped.
                        ScanToPayClickListener promptListener = new ScanToPayClickListener(this, pay, 1);
                        ((FrameLayout) promptBinding.root).setOnClickListener(promptListener);
                    }
                    // The alternate ID, offers and bank-account sections belong to the barcode
                    // layout and are always hidden here.
                    binding.detailsLayout.setVisibility(View.GONE);
                    binding.noteText.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
