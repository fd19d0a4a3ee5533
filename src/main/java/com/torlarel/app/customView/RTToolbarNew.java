package com.torlarel.app.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.clicks.ClickHandler2;
import app.core.Priority;
import app.list2.ItemClickListener;
import app.navigation.BaseToolbar;
import app.navigation.LeftRightListener;
import app.ui.binding.ToolbarBinding;

import com.bumptech.glide.Glide;
import com.torlarel.app.model.HeaderData;
import com.torlarel.app.model.LeftRight;

import storage.AppDataStore;

/**
 * The feed screens' toolbar (BaseToolbar variant 1). bindHeader shows a title, an optional
 * subtitle and the header's left and right buttons; taps go to toolbarListener (the left button
 * dismisses on secondary screens, see ItemClickListener kind 2 and ClickHandler2 action 13).
 */
public final class RTToolbarNew extends BaseToolbar {
    public static final int INITIAL_STATE = 0;

    public AppDataStore dataStoreManager;
    public LeftRightListener toolbarListener;
    public ToolbarBinding binding;

    public RTToolbarNew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 1);
    }

    public final AppDataStore getDataStoreManager() {
        return this.dataStoreManager;
    }

    public final void setDataStoreManager(AppDataStore appDataStore) {
        this.dataStoreManager = appDataStore;
    }

    public final LeftRightListener getToolbarListener() {
        return this.toolbarListener;
    }

    public final void setListener(LeftRightListener listener) {
        this.toolbarListener = listener;
    }

    private ToolbarBinding requireBinding() {
        if (this.binding == null) {
            this.binding = ToolbarBinding.bind(this);
        }
        return this.binding;
    }

    /**
     * Java form of the Kotlin default arguments: each set bit of mask (8, 16, 32) replaces
     * hideBack, isRefreshing or showSubtitle with false.
     */
    public static void bindHeader(RTToolbarNew toolbar, String title, HeaderData headerData, Priority screenType, boolean hideBack, boolean isRefreshing, boolean showSubtitle, int mask) {
        if ((mask & 8) != 0) {
            hideBack = false;
        }
        if ((mask & 16) != 0) {
            isRefreshing = false;
        }
        if ((mask & 32) != 0) {
            showSubtitle = false;
        }
        toolbar.bindHeader(title, headerData, screenType, hideBack, isRefreshing, showSubtitle);
    }

    public final void bindHeader(String title, HeaderData headerData, Priority screenType, boolean isHomePage, boolean removeBackButton) {
        bindHeader(title, headerData, screenType, isHomePage, removeBackButton, false);
    }

    /**
     * The back button is hidden on the home page when the layout removes it; otherwise a secondary
     * screen always shows it and a primary screen shows it only for a header left item.
     */
    public final void bindHeader(String title, HeaderData headerData, Priority screenType, boolean isHomePage, boolean removeBackButton, boolean showSubtitle) {
        ToolbarBinding views = requireBinding();
        views.titleText.setText(title);
        views.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        String subtitle = headerData != null ? headerData.getSubtitle() : null;
        views.subtitleText.setText(subtitle);
        views.subtitleText.setVisibility(showSubtitle && !TextUtils.isEmpty(subtitle) ? View.VISIBLE : View.GONE);

        LeftRight left = headerData != null ? headerData.getLeft() : null;
        boolean showBack = !(isHomePage && removeBackButton) && (screenType == Priority.SECONDARY || left != null);
        views.backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        if (left != null && left.getImageUrl() != null && screenType != Priority.SECONDARY) {
            Glide.with(this).load(left.getImageUrl()).into(views.backButton);
        }
        views.backButton.setOnClickListener(new ItemClickListener(screenType, this, headerData, 2));

        LeftRight right = headerData != null ? headerData.getRight() : null;
        views.menuButton.setVisibility(right != null ? View.VISIBLE : View.GONE);
        if (right != null) {
            if (right.getImageUrl() != null) {
                Glide.with(this).load(right.getImageUrl()).into(views.menuButton);
            }
            views.menuButton.setOnClickListener(new ClickHandler2(this, 13, headerData));
            boolean bubble = right.getShowBubble() && right.getBubbleCount() > 0;
            views.cartCountText.setVisibility(bubble ? View.VISIBLE : View.GONE);
            views.cartCountText.setText(String.valueOf(right.getBubbleCount()));
        } else {
            views.cartCountText.setVisibility(View.GONE);
        }
    }
}
