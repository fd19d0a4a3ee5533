/*
 * Empty interface with no members.
 */
package com.torlarel.app.fragment;

public interface FragmentCallbacks2 {
}
