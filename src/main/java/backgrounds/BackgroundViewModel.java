/*
 * Runs one background-category request and exposes its outcome. fetchBackgrounds subscribes
 * through the given ThumbSource and delivers on the main thread. The result and the error text go
 * to separate LiveData that the screen observes. Clearing the model disposes the container it was
 * given.
 */
package backgrounds;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.business.postermaker.activity.model.ThumbBG;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import network.ThumbSource;

/**
 * Loads the background categories for BackgrounImageActivity: the same shape as
 * app.backgrounds.ThumbViewModel (which loads the sticker categories), fed by
 * ThumbSource.fetchBackgrounds. The answer, or the failure as text, goes to its LiveData.
 */
public class BackgroundViewModel extends ViewModel {
    private final MutableLiveData<ThumbBG> thumbnailData = new MutableLiveData<>();
    private final MutableLiveData<String> errorData = new MutableLiveData<>();
    private final CompositeDisposable disposables;
    private final ThumbSource thumbSource;

    public BackgroundViewModel(CompositeDisposable disposables, ThumbSource thumbSource) {
        this.disposables = disposables;
        this.thumbSource = thumbSource;
    }

    public void fetchBackgrounds() {
        // observeOn the main thread is needed because setValue throws off the main thread. In each
        // callback only one of result and error is non-null.
        disposables.add(thumbSource.fetchBackgrounds(1).observeOn(AndroidSchedulers.mainThread()).subscribe((result, error) -> {
            if (result != null) {
                thumbnailData.setValue(result);
            }
            if (error != null) {
                errorData.setValue(error.toString());
            }
        }));
    }

    public LiveData<ThumbBG> getThumbnailData() {
        return thumbnailData;
    }

    public LiveData<String> getErrorData() {
        return errorData;
    }

    @Override
    protected void onCleared() {
        // This disposes the container passed in, so anything added to it afterwards is disposed at
        // once.
        disposables.dispose();
        super.onCleared();
    }
}
