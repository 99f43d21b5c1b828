/*
 * Loads three kinds of thumbnail data from a ThumbSource and exposes each outcome to observers as
 * a pair of LiveData channels, one for the result and one for the error text. Each load method
 * starts a reactive call and switches delivery to the main thread. It adds the subscription to the
 * shared CompositeDisposable and sends the callback's result or throwable through a post helper.
 * Because results arrive only through these channels, callers must observe the getters rather than
 * expect a return value. onCleared disposes the container, which cancels all outstanding calls at
 * once.
 */
package com.business.postermaker.activity.mainactivity;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailKey;
import com.business.postermaker.activity.model.ThumbnailWithList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

public class ThumbnailViewModel extends ViewModel {

    /**
     * Each request kind has a data channel and a matching error channel; a failure fills only the
     * error channel, so the last successful value stays visible.
     */
    private MutableLiveData<ThumbnailKey> keyData = new MutableLiveData<>();
    private MutableLiveData<ThumbnailWithList> listData = new MutableLiveData<>();
    private MutableLiveData<String> listError = new MutableLiveData<>();
    private MutableLiveData<String> keyError = new MutableLiveData<>();
    private MutableLiveData<ThumbnailCo> coData = new MutableLiveData<>();
    private MutableLiveData<String> coError = new MutableLiveData<>();
    private Activity activity;
    /**
     * Supplied by the caller; every subscription made here is added to it so that onCleared can
     * dispose them together.
     */
    private CompositeDisposable disposables;
    private ThumbSource service;

    public ThumbnailViewModel(Activity activity, CompositeDisposable disposables, ThumbSource service) {
        this.activity = activity;
        this.disposables = disposables;
        this.service = service;
    }

    /**
     * Receives the subscribe callback's pair; in the usual case exactly one argument is non-null,
     * so only one channel is posted. The error channel gets the throwable's toString text rather
     * than the exception itself.
     */
    private void postListResult(ThumbnailWithList result, Throwable throwable) {
        if (result != null) {
            listData.postValue(result);
        }

        if (throwable != null) {
            listError.postValue(throwable.toString());
        }

    }

    /**
     * Same split as the list helper, but for the key request.
     */
    private void postKeyResult(ThumbnailKey result, Throwable throwable) {
        if (result != null) {
            keyData.postValue(result);
        }

        if (throwable != null) {

            keyError.postValue(throwable.toString());
        }

    }


    /**
     * Same split again, for the request made by loadCoData.
     */
    private void postCoResult(ThumbnailCo result, Throwable throwable) {
        if (result != null) {
            coData.postValue(result);
        }

        if (throwable != null) {
            coError.postValue(throwable.toString());
        }

    }


    @Override
    protected void onCleared() {
        // The null check tolerates a view model built with a null container; disposing stops
        // pending callbacks from posting after the owner is gone.
        if (disposables != null) {
            disposables.dispose();
        }

        super.onCleared();
    }

    /**
     * Results arrive later through getListData or getListError; repeated calls run in parallel and
     * each posts independently, so the last call to finish wins.
     */
    public void searchThumbnails(String key, String ratio) {
        // The device argument is always 1.
        disposables.add(service.getThumbnails(key, 1, ratio).observeOn(AndroidSchedulers.mainThread()).subscribe((result, throwable) -> {
            postListResult(result, throwable);
        }));
    }

    public void loadKeys() {
        // Passes 1 as the only argument; the outcome arrives through getKeyData or getKeyError.
        disposables.add(service.getThumbnailKey(1).observeOn(AndroidSchedulers.mainThread()).subscribe((result, throwable) -> {
            postKeyResult(result, throwable);
        }));
    }

    /**
     * Returning the LiveData type hides postValue, so only this class can publish values.
     */
    public LiveData<ThumbnailKey> getKeyData() {
        return keyData;
    }

    public LiveData<String> getListError() {
        return listError;
    }

    public LiveData<String> getKeyError() {
        return keyError;
    }

    public LiveData<ThumbnailWithList> getListData() {
        return listData;
    }

    public LiveData<ThumbnailCo> getCoData() {
        return coData;
    }

    public LiveData<String> getCoError() {
        return coError;
    }

    /**
     * catId and postId are passed through unchanged; the outcome arrives through getCoData or
     * getCoError.
     */
    public void loadCoData(String key, int catId, int postId) {
        // The device argument is always 1.
        disposables.add(service.getThumbnailCo(key, 1, catId, postId).observeOn(AndroidSchedulers.mainThread()).subscribe((result, throwable) -> {
            postCoResult(result, throwable);
        }));

    }




}
