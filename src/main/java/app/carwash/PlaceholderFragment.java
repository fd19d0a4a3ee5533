/*
 * Shows a fixed layout with no bindings or logic; SubscriptionClickListener opens it under the
 * PointCardHelpFragment tag.
 */
package app.carwash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558524, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
