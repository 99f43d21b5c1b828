package viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import model.Design;

/**
 * The saved designs, oldest first, kept as one JSON list in the app's files (designs.json):
 * MyDesignActivity lists them, the editor adds one on each save and reopens one by its position.
 * A new design goes at the end, so a position that a list already shown holds names the same design.
 */
public class DesignViewModel extends ViewModel {
    private final MutableLiveData<List<Design>> designs = new MutableLiveData<>();
    private final File store;

    public DesignViewModel(Context context) {
        this.store = new File(context.getFilesDir(), "designs.json");
    }

    /** Reads the stored designs into getDesigns(); none stored reads as an empty list. */
    public void refreshDesigns() {
        designs.setValue(read());
    }

    public LiveData<List<Design>> getDesigns() {
        return designs;
    }

    /** Stores the design as the last one and refreshes the list. */
    public void addDesign(Design design) throws IOException {
        List<Design> list = read();
        list.add(design);
        Files.write(store.toPath(), new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
        designs.setValue(list);
    }

    private List<Design> read() {
        try {
            List<Design> list = new Gson().fromJson(new String(Files.readAllBytes(store.toPath()),
                    StandardCharsets.UTF_8), new TypeToken<ArrayList<Design>>() { }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
