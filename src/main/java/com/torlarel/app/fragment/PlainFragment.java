/*
 * Fragment subclass with no members of its own beyond Fragment.
 */
package com.torlarel.app.fragment;

public class PlainFragment extends androidx.fragment.app.Fragment {

}
