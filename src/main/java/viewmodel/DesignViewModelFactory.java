package viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/**
 * Builds DesignViewModel for the activity; the designs are the app's own files, so the
 * disposables and the API client its callers hand in are not needed.
 */
public class DesignViewModelFactory implements ViewModelProvider.Factory {
    private final Activity activity;

    public DesignViewModelFactory(Activity activity, CompositeDisposable disposables, ThumbSource thumbSource) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(DesignViewModel.class)) {
            return (T) new DesignViewModel(activity.getApplicationContext());
        }
        throw new IllegalArgumentException("Unknown View Model class");
    }
}
