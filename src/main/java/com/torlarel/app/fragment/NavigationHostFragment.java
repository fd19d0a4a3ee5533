/*
 * During onCreate, stores the host activity in hostCallback when it is a NavigationBaseActivity or
 * a LoginSignUpActivity.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.login.LoginSignUpActivity;


public class NavigationHostFragment extends androidx.fragment.app.Fragment {
   public FragmentActivity hostCallback;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // For any other activity type the field keeps its previous value, which is null on a fresh
      // instance.
      if (this.getActivity() instanceof NavigationBaseActivity) {
         this.hostCallback = (NavigationBaseActivity) this.getActivity();
      }

      if (this.getActivity() instanceof LoginSignUpActivity) {
         this.hostCallback = (LoginSignUpActivity) this.getActivity();
      }
   }
}
