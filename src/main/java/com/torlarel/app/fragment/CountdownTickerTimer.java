/*
 * Drives a per-second countdown display for CouponRedeemFragment when kind is 0 and for
 * RedeemFragment with any other kind. Each tick rounds the time left up to a whole second, shows
 * it through the fragment's formatCountdown, and sets the progress bar to the remaining share of
 * totalMillis. In the last quarter, each tick also recolors the bar and texts with the redeem
 * theme color. On finish, it shows zero, empties the bar and presses the primary button
 * programmatically. Both callbacks act only while the fragment isVisible. totalMillis is kept
 * apart from the timer's own duration, so a resumed countdown is still measured against the full
 * length.
 */
package com.torlarel.app.fragment;

import android.os.CountDownTimer;

import com.torlarel.app.R;

import app.ui.binding.DetailBinding3;
import colors.ColorTools;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

/**
 * CountDownTimer delivers onTick and onFinish through a Handler on the thread that created it, so
 * these view updates need it built on the main thread.
 */
public final class CountdownTickerTimer extends CountDownTimer {
    public final Fragment host;
    /**
     * 0 selects CouponRedeemFragment and every other value RedeemFragment; host must be that
     * class, or each callback throws ClassCastException.
     */
    public final int kind;

    /**
     * The 100 percent mark for the bar and the base of the quarter threshold; with the resuming
     * constructor it exceeds the timer's own duration.
     */
    public final long totalMillis;

    public CountdownTickerTimer(long totalMillis, Fragment host, int kind) {
        // Ticks every 1000 ms, matching the whole-second display.
        super(totalMillis, 1000L);
        this.kind = kind;
        this.totalMillis = totalMillis;
        this.host = host;
    }

    /** Goes on with a countdown of totalMillis that has millisLeft still to run. */
    public CountdownTickerTimer(long millisLeft, long totalMillis, Fragment host, int kind) {
        // Example: 90,000 left of 120,000 total starts the bar near 75 percent and keeps the
        // threshold at 30,000, as if the first 30 seconds had already run.
        super(millisLeft, 1000L);
        this.kind = kind;
        this.totalMillis = totalMillis;
        this.host = host;
    }

    @Override
    public void onFinish() {
        int i = this.kind;
        Fragment baseFragment = this.host;
        switch (i) {
            case 0:
                CouponRedeemFragment discountFragment = (CouponRedeemFragment) baseFragment;
                // When the fragment is not visible, nothing happens, including the button click,
                // so a countdown that ends off screen does not trigger it.
                if (discountFragment.isVisible()) {
                    DetailBinding3 detailBinding = discountFragment.binding;
                    // A null binding throws UninitializedPropertyAccessException naming binding
                    // even after the visibility check; each later re-read of binding can throw the
                    // same way.
                    if (detailBinding != null) {
                        // formatCountdown receives 0, so the label shows the zero state rather
                        // than the last rounded tick, which is at least one second.
                        String formattedTime = CouponRedeemFragment.formatCountdown(discountFragment, 0L);
                        detailBinding.labelText.setText(formattedTime);
                        DetailBinding3 detailBinding2 = discountFragment.binding;
                        if (detailBinding2 != null) {
                            // The bar is emptied explicitly because the last tick can leave it
                            // above zero, for example at 1,000 of 120,000.
                            detailBinding2.progressBar.setProgress(0.0f);
                            DetailBinding3 detailBinding3 = discountFragment.binding;
                            if (detailBinding3 != null) {
                                // performClick runs the primary button's click listener as if it
                                // were tapped, so expiry follows the same path as a manual press.
                                detailBinding3.primaryButton.performClick();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                // RedeemFragment path, identical except that the time goes into countText rather
                // than labelText.
                RedeemFragment redeemFragment = (RedeemFragment) baseFragment;
                if (redeemFragment.isVisible()) {
                    DetailBinding3 detailBinding = redeemFragment.binding;
                    if (detailBinding != null) {
                        String formattedTime2 = RedeemFragment.formatCountdown(redeemFragment, 0L);
                        detailBinding.countText.setText(formattedTime2);
                        DetailBinding3 detailBinding4 = redeemFragment.binding;
                        if (detailBinding4 != null) {
                            detailBinding4.progressBar.setProgress(0.0f);
                            DetailBinding3 detailBinding5 = redeemFragment.binding;
                            if (detailBinding5 != null) {
                                detailBinding5.primaryButton.performClick();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int i = this.kind;
        Fragment baseFragment = this.host;
        switch (i) {
            case 0:
                // Rounding up keeps the shown seconds from running ahead: a tick at 119,990 ms
                // shows 120,000, and one at 400 ms shows 1,000 rather than 0.
                long newTimeInMillis = (long) Math.ceil(millisUntilFinished / 1000.0) * 1000L;
                CouponRedeemFragment discountFragment = (CouponRedeemFragment) baseFragment;
                // Ticks while the fragment is hidden are dropped entirely; the next visible tick
                // repaints text and bar from its own time.
                if (discountFragment.isVisible()) {
                    DetailBinding3 detailBinding = discountFragment.binding;
                    if (detailBinding != null) {
                        String formattedTime = CouponRedeemFragment.formatCountdown(discountFragment, newTimeInMillis);
                        detailBinding.labelText.setText(formattedTime);
                        // totalMillis / 4 is integer division: for 120,000 the limit is 30,000, so
                        // colors switch from the tick showing 29,000. They are reapplied on every
                        // later tick, and nothing here switches them back.
                        if (((float) newTimeInMillis) < this.totalMillis / 4) {
                            DetailBinding3 detailBinding2 = discountFragment.binding;
                            if (detailBinding2 != null) {
                                detailBinding2.progressBar.setProgressBarColor(discountFragment.getResources().getColor(R.color.redeem_app_theme));
                                DetailBinding3 detailBinding3 = discountFragment.binding;
                                if (detailBinding3 != null) {
                                    detailBinding3.labelText.setTextColor(discountFragment.getResources().getColor(R.color.redeem_app_theme));
                                    DetailBinding3 detailBinding4 = discountFragment.binding;
                                    if (detailBinding4 != null) {
                                        detailBinding4.captionText.setTextColor(discountFragment.getResources().getColor(R.color.redeem_app_theme));
                                        DetailBinding3 detailBinding5 = discountFragment.binding;
                                        if (detailBinding5 != null) {
                                            detailBinding5.valueText.setTextColor(discountFragment.getResources().getColor(R.color.redeem_app_theme));
                                            DetailBinding3 detailBinding6 = discountFragment.binding;
                                            if (detailBinding6 != null) {
                                                // The background track takes the same theme color
                                                // through ColorTools.withAlpha with 25, rather than
                                                // the solid color used for the bar.
                                                detailBinding6.progressBar.setBackgroundProgressBarColor(ColorTools.withAlpha(discountFragment.getResources().getColor(R.color.redeem_app_theme), 25));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Reached whether or not the threshold recolored anything, so the bar is
                        // updated on every visible tick.
                        DetailBinding3 detailBinding7 = discountFragment.binding;
                        if (detailBinding7 != null) {
                            // Percent of the full length still left: 45,000 of 120,000 gives 37.5,
                            // and the rounded-up first tick gives exactly 100.
                            detailBinding7.progressBar.setProgress((((float) newTimeInMillis) * 100) / ((float) this.totalMillis));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                long newTimeInMillis2 = (long) Math.ceil(millisUntilFinished / 1000.0) * 1000L;
                RedeemFragment redeemFragment = (RedeemFragment) baseFragment;
                if (redeemFragment.isVisible()) {
                    DetailBinding3 detailBinding8 = redeemFragment.binding;
                    if (detailBinding8 != null) {
                        String formattedTime2 = RedeemFragment.formatCountdown(redeemFragment, newTimeInMillis2);
                        detailBinding8.countText.setText(formattedTime2);
                        // Same quarter rule as kind 0; this screen recolors countText, statusText
                        // and labelText instead of labelText, captionText and valueText.
                        if (((float) newTimeInMillis2) < this.totalMillis / 4) {
                            DetailBinding3 detailBinding9 = redeemFragment.binding;
                            if (detailBinding9 != null) {
                                detailBinding9.progressBar.setProgressBarColor(redeemFragment.getResources().getColor(R.color.redeem_app_theme));
                                DetailBinding3 detailBinding10 = redeemFragment.binding;
                                if (detailBinding10 != null) {
                                    detailBinding10.countText.setTextColor(redeemFragment.getResources().getColor(R.color.redeem_app_theme));
                                    DetailBinding3 detailBinding11 = redeemFragment.binding;
                                    if (detailBinding11 != null) {
                                        detailBinding11.statusText.setTextColor(redeemFragment.getResources().getColor(R.color.redeem_app_theme));
                                        DetailBinding3 detailBinding12 = redeemFragment.binding;
                                        if (detailBinding12 != null) {
                                            detailBinding12.labelText.setTextColor(redeemFragment.getResources().getColor(R.color.redeem_app_theme));
                                            DetailBinding3 detailBinding13 = redeemFragment.binding;
                                            if (detailBinding13 != null) {
                                                detailBinding13.progressBar.setBackgroundProgressBarColor(ColorTools.withAlpha(redeemFragment.getResources().getColor(R.color.redeem_app_theme), 25));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        DetailBinding3 detailBinding14 = redeemFragment.binding;
                        if (detailBinding14 != null) {
                            // Same percentage as kind 0; for example, 15,000 of 60,000 gives 25.
                            detailBinding14.progressBar.setProgress((((float) newTimeInMillis2) * 100) / ((float) this.totalMillis));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
