package app.backgrounds;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

import com.business.postermaker.activity.model.ThumbBG;

import source.ThumbSource;

public class ThumbViewModel extends ViewModel {

    private ed.a_2 disposables;
    private ThumbSource thumbSource;
    private Activity activity;
    private s_2<ThumbBG> thumb;
    private s_2<String> errorMessage;


    public ThumbViewModel(Activity activity, ed.a_2 disposables, ThumbSource thumbSource) {
        super();
        this.thumb = new s_2<ThumbBG>();
        this.errorMessage = new s_2<String>();
        this.activity = activity;
        this.disposables = disposables;
        this.thumbSource = thumbSource;
    }

    /**
     * Either argument may be null. Each non-null one is published on its own stream, and an error
     * is sent as its toString text.
     */
    private void publishResult(ThumbBG thumb1, Throwable error) {
        if (thumb1 != null) {
            this.thumb.i(thumb1);
        }
        if (error != null) {
            errorMessage.i(error.toString());
        }

    }

    /**
     * Disposes the held subscriptions when this model is cleared, before the superclass cleanup.
     */
    @Override
    protected void onCleared() {
        if (disposables != null) {
            disposables.d();
        }
        super.onCleared();
    }

    public void loadThumbs() {
        // The subscription is added to disposables so that onCleared can release it.
        disposables.b(thumbSource.fetchThumbs(1).e(sd.a_2.a()).c(this::publishResult));

    }

    public LiveData<ThumbBG> getThumb() {
        return this.thumb;
    }


    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

}
