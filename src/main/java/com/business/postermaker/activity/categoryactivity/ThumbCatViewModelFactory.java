/*
 * Lets ViewModelProvider build ThumbCatViewModel with the screen's activity, disposables and
 * source, which it couldn't supply to the constructor by itself; any other class is refused.
 */
package com.business.postermaker.activity.categoryactivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/** Makes the templates-by-category screen's view model around its activity and API client. */
public class ThumbCatViewModelFactory implements ViewModelProvider.Factory {
    private final ThumbCatActivity activity;
    private final CompositeDisposable disposables;
    private final ThumbSource source;

    public ThumbCatViewModelFactory(ThumbCatActivity activity, CompositeDisposable disposables, ThumbSource source) {
        this.activity = activity;
        this.disposables = disposables;
        this.source = source;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts ThumbCatViewModel or any supertype, such as ViewModel, as the
        // request; the cast to T is unchecked.
        if (modelClass.isAssignableFrom(ThumbCatViewModel.class)) {
            return (T) new ThumbCatViewModel(activity, disposables, source);
        }
        throw new IllegalArgumentException("Unknown View Model class");
    }
}
