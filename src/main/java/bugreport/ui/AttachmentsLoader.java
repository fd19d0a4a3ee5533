/*
 * Loads the user consents for a bug report and shows them in the report's consent list. Mode 0
 * builds the list once and keeps it on the presenter, then, if it is not empty, posts a mode-1
 * copy to the activity's UI thread. Mode 1 puts a ConsentListAdapter on the fragment's recycler.
 * Each entry comes from the stored consents map through UserConsent.copy, and none load while the
 * user_consent preference is off.
 */
package bugreport.ui;

import android.content.SharedPreferences;

import com.instabug.bug.userConsent.UserConsentsManager;
import com.instabug.bug.userConsent.UserConsent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.callbacks.ClickListener;
import app.consent.ConsentsStore;
import app.ui.BaseFragment;
import instabug.prefs.PreferenceStore;

/**
 * Mode 0 loads the user consents, any other mode binds them to the consents list on the UI thread.
 */
public final class AttachmentsLoader implements Runnable {
    public final int mode;
    public final BugReportPresenter presenter;
    public final ReportMeta target;

    public AttachmentsLoader(BugReportPresenter presenter, ReportMeta reportMeta, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.target = reportMeta;
    }

    @Override
    public void run() {
        switch (mode) {
            // Does nothing without a target or when fragment.getActivity() returns null.
            case 0: {
                BugReportPresenter presenter = this.presenter;
                ReportMeta target = this.target;
                if (target != null) {
                    androidx.fragment.app.Fragment fragment = (BaseFragment) target;
                    if (fragment.getActivity() != null) {
                        // presenter.consents works as a cache: a load that finds nothing leaves it
                        // null, so the next run loads again, while an empty list found once is
                        // kept.
                        if (presenter.consents == null) {
                            UserConsentsManager consentsManager = presenter.userConsentsManager;
                            List loadedConsents;
                            synchronized (consentsManager) {
                                LinkedHashMap consentsMap = ((ConsentsStore) consentsManager.a).getConsentsMap();
                                SharedPreferences preferences = PreferenceStore.getSharedPreferences();
                                // A missing preference store counts as consent enabled, and so
                                // does a missing key, since getBoolean falls back to true.
                                boolean consentEnabled = preferences != null
                                        ? preferences.getBoolean("user_consent", true)
                                        : true;
                                loadedConsents = null;
                                if (!consentEnabled) {
                                    consentsMap = null;
                                }
                                if (consentsMap != null) {
                                    Iterable values = consentsMap.values();
                                    if (values != null) {
                                        // Sizes the list to the number of values, or 10 when the
                                        // values are not a Collection.
                                        ArrayList copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                                        for (UserConsent consent : (Iterable<UserConsent>) values) {
                                            // Each value passes through UserConsent.copy before
                                            // going into the list that is stored on the presenter.
                                            copies.add(UserConsent.copy(consent, null, null, 31));
                                        }
                                        loadedConsents = kotlin.collections.CollectionsKt.toList(copies);
                                    }
                                }
                            }
                            presenter.consents = loadedConsents;
                        }
                        List consents = presenter.consents;
                        // The UI step is posted only for a non-empty list, so mode 1 never gets an
                        // empty one from this path.
                        if (consents != null && !consents.isEmpty()) {
                            fragment.getActivity().runOnUiThread(new AttachmentsLoader(presenter, target, 1));
                        }
                    }
                }

                break;
            }
            default: {
                List consents = this.presenter.consents;
                // Mode 1 casts the target to BugReportFragment and reads the list that mode 0
                // stored.
                BugReportFragment fragment = (BugReportFragment) this.target;
                if (consents != null) {
                    if (fragment.consentsRecycler != null) {
                        // The adapter and a separate listener both wrap the fragment with code 25;
                        // onMandatoryCheckStateChanged is called once right after binding, before
                        // any box is toggled.
                        ConsentListAdapter adapter = new ConsentListAdapter(consents, new ClickListener(25, fragment));
                        fragment.consentsRecycler.setAdapter(adapter);
                        new ClickListener(25, fragment).onMandatoryCheckStateChanged();
                    }

                    // Also returns when there is no recycler; the line below runs only when
                    // consents are null.
                    return;
                }

                fragment.getClass();
            }
        }
    }
}
