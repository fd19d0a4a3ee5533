/*
 * Binds an announcement's feature list into list rows, each showing a feature's title and
 * description. When the announcement's enabled flag is true, the image is hidden and the content
 * has no start padding. Otherwise the content gets 16dp of start padding. The image is then loaded
 * from the asset path stored in the local database for this feature and announcement, with a
 * placeholder drawable as fallback.
 */
package announcements;

import app.ui.BaseActivity;

import instabug.util.ImageLoader;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.survey.R;

import diagnostics3.InstabugErrorLogger;

import recycler.FeedAdapterBase;
import recycler.FeedViewHolderBase;

import app.util.DimensionUtils;

import app.survey2.Question;
import app.survey2.QuestionFeature;

import app.db.manager.DatabaseManager;

import app.db.manager.DatabaseSession;

/**
 * <p>
 * RecyclerAdapter responsible for showing new features items in the UI.
 */
public final class NewFeaturesAdapter extends FeedAdapterBase {

    public final LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    public final Question announcement;

    public NewFeaturesAdapter(BaseActivity activity, Question announcement) {
        inflater = LayoutInflater.from(activity);
        this.announcement = announcement;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final FeedViewHolderBase onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, leaving attachment to the list.
        View view = inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false);
        return new NewFeatureViewHolder(this, view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getItemCount() {
        // Zero when either the announcement or its feature list is null, so nothing is bound in
        // those cases.
        int count = 0;
        if (announcement != null && announcement.features != null) {
            count = announcement.features.size();
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final long getItemId(int position) {
        // The id is just the position: item 3 has id 3.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onBindViewHolder(
            FeedViewHolderBase holder,
            int position) {
        NewFeatureViewHolder newFeatureViewHolder = (NewFeatureViewHolder) holder;
        QuestionFeature questionNewFeature = null;
        if (announcement.features != null) {
            questionNewFeature = (QuestionFeature) announcement.features.get(position);
        }

        if (questionNewFeature != null) {

            // Start padding is 0 when enabled is true, and otherwise 16dp converted to pixels.
            int paddingEnd = 0;
            if (!newFeatureViewHolder.adapter.announcement.enabled && newFeatureViewHolder.contentContainer != null) {
                paddingEnd = DimensionUtils.dpToPx(newFeatureViewHolder.itemView.getContext(), 16.0F);
            }

            // The padding goes on the right in right-to-left layouts and on the left in
            // left-to-right ones, so it always lands on the start side.
            if (newFeatureViewHolder.itemView.getLayoutDirection() ==
                    View.LAYOUT_DIRECTION_RTL &&
                    newFeatureViewHolder.contentContainer != null) {
                newFeatureViewHolder.contentContainer.setPadding(
                        0,
                        0,
                        paddingEnd,
                        0);
            } else if (newFeatureViewHolder.itemView.getLayoutDirection() ==
                    View.LAYOUT_DIRECTION_LTR &&
                    newFeatureViewHolder.contentContainer != null) {
                newFeatureViewHolder.contentContainer.setPadding(
                        paddingEnd,
                        0,
                        0,
                        0);
            }

            // A null text becomes an empty string, so a recycled row does not keep the previous
            // feature's text.
            if (newFeatureViewHolder.titleView != null) {
                newFeatureViewHolder.titleView.setText(
                        questionNewFeature.title != null ? questionNewFeature.title : "");
            }
            if (newFeatureViewHolder.descriptionView != null) {
                newFeatureViewHolder.descriptionView.setText(
                        questionNewFeature.description != null ? questionNewFeature.description : "");
            }
            String attachmentPath = null;
            if (announcement != null) {
                // Enabled announcements hide the image and zero its horizontal padding while
                // keeping its top and bottom padding.
                if (newFeatureViewHolder.adapter.announcement != null &&
                        newFeatureViewHolder.adapter.announcement.enabled) {
                    if (newFeatureViewHolder.imageView != null) {
                        newFeatureViewHolder.imageView.setPadding(
                                0,
                                newFeatureViewHolder.imageView.getPaddingTop(),
                                0,
                                newFeatureViewHolder.imageView.getPaddingBottom()
                        );
                        newFeatureViewHolder.imageView.setVisibility(View.GONE);
                    }
                } else if (newFeatureViewHolder.adapter.announcement != null &&
                        !newFeatureViewHolder.adapter.announcement.enabled) {

                    // Both ids are turned into strings for the query's selection arguments.
                    long featureId = questionNewFeature.id;
                    long announcementId = newFeatureViewHolder.adapter.announcement.id;

                    if (newFeatureViewHolder.imageView != null) {
                        newFeatureViewHolder.imageView.setVisibility(View.VISIBLE);

                        // Looks up asset rows whose asset_id matches the feature id and whose
                        // announcement_item_id matches the announcement id; only the first match's
                        // asset_path is used.
                        DatabaseSession db = DatabaseManager.getInstance().openDatabase();
                        Cursor cursor = null;
                        try {
                            String selection = "asset_id=?  AND announcement_item_id=? ";
                            String[] selectionArgs = {
                                    String.valueOf(featureId),
                                    String.valueOf(announcementId)
                            };
                            cursor = db.query(
                                    "announcement_assets_table",
                                    null,
                                    selection,
                                    selectionArgs,
                                    null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    attachmentPath = cursor.getString(cursor.getColumnIndex("asset_path"));
                                }
                            }
                        } catch (Exception e) {
                            InstabugErrorLogger.logError(
                                    "Retrieving assets path for announcement failed due to: "
                                            + e.getMessage(),
                                    "IBG-Surveys",
                                    e);
                        } finally {
                            // Runs on success and failure alike: closes the cursor if one was
                            // returned, and always closes the database session.
                            if (cursor != null) {
                                cursor.close();
                            }
                            db.close();
                        }
                        // With a path, an ImageLoader is built with the image view and the
                        // placeholder drawable and run on the path; without one, the placeholder
                        // is set directly.
                        if (attachmentPath != null) {
                            new ImageLoader(
                                    newFeatureViewHolder.imageView,
                                    R.drawable.ibg_survey_ic_star_icon_placholder)
                                    .execute(attachmentPath);
                        } else {
                            newFeatureViewHolder.imageView.setImageResource(
                                    R.drawable.ibg_survey_ic_star_icon_placholder);
                        }
                    }
                }
            }
        }
    }
}
