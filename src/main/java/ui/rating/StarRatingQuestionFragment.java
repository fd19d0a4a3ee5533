/*
 * Concrete star-rating question that uses its base's behaviour without changes.
 */
package ui.rating;

public class StarRatingQuestionFragment extends BaseRatingQuestionFragment {
}
