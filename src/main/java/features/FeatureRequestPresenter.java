package features;

import sheet.SheetHolder;

/** The add-feature screen's presenter; keeps the e-mail the user entered. */
public class FeatureRequestPresenter extends SheetHolder {
    public String enteredEmail;

    public FeatureRequestPresenter() {
    }
}
