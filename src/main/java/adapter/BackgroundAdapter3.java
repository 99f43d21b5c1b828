package adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.activity.model.BackgroundImage;

import java.io.File;
import java.util.ArrayList;

import app.sizepicker.QuadConsumer;
import download.DownloadRequest;
import error.DownloadException;
import listener.DownloadListener;
import network.NetworkUtil;

/**
 * A whole sticker category in a paged grid: the paging background grid over the server's sticker
 * folder, with cells of the given size. A tap on a sticker not yet downloaded downloads it into
 * files/cat/<folder>/, as a row's download button does; the listener then gets its local path.
 */
public class BackgroundAdapter3 extends PagingBackgroundAdapter {
    private final int imageSize;
    private final int padding;

    public BackgroundAdapter3(Activity activity, ArrayList<BackgroundImage> stickers, int imageSize, int padding) {
        super(activity, stickers);
        this.folder = "background/Sticker/";
        this.imageSize = imageSize;
        this.padding = padding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder instanceof BackgroundItemViewHolder) {
            holder.itemView.setPadding(padding, padding, padding, padding);
            ((BackgroundItemViewHolder) holder).thumbnail.getLayoutParams().height = imageSize;
        }
        return holder;
    }

    /** Appends the next page; the caller refreshes the grid. */
    public void addImages(ArrayList<BackgroundImage> more) {
        backgrounds.addAll(more);
    }

    /** The listener gets the sticker's local file path, once it is downloaded. */
    public void setOnItemSelectedListener(QuadConsumer<ArrayList<String>, Integer, String, Activity> listener) {
        setSelectionListener((list, position, url, activity) -> {
            String[] segments = url.split("/");
            File dir = new File(activity.getFilesDir() + "/cat/" + segments[segments.length - 2] + "/");
            File file = new File(dir, StickerAdapter.getFileName(url));
            if (file.exists()) {
                listener.apply(list, position, file.getPath(), activity);
            } else if (!NetworkUtil.isNetworkAvailable()) {
                Toast.makeText(activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
            } else {
                dir.mkdirs();
                DownloadRequest.download(url, dir.getPath(), file.getName()).build().start(new DownloadListener() {
                    @Override
                    public void onError(DownloadException error) {
                        Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadComplete() {
                        listener.apply(list, position, file.getPath(), activity);
                    }
                });
            }
        });
    }
}
