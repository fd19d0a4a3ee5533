/*
 * Concrete thank-you fragment that takes all behaviour unchanged from BaseThanksFragment.
 */
package survey.thanks;

public class ThanksFragment extends BaseThanksFragment {
}
