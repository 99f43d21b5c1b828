package com.business.postermaker.activity.mainactivity;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailKey;
import com.business.postermaker.activity.model.ThumbnailWithList;

import api.ThumbSource;

/**
 * Fetches thumbnail lists, keys and co data from ThumbSource. Each result, and each failure as
 * text, is exposed through its own LiveData.
 */
public class ThumbnailViewModel extends ViewModel {

    private MutableLiveData<ThumbnailKey> keyData = new MutableLiveData<>();
    private MutableLiveData<ThumbnailWithList> listData = new MutableLiveData<>();
    private MutableLiveData<String> listError = new MutableLiveData<>();
    private MutableLiveData<String> keyError = new MutableLiveData<>();
    private MutableLiveData<ThumbnailCo> coData = new MutableLiveData<>();
    private MutableLiveData<String> coError = new MutableLiveData<>();
    private Activity activity;
    private ed.a_2 disposables;
    private ThumbSource service;

    public ThumbnailViewModel(Activity act, ed.a_2 disposables, ThumbSource service) {
        activity = act;
        this.disposables = disposables;
        this.service = service;
    }

    /**
     * Result and throwable are checked separately. A non-null result is posted, and a non-null
     * throwable is posted as its toString() (class name plus message). If both are null, nothing
     * is posted.
     */
    private void postListResult(ThumbnailWithList result, Throwable throwable) {
        if (result != null) {
            listData.i(result);
        }

        if (throwable != null) {
            listError.i(throwable.toString());
        }

    }

    private void postKeyResult(ThumbnailKey result, Throwable throwable) {
        if (result != null) {
            keyData.i(result);
        }

        if (throwable != null) {

            keyError.i(throwable.toString());
        }

    }


    private void postCoResult(ThumbnailCo result, Throwable throwable) {
        if (result != null) {
            coData.i(result);
        }

        if (throwable != null) {
            coError.i(throwable.toString());
        }

    }


    @Override
    protected void onCleared() {
        // The null check covers a ViewModel built with a null disposables argument. It runs before
        // super.onCleared().
        if (disposables != null) {
            disposables.d();
        }

        super.onCleared();
    }

    public void searchThumbnails(String key, String co) {
        // The second argument is always 1 here, whatever the caller passes.
        disposables.b(service.getThumbnails(key, 1, co).e(sd.a_2.a()).c((result, throwable) -> {
            postListResult(result, throwable);
        }));
    }

    public void loadKeys() {
        disposables.b(service.getThumbnailKey(1).e(sd.a_2.a()).c((result, throwable) -> {
            postKeyResult(result, throwable);
        }));
    }

    public LiveData<ThumbnailKey> getKeyData() {
        return keyData;
    }

    public LiveData<String> getListError() {
        return listError;
    }

    public LiveData<ThumbnailWithList> getListData() {
        return listData;
    }

    public LiveData<ThumbnailCo> getCoData() {
        return coData;
    }

    public void loadCoData(String key, int page_id, int count) {
        // key, page_id and count pass through unchanged, while the second argument is fixed at 1.
        disposables.b(service.getThumbnailCo(key, 1, page_id, count).e(sd.a_2.a()).c((result, throwable) -> {
            postCoResult(result, throwable);
        }));

    }




}
