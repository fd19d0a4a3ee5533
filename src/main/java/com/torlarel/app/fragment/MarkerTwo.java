/*
 * Empty interface whose implementers need no methods at all.
 */
package com.torlarel.app.fragment;

public interface MarkerTwo {
}
