/*
 * Exposes the result of one thumbnail fetch from ThumbSource as LiveData, with a separate LiveData
 * for the error text. loadThumbs subscribes to fetchStickers(1), observes on the Android main
 * thread and adds the subscription to the CompositeDisposable passed to the constructor, which
 * onCleared disposes.
 */
package app.backgrounds;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.business.postermaker.activity.model.ThumbBG;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

public class ThumbViewModel extends ViewModel {

    private CompositeDisposable disposables;
    private ThumbSource thumbSource;
    private Activity activity;
    private MutableLiveData<ThumbBG> thumb;
    private MutableLiveData<String> errorMessage;


    public ThumbViewModel(Activity activity, CompositeDisposable disposables, ThumbSource thumbSource) {
        super();
        this.thumb = new MutableLiveData<ThumbBG>();
        this.errorMessage = new MutableLiveData<String>();
        this.activity = activity;
        this.disposables = disposables;
        this.thumbSource = thumbSource;
    }

    /**
     * Used as the two-argument subscribe callback, so each call carries either a result or an
     * error; postValue lets the update come from any thread.
     */
    private void publishResult(ThumbBG result, Throwable error) {
        if (result != null) {
            this.thumb.postValue(result);
        }
        if (error != null) {
            errorMessage.postValue(error.toString());
        }

    }

    @Override
    protected void onCleared() {
        if (disposables != null) {
            // Disposing the composite cancels every subscription it holds, and anything added to
            // it afterwards is disposed immediately.
            disposables.dispose();
        }
        super.onCleared();
    }

    public void loadThumbs() {
        disposables.add(thumbSource.fetchStickers(1).observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishResult));

    }

    public LiveData<ThumbBG> getThumb() {
        return this.thumb;
    }


    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

}
