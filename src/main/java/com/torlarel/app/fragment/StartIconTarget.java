/*
 * Puts a loaded drawable into a TextInputLayout as its start icon. onResourceReady casts the
 * resource to Drawable, so a resource of another type throws ClassCastException. Every targetType
 * case, including the default, makes the same setStartIconDrawable call, so targetType does not
 * change the result. Clearing a load does nothing here, so the last icon set stays on the layout.
 */
package com.torlarel.app.fragment;

import android.graphics.drawable.Drawable;

import images.DrawableTarget;

import com.google.android.material.textfield.TextInputLayout;

public final class StartIconTarget extends DrawableTarget<Drawable>
{
    public final TextInputLayout layout;
    public final int targetType;

    public StartIconTarget(TextInputLayout layout, int targetType)
    {
        this.targetType = targetType;
        this.layout = layout;
    }

    private final void onFirstCleared(Drawable drawable) {}

    private final void onSecondCleared(Drawable drawable) {}

    private final void onThirdCleared(Drawable drawable) {}

    private final void onFourthCleared(Drawable drawable) {}

    private final void onDefaultCleared(Drawable drawable) {}

    @Override
    public final void onLoadCleared(Drawable drawable)
    {
        // Reads targetType but calls none of the private cleared handlers, which have empty
        // bodies.
        int targetType = this.targetType;
    }

    @Override
    public final void onResourceReady(Object resource)
    {
        switch (targetType) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                TextInputLayout inputLayout = this.layout;
                inputLayout.setStartIconDrawable(drawable);
                break;
            }
            case 1: {
                Drawable drawable = (Drawable) resource;
                TextInputLayout inputLayout = this.layout;
                inputLayout.setStartIconDrawable(drawable);
                break;
            }
            case 2: {
                Drawable drawable = (Drawable) resource;
                TextInputLayout inputLayout = this.layout;
                inputLayout.setStartIconDrawable(drawable);
                break;
            }
            case 3: {
                Drawable drawable = (Drawable) resource;
                TextInputLayout inputLayout = this.layout;
                inputLayout.setStartIconDrawable(drawable);
                break;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                TextInputLayout inputLayout = this.layout;
                inputLayout.setStartIconDrawable(drawable);
            }
        }

    }
}
