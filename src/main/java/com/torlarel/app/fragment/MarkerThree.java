/*
 * Empty interface; it declares no methods for implementers.
 */
package com.torlarel.app.fragment;

public interface MarkerThree {
}
