package viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/**
 * Builds the saved-posters ThumbnailViewModel for the activity; the posters are local files, so
 * the disposables and the API client its callers hand in are not needed.
 */
public class ThumbnailViewModelFactory implements ViewModelProvider.Factory {
    private final Activity activity;

    public ThumbnailViewModelFactory(Activity activity, CompositeDisposable disposables, ThumbSource thumbSource) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ThumbnailViewModel.class)) {
            return (T) new ThumbnailViewModel(activity.getApplicationContext());
        }
        throw new IllegalArgumentException("Unknown View Model class");
    }
}
