/*
 * Supplies ThumbnailViewModel with constructor arguments, which the default no-argument creation
 * path of ViewModelProvider cannot provide. Every create call builds a new model that shares the
 * same activity, disposables and thumbSource.
 */
package app.poster.gallery;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.business.postermaker.activity.mainactivity.ThumbnailViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/**
 * Builds only ThumbnailViewModel, passing along the activity, CompositeDisposable and ThumbSource
 * given to the constructor.
 */
public class MainViewModelFactory implements ViewModelProvider.Factory {

    private Activity activity;
    private CompositeDisposable disposables;
    private ThumbSource thumbSource;

    public MainViewModelFactory(Activity activity, CompositeDisposable disposables, ThumbSource thumbSource) {
        this.activity = activity;
        this.disposables = disposables;
        this.thumbSource = thumbSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ThumbnailViewModel or any supertype of it, such as ViewModel itself. Requesting
        // any other class, including a subclass, throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ThumbnailViewModel.class)){
            // The unchecked cast holds because T is ThumbnailViewModel or one of its supertypes.
            return (T) new ThumbnailViewModel(activity,disposables, thumbSource);
        }
        throw new IllegalArgumentException("Unknown View Model class");
    }
}
