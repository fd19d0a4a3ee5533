/*
 * Callbacks for a loyalty card screen: page, selection clearing, grid configuration and a dialog
 * by priority.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.model.LoyaltyUserCard;

import app.core.Priority;

public interface LoyaltyCardCallback {
    void setPage(int page);

    void clearSelection();

    void setCardConfig(LoyaltyUserCard.Config gridConfig);

    void showDialog(Priority priority);
}
