package surveyviews;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The rating page of a paged survey (from com.torlarel.app.fragment.SliderChangeListener,
 * which fills its title and subtitle with the thank-you texts when the page is selected):
 * customTexts the survey's own thank-you texts (null when it has none), survey its description.
 */
public class RatingSurveyFragment extends Fragment {
    public CustomTexts customTexts;
    public TextView titleView;
    public TextView subtitleView;
    /** The page's footer (survey.thanks.ThanksAnimationStarter animates it after the subtitle). */
    public android.view.View footerView;
    public SurveyInfo survey;

    /** A survey's custom thank-you texts; a null text means the default is shown. */
    public static class CustomTexts {
        public final String thanksTitle;
        public final String thanksMessage;

        public CustomTexts(String thanksTitle, String thanksMessage) {
            this.thanksTitle = thanksTitle;
            this.thanksMessage = thanksMessage;
        }

        public String getThanksTitle() {
            return thanksTitle;
        }

        public String getThanksMessage() {
            return thanksMessage;
        }
    }

    /** What the page shows of its survey. */
    public static class SurveyInfo {
        public final String description;

        public SurveyInfo(String description) {
            this.description = description;
        }
    }
}
