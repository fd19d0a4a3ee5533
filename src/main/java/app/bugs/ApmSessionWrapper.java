/*
 * Retrofit callback that copies a fetched loyalty profile into the form views of the
 * RegistrationFragment it holds. onResponse reads the data of a successful body and writes each
 * value into its view, while onFailure does nothing.
 */
package app.bugs;

import com.torlarel.app.fragment.RegistrationFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.LoyaltyProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback chosen by kind. Kind 10: getLoyaltyProfile's answer fills the profile form of
 * RegistrationFragment, each value into the field that updateLoyaltyProfile sends it from; promo
 * "1" ticks the promotions box. A failed answer leaves the form empty.
 */
public final class ApmSessionWrapper implements Callback<BaseResponse2<LoyaltyProfile>> {
    public final int kind;
    public final RegistrationFragment fragment;

    public ApmSessionWrapper(int kind, RegistrationFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BaseResponse2<LoyaltyProfile>> call, Response<BaseResponse2<LoyaltyProfile>> response) {
        // An HTTP error status, an empty body or a body without data all yield null here, and a
        // null profile leaves the form unchanged.
        LoyaltyProfile profile = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
        // A null view means the fragment's views are not there, either not yet created or already
        // destroyed, so writing into them is skipped.
        if (profile == null || fragment.getView() == null) {
            return;
        }
        // Passing false sets the dropdown's text without filtering its suggestions.
        fragment.primaryDropdown.setText(profile.getTitle(), false);
        fragment.secondField.setText(profile.getFirst());
        fragment.thirdField.setText(profile.getLast());
        fragment.fourthField.setText(profile.getAddress());
        fragment.fifthField.setText(profile.getCity());
        fragment.secondaryDropdown.setText(profile.getState(), false);
        fragment.sixthField.setText(profile.getZip());
        fragment.seventhField.setText(profile.getContactPhone());
        fragment.eighthField.setText(profile.getContactEmail());
        fragment.dateField.setText(profile.getBirthday());
        fragment.checkBox.setChecked("1".equals(profile.getPromo()));
    }

    @Override
    public void onFailure(Call<BaseResponse2<LoyaltyProfile>> call, Throwable t) {
    }
}
