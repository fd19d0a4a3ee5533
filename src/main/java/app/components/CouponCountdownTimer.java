package app.components;

import java.util.Map;

/**
 * Declares the components it provides, by type.
 */
public interface CouponCountdownTimer {
    Map getComponents();
}
