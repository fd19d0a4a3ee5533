package com.torlarel.app.fragment;

import android.os.Bundle;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.LoginSignUpActivity;

import i.i_2;

/**
 * Keeps a callback to the host activity when it is one of the two known activity types; otherwise
 * it stays null.
 */
public class NavigationHostFragment extends androidx.fragment.app.Fragment {
   public i_2 hostCallback;

   @Override
   public void K0(Bundle savedInstanceState) {
      super.K0(savedInstanceState);
      if (this.r0() instanceof NavigationBaseActivity) {
         this.hostCallback = (NavigationBaseActivity) this.r0();
      }

      // If the host were both types, this second check would win.
      if (this.r0() instanceof LoginSignUpActivity) {
         this.hostCallback = (LoginSignUpActivity) this.r0();
      }
   }
}
