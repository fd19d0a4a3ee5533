package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component Hilt's HiltViewModelFactory builds per view model (through
 * ViewModelComponentBuilderImpl): its HiltViewModelMap gives, by class name, the providers of the
 * app's seven @HiltViewModel classes, which ServiceFactory's view-model group (kind 1, index 0..6)
 * builds from the singleton component.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The class names in ServiceFactory's view-model index order. */
    public static final String[] VIEW_MODELS = {
            "com.torlarel.app.clips.viewmodel.ClipsViewModel",
            "com.torlarel.app.contacts.ContactsViewModel",
            "com.torlarel.app.feed.DiscountFeedViewModel",
            "com.torlarel.app.game.GameViewModel",
            "com.torlarel.app.inbox.InboxViewModel",
            "com.torlarel.app.ordering.OrderingViewModel",
            "com.torlarel.app.store.StoreDataViewModel"
    };

    public final SingletonComponent singleton;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(SingletonComponent singleton, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singleton = singleton;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        HashMap<String, Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < VIEW_MODELS.length; i++) {
            final ServiceFactory factory = new ServiceFactory(singleton, i, 1);
            map.put(VIEW_MODELS[i], () -> (ViewModel) factory.get());
        }
        return map;
    }

    /** None of the app's view models is assisted-injected. */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
