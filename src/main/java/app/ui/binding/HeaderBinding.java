/*
 * Groups the views of four layouts, marked viewType 0 to 3, into nine shared slots that callers
 * fill through the four constructors. A caller looks the views up itself and picks the constructor
 * whose parameter types fit. getRoot then returns rootLayout cast to the type that each viewType
 * stores there.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    public final View footerView;
    public final View imageView;
    /**
     * Typed Object because viewType 0 keeps a nested TextInputBinding here; the other viewTypes
     * store a RecyclerView, a TextView or an AppCompatImageView.
     */
    public final Object actionView;
    public final View iconView;
    public final ViewGroup rootLayout;
    public final View listView;
    public final View progressView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final int viewType;

    public HeaderBinding(FrameLayout frameLayout, Button button, LinearLayout linearLayout, TextInputBinding textInputBinding, ProgressBar progressBar, TextView textView, RecyclerView recyclerView, LinearLayout linearLayout2, TextView textView2) {
        this.viewType = 0;
        this.rootLayout = frameLayout;
        this.iconView = button;
        this.imageView = linearLayout;
        this.actionView = textInputBinding;
        this.footerView = progressBar;
        this.titleText = textView;
        this.listView = recyclerView;
        this.progressView = linearLayout2;
        this.subtitleText = textView2;
    }

    /**
     * viewType 1: the root SwipeRefreshLayout goes into rootLayout and a second one, passed last,
     * into footerView, and the two RecyclerViews go into listView and actionView.
     */
    public HeaderBinding(SwipeRefreshLayout swipeRefreshLayout, TextView textView, ImageView imageView, ImageView imageView2, Button button, TextView textView2, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2) {
        this.viewType = 1;
        this.rootLayout = swipeRefreshLayout;
        this.titleText = textView;
        this.imageView = imageView;
        this.progressView = imageView2;
        this.iconView = button;
        this.subtitleText = textView2;
        this.listView = recyclerView;
        this.actionView = recyclerView2;
        this.footerView = swipeRefreshLayout2;
    }

    /**
     * viewType 2: progressView takes a plain View, and listView, actionView and footerView all
     * hold TextViews despite their names.
     */
    public HeaderBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, ImageView imageView, View view, TextView textView4, TextView textView5, TextView textView6) {
        this.viewType = 2;
        this.rootLayout = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = textView3;
        this.imageView = imageView;
        this.progressView = view;
        this.actionView = textView4;
        this.footerView = textView5;
        this.listView = textView6;
    }

    public HeaderBinding(FrameLayout frameLayout, LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView, CircularProgressBar circularProgressBar, TextView textView2, AppCompatImageView appCompatImageView2, TextView textView3, TextView textView4) {
        this.viewType = 3;
        this.rootLayout = frameLayout;
        this.imageView = linearLayout;
        this.iconView = appCompatImageView;
        this.titleText = textView;
        this.progressView = circularProgressBar;
        this.subtitleText = textView2;
        this.actionView = appCompatImageView2;
        this.footerView = textView3;
        this.listView = textView4;
    }

    /**
     * Every case reads rootLayout, and only viewType 1 casts it to SwipeRefreshLayout. viewType 3,
     * the only value reaching default, is a FrameLayout like 0 and 2.
     */
    @Override
    public final View getRoot() {
        switch (this.viewType) {
            case 0:
                return (FrameLayout) this.rootLayout;
            case 1:
                return (SwipeRefreshLayout) this.rootLayout;
            case 2:
                return (FrameLayout) this.rootLayout;
            default:
                return (FrameLayout) this.rootLayout;
        }
    }
}
