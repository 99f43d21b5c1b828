/*
 * Lets ViewModelProvider build a ThumbViewModel that needs an activity, a CompositeDisposable and
 * a ThumbSource, handing the same three objects to each instance it creates.
 */
package app.backgrounds;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

public class ThumbViewModelFactory implements ViewModelProvider.Factory {

    private CompositeDisposable disposables;
    private ThumbSource thumbSource;
    private Activity activity;

    public ThumbViewModelFactory(Activity activity, CompositeDisposable disposables, ThumbSource thumbSource) {
        this.activity = activity;
        this.disposables = disposables;
        this.thumbSource = thumbSource;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes when the requested class is ThumbViewModel or one of its supertypes;
        // any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ThumbViewModel.class)) {
            // An unchecked cast, which holds because the check above accepts only classes that a
            // ThumbViewModel can be assigned to.
            return (T) new ThumbViewModel(activity, disposables, thumbSource);
        } else {
            throw new IllegalArgumentException("Unknown View Model class");
        }
    }


}
