/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.torlarel.app.fragment;

public interface MarkerFour {
}
