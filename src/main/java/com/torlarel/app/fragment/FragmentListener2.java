/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.torlarel.app.fragment;

public interface FragmentListener2
{
}
