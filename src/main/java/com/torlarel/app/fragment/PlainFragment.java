package com.torlarel.app.fragment;

/**
 * Fragment with no behaviour beyond the base class.
 */
public class PlainFragment extends z2.A_2 {

}
