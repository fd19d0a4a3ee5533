/*
 * Shows one loyalty level: an image loaded by Picasso from a URL, a title, a subject, an optional
 * check mark and a list of description rows. onFinishInflate finds the views. setUpView fills them
 * from a LevelData, and when the data is null it only shows a toast and changes nothing.
 */
package com.torlarel.app.listItem;

import app.core.AppRoutes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarel.app.R;
import com.torlarel.app.model.LevelData;
import com.squareup.picasso.Picasso;

public class LevelItem extends RelativeLayout{
    public TextView titleText;
    public TextView subjectText;
    public ImageView checkIcon;
    public ImageView levelImage;
    public LinearLayout descriptionContainer;

    public LevelItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(R.id.level_title_text);
        subjectText = (TextView) findViewById(R.id.subject);
        checkIcon = (ImageView) findViewById(R.id.level_check_icon);
        levelImage = (ImageView) findViewById(R.id.level_image);
        descriptionContainer = (LinearLayout) findViewById(R.id.description_container);
    }

    public void setUpView(LevelData levelData) {
        if(levelData == null) {
            Toast.makeText(getContext(), "Loyalty Point data not valid, try again later",Toast.LENGTH_SHORT).show();
        }else {
            // Picasso loads asynchronously, so the image can appear after setUpView has returned.
            Picasso.get()
                    .load(levelData.getImageUrl())
                    .into(levelImage);

            titleText.setText(levelData.getTitle());
            subjectText.setText(levelData.getSubject());

            // Only an explicit true shows the check; null and false both hide it.
            if (levelData.getSet() == null) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                checkIcon.setVisibility(View.INVISIBLE);
            } else if (levelData.getSet() != null && levelData.getSet()) {
                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setImageResource(R.drawable.ic_check_black_24dp);
                // SRC_IN paints only the icon's opaque pixels, and paints them in the primary
                // color.
                checkIcon.setColorFilter(Color.parseColor(AppRoutes.primaryColor), PorterDuff.Mode.SRC_IN);
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }

            // Clearing first keeps a rebind of the same view from piling up rows. When the list is
            // null or empty, the container is left empty and its visibility is not changed here.
            descriptionContainer.removeAllViews();
            if (levelData.getDescription() != null && levelData.getDescription().size() > 0) {
                descriptionContainer.setVisibility(View.VISIBLE);

                // Description rows are appended to the container after it has been cleared.
                for (int i = 0; i < levelData.getDescription().size(); i++) {

                    // Inflated with attachToRoot false so the row gets the container's layout
                    // parameters but is added only by the addView below.
                    LinearLayout descriptionLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_level_description, descriptionContainer, false);
                    ((TextView) descriptionLayout.findViewById(R.id.description_text)).setText(levelData.getDescription().get(i).getField());
                    descriptionContainer.addView(descriptionLayout);
                }
            }
        }
    }

}
