package viewmodel;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.Arrays;

/**
 * The saved posters: the images in the saved-posters folder (the app's external Pictures
 * folder, where the editor saves them), newest first.
 */
public class ThumbnailViewModel extends ViewModel {
    private final MutableLiveData<File[]> images = new MutableLiveData<>();
    private final File folder;

    public ThumbnailViewModel(Context context) {
        this.folder = getPostersFolder(context);
    }

    /** The saved-posters folder, made when missing. */
    public static File getPostersFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** Lists the folder's images into getImages(); the editor names them by the time of saving. */
    public void loadImages() {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
        images.setValue(files);
    }

    public LiveData<File[]> getImages() {
        return images;
    }
}
