/*
 * Declares an empty interface that carries no methods or constants.
 */
package com.torlarel.app.fragment;

public interface InjectionEntryPoint {}
