/*
 * Binds a list of Feature entries into menu rows with a title, an optional subtitle and an icon
 * loaded through Glide. Row 0 is the login/register row and shows either the signed-in user name
 * or a login prompt. A row whose route maps to Screen.SUPPORT shows a version line, and all other
 * rows hide the subtitle. Each row's view carries its Feature as a tag, and the adapter itself is
 * the click listener that hands the tagged Feature to bugListener.
 */
package app.list2;

import app.core.AppRoutes;
import app.core.Screen;
import app.core.SessionStore;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.instabug.bug.h_2;
import com.torlarel.app.model.Feature;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;


public final class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final ArrayList features;

    public final int layoutRes;


    public final String userName;

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    public h_2 bugListener;

    public FeatureAdapter(String userName, ArrayList features) {
        this.userName = userName;
        this.features = features;
        this.layoutRes = 2131558840;
    }

    @Override
    public final int getItemCount() {
        return features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int position) {
        FeatureViewHolder holder = (FeatureViewHolder) viewHolderBase;
        Feature feature = (Feature) features.get(position);
        View view = holder.itemView;
        // The tag is refreshed on every bind, so a recycled view reports the Feature of its
        // current position when clicked.
        view.setTag(feature);
        holder.titleView.setText(feature.getTitle());

        TextView subtitleView = holder.subtitleView;
        // Row 0 takes its icon from a non-empty settingsIcon URL in the app config, or else from a
        // bundled drawable resource.
        if (position == 0) {
            // login/register row
            if (SessionStore.getAppConfig().settingsIcon != null && !SessionStore.getAppConfig().settingsIcon.isEmpty()) {
                RequestBuilder request = Glide.with(view).load(SessionStore.getAppConfig().settingsIcon);
                ((RequestBuilder) request.fitCenter()).into(holder.iconView);
            } else {
                RequestManager requestManager = Glide.with(view);
                Integer iconRes = 2131231270;
                RequestBuilder builder = requestManager.as(Drawable.class);
                RequestBuilder request = builder.load(iconRes);
                ((RequestBuilder) request.fitCenter()).into(holder.iconView);
            }
            String name = this.userName;
            // A non-null userName puts AppRoutes.errorMessage in the title and the name in the
            // subtitle. A null userName shows the fixed Login/Register title and hides the
            // subtitle.
            if (name != null) {
                holder.titleView.setText(AppRoutes.errorMessage);
                subtitleView.setText(name);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
                holder.titleView.setText("Login/Register");
            }
        } else if (AppRoutes.screenForRoute(feature.getRoute().toLowerCase()) == Screen.SUPPORT) {
            // Routes are lowercased before lookup. A SUPPORT row gets a subtitle built from a
            // string resource filled with a fixed version name and number.
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(view.getResources().getString(2132017232, "42.00.05", String.valueOf(2023072003)));
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // A non-empty feature icon replaces any icon set above, row 0 included. With no icon,
        // other rows clear the ImageView so a recycled row keeps no earlier image, while row 0
        // keeps its settings icon.
        if (!feature.getIcon().isEmpty()){
            RequestBuilder request = Glide.with(view).load(feature.getIcon());
            ((RequestBuilder) request.fitCenter()).into(holder.iconView);
        } else if (position != 0) {
            Glide.with(view).clear(holder.iconView);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        // The same listener, this adapter, serves every row.
        view.setOnClickListener(this);
        return new FeatureViewHolder(view);
    }

    @Override
    public final void onClick(View view) {
        h_2 listener = this.bugListener;
        if (listener != null) {
            Feature feature = (Feature) view.getTag();
            // The Feature comes from the view tag set in onBindViewHolder and is passed to
            // bugListener's d method.
            listener.d(feature);
        }
    }

}
