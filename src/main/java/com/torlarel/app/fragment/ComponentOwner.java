/*
 * Declares an empty interface; implementers gain no methods or behavior from it.
 */
package com.torlarel.app.fragment;

public interface ComponentOwner {
}
