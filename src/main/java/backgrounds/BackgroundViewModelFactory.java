/*
 * Supplies BackgroundViewModel to ViewModelProvider with constructor arguments the provider can't
 * pass by itself; any other requested class is rejected.
 */
package backgrounds;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/**
 * Builds BackgroundViewModel around the disposables and API client it is given (the activity is
 * not needed).
 */
public class BackgroundViewModelFactory implements ViewModelProvider.Factory {
    private final CompositeDisposable disposables;
    private final ThumbSource thumbSource;

    public BackgroundViewModelFactory(Activity activity, CompositeDisposable disposables, ThumbSource thumbSource) {
        this.disposables = disposables;
        this.thumbSource = thumbSource;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel as the requested class. The
        // cast is unchecked, hence the suppression.
        if (modelClass.isAssignableFrom(BackgroundViewModel.class)) {
            return (T) new BackgroundViewModel(disposables, thumbSource);
        }
        throw new IllegalArgumentException("Unknown View Model class");
    }
}
