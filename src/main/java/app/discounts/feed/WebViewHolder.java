/*
 * Binds a web view feed item. It sizes the item from the screen width and a height ratio, turns on
 * JavaScript and DOM storage, installs a URL-routing client, loads the item's URL, and adds scroll
 * and touch listeners. The client and the listeners receive this holder, which also holds the
 * FeedActionListener.
 */
package app.discounts.feed;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ui.binding.DiscountItemBinding2;
import app.discounts.ui.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import app.discounts.listener.FeedActionListener;

import com.torlarel.app.fragment.MultiTouchListener;
import com.torlarel.app.fragment.ScrollBottomListener;
import com.torlarel.app.fragment.UrlRoutingWebViewClient;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class WebViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final DiscountItemBinding2 binding;
    public final FeedActionListener actionHandler;

    public WebViewHolder(DiscountItemBinding2 binding, FeedActionListener feedActionListener) {
        super((FrameLayout) binding.itemRoot);
        this.binding = binding;
        this.actionHandler = feedActionListener;
    }

    @Override
    public final void bind(Object o) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) o;
        // Unlike the video holder, an unset ratio stays 0, so such an item gets zero height.
        float f = 0.0f;
        if (!(feedItem.webview.getHeight_ratio() == 0.0f)) {
            f = feedItem.webview.getHeight_ratio();
        }
        View view = this.itemView;
        float dimension = view.getResources().getDimension(2131166180);
        // Example: a 1080 px wide screen, a 32 px dimension and ratio 0.5 give round(1048 × 0.5) =
        // 524 px.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, Math.round((view.getResources().getDisplayMetrics().widthPixels - dimension) * f));
        DiscountItemBinding2 discountItemBinding2 = this.binding;
        ((FrameLayout) discountItemBinding2.itemRoot).setLayoutParams(layoutParams);
        WebView webView = (WebView) discountItemBinding2.secondaryRoot;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The client is set before loadUrl, so the first navigation already passes through it.
        webView.setWebViewClient(new UrlRoutingWebViewClient(2, this));
        webView.loadUrl(feedItem.webview.getUrl());
        webView.setVerticalScrollBarEnabled(feedItem.webview.getScrollable());
        // View.setOnScrollChangeListener exists from API 23 (M); on older devices a scrollable
        // page gets no bottom listener.
        if (feedItem.webview.getScrollable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new ScrollBottomListener(2, this));
        }
        // The touch listener is set on every bind, scrollable or not.
        webView.setOnTouchListener(new MultiTouchListener(2, this));
    }
}
