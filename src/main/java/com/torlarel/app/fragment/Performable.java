package com.torlarel.app.fragment;

/**
 * An action a confirmation dialog runs when it is accepted.
 */
public interface Performable {
    void perform();
}
