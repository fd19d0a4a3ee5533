/*
 * A card row with an image, a subject, a body, an icon and a footer, whose view fields follow
 * Kotlin lateinit rules through kotlin.jvm.internal.Intrinsics. onFinishInflate looks up each view
 * by id and stores it through its setter, which throws on null. Each getter returns its field, or
 * throws UninitializedPropertyAccessException naming the property, so a read before inflation
 * fails at once instead of returning null.
 */
package com.torlarel.app.listItem;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlarel.app.R;

public final class Specialtem extends LinearLayout {
    /**
     * These fields are public, so direct reads skip the getters' initialization check.
     */
    public ImageView imageView;
    public TextView subject;
    public TextView body;
    public ImageView icon;
    public ConstraintLayout footerContainer;
    public androidx.cardview.widget.CardView specialContainer;


    /**
     * The Intrinsics call always throws. The throw null only ends that path, so the method needs
     * no return value there, and every other getter follows the same pattern.
     */
    public final TextView getBody() {
        TextView bodyV = body;
        if (bodyV != null) {
            return bodyV;
        }
        Intrinsics.throwUninitializedPropertyAccessException("body");
        throw null;
    }

    public final void setBody(TextView value) {
        // Throws when value is null, so the field stays non-null once set. The other setters do
        // the same.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.body = value;
    }

    public final ImageView getIcon() {
        ImageView iconV = icon;
        if (iconV != null) {
            return iconV;
        }
        Intrinsics.throwUninitializedPropertyAccessException("icon");
        throw null;
    }
    public final void setIcon(ImageView value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.icon = value;
    }

    public final ImageView getImageView() {
        ImageView imageViewV = imageView;
        if (imageViewV != null) {
            return imageViewV;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageView");
        throw null;
    }
    public final void setImageView(ImageView value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.imageView = value;
    }

    public final androidx.cardview.widget.CardView getSpecialContainer() {
        androidx.cardview.widget.CardView specialContainerV = specialContainer;
        if (specialContainerV != null) {
            return specialContainerV;
        }
        Intrinsics.throwUninitializedPropertyAccessException("specialContainer");
        throw null;
    }
    public final void setSpecialContainer(androidx.cardview.widget.CardView value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.specialContainer = value;
    }

    public final ConstraintLayout getFooterContainer() {
        ConstraintLayout footerContainerV = footerContainer;
        if (footerContainerV != null) {
            return footerContainerV;
        }
        Intrinsics.throwUninitializedPropertyAccessException("footerContainer");
        throw null;
    }
    public final void setFooterContainer(ConstraintLayout value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.footerContainer = value;
    }

    public final TextView getSubject() {
        TextView subjectV = subject;
        if (subjectV != null) {
            return subjectV;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subject");
        throw null;
    }

    public final void setSubject(TextView value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.subject = value;
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // A findViewById that returns null stops inflation at that setter and leaves the later
        // fields unset.
        setImageView((ImageView) this.findViewById(R.id.imageView));
        setFooterContainer((ConstraintLayout) this.findViewById(R.id.footerContainer));
        setSubject((TextView) this.findViewById(R.id.subject));
        setBody((TextView) this.findViewById(R.id.body));
        setIcon((ImageView) this.findViewById(R.id.icon));
        setSpecialContainer((androidx.cardview.widget.CardView) this.findViewById(R.id.specialContainer));
    }

    public Specialtem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public static final int DEFAULT_FLAGS = 0;
}
