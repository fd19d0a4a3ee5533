/*
 * Keeps the root in rootGroup plus up to two child views for small layouts, tagged by viewType
 * values 0 to 10 that getRoot knows. The static factories look each required child up by ID and
 * throw NullPointerException naming the first one absent. They then pass the root, two children
 * and a fixed viewType to the general constructor, and some children are checked but not kept.
 * getRoot uses viewType to cast rootGroup back to the root's layout class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.torlarel.app.R;
import com.torlarel.app.customView.TagsView;

import androidx.viewbinding.ViewBindings;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
    public final View contentView;
    /**
     * Typed Object so it can hold any second child: the factories here store a TextView or a
     * RecyclerView, and viewType 0 stores a TextInputEditText.
     */
    public final Object extraView;
    public final ViewGroup rootGroup;
    public final int viewType;

    /**
     * viewType 0 keeps only the root, the TextInputLayout and the TextInputEditText; the two
     * Buttons and two TextViews are accepted but not stored.
     */
    public ListBinding(ConstraintLayout constraintLayout, Button button, Button button2, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView, TextView textView2) {
        this.viewType = 0;
        this.rootGroup = constraintLayout;
        this.contentView = textInputLayout;
        this.extraView = textInputEditText;
    }

    /**
     * i must be the viewType whose getRoot case casts to the class of viewGroup. For example,
     * bindImage passes a LinearLayout with 6, and case 6 casts to LinearLayout. A mismatch
     * surfaces only later, as a ClassCastException in getRoot.
     */
    public ListBinding(ViewGroup viewGroup, View view, Object view2, int i) {
        this.viewType = i;
        this.rootGroup = viewGroup;
        this.contentView = view;
        this.extraView = view2;
    }

    /**
     * Any value not listed, including bindTags's 10, reaches default and casts to TagsView.
     */
    @Override
    public final View getRoot() {
        switch (this.viewType) {
            case 0:
                return (ConstraintLayout) this.rootGroup;
            case 1:
                return (FrameLayout) this.rootGroup;
            case 2:
                return (ConstraintLayout) this.rootGroup;
            case 3:
                return (LinearLayout) this.rootGroup;
            case 4:
                return (LinearLayout) this.rootGroup;
            case 5:
                return (ConstraintLayout) this.rootGroup;
            case 6:
                return (LinearLayout) this.rootGroup;
            case 7:
                return (ConstraintLayout) this.rootGroup;
            case 8:
                return (LinearLayout) this.rootGroup;
            case 9:
                return (CardView) this.rootGroup;
            default:
                return (TagsView) this.rootGroup;
        }
    }

    /**
     * Binds a FrameLayout root as viewType 1. container and pagingText must exist but are not
     * kept, which leaves the ProgressBar as contentView and the RecyclerView as extraView.
     */
    public static ListBinding bindRecycler(View view) {
        int i = R.id.container;
        if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.container)) != null) {
            i = R.id.pagingProgress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pagingProgress);
            if (progressBar != null) {
                i = R.id.pagingText;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.pagingText)) != null) {
                    i = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                    if (recyclerView != null) {
                        return new ListBinding((FrameLayout) view, progressBar, recyclerView, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Binds a LinearLayout root as viewType 6, with the image as contentView and the title as
     * extraView.
     */
    public static ListBinding bindImage(View view) {
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                return new ListBinding((LinearLayout) view, imageView, textView, 6);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListBinding bindTags(View view) {
        // The cast runs before any lookup, so a root that is not a TagsView fails with
        // ClassCastException rather than with the missing-ID exception.
        TagsView tagsView = (TagsView) view;
        int i = R.id.time;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.time);
        if (textView != null) {
            i = R.id.usage;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.usage);
            if (textView2 != null) {
                // viewType 10 has no case of its own and relies on getRoot's default branch.
                return new ListBinding(tagsView, textView, textView2, 10);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates view_progress_timer without attaching it and binds viewType 7. subtitleLabel is
     * required, though only the progress bar and subtitle are kept.
     */
    public static ListBinding inflateProgress(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.view_progress_timer, viewGroup, false);
        int i = R.id.progress;
        CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
        if (circularProgressBar != null) {
            i = R.id.subtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle);
            if (textView != null) {
                i = R.id.subtitleLabel;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.subtitleLabel)) != null) {
                    return new ListBinding((ConstraintLayout) inflate, circularProgressBar, textView, 7);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Inflates item_spinner_checked with frameLayout only supplying layout params, and binds
     * viewType 4. labelIcon and valueIcon must be present, but only label and value are stored.
     */
    public static ListBinding inflateItem(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        View inflate = layoutInflater.inflate(R.layout.item_spinner_checked, frameLayout, false);
        int i = R.id.label;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.label);
        if (textView != null) {
            i = R.id.labelIcon;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.labelIcon)) != null) {
                i = R.id.value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.value);
                if (textView2 != null) {
                    i = R.id.valueIcon;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.valueIcon)) != null) {
                        return new ListBinding((LinearLayout) inflate, textView, textView2, 4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
