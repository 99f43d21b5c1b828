/*
 * Shows sticker images from the server and lets the user download each one into app storage before
 * it can be picked. Binding derives a local file path from the item's URL. If that file exists,
 * the row loads it from disk and hides its download button; otherwise it shows the remote image
 * with the button. A tap on the button starts a download through DownloadRequest, and the shared
 * isReady flag lets only one download run at a time across all rows. When a download ends, either
 * way, the flag is reset and the whole list rebinds, so a finished row switches to its local file.
 * A tap on the image reaches the hosting StickerActivity only once the file exists.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.business.postermaker.R;
import com.business.postermaker.activity.model.BackgroundImage;
import com.business.postermaker.activity.stickeractivity.StickerActivity;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import common.AppConstants;
import app.billing.PreferenceStore;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import download.DownloadRequest;
import error.DownloadException;
import listener.DownloadListener;
import network.NetworkUtil;
import request.GlideRequestOptions;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private ArrayList<BackgroundImage> backgroundImages;
    private PreferenceStore downloader;
    private boolean useAltLayout;
    private boolean pagerLayout; int itemType;
    /**
     * Adapter-wide, not per row: set false when any download starts and back to true in both
     * download callbacks, so a tap on another row meanwhile only shows a wait message.
     */
    private boolean isReady = true;
    /**
     * Passed through unchanged to onStickerSelected when a downloaded sticker is tapped.
     */
    String tone; 
    Context context;
    SharedPreferences preferences;
    public StickerAdapter(Context context, boolean useAltLayout, boolean pagerLayout, ArrayList<BackgroundImage> backgroundImages, String tone, int itemType) {
        this.useAltLayout = useAltLayout;
        this.backgroundImages = backgroundImages;
        this.pagerLayout = pagerLayout;
        this.context = context;
        this.itemType=itemType;
        this.tone = tone;
        downloader = new PreferenceStore(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getFileName(String url) {
        // Takes the text after the last slash and cuts off any query and fragment, so
        // "a/b.png?x=1#y" becomes "b.png". A string with no slash is kept whole, since lastIndexOf
        // returns -1 and the substring starts at 0.
        String filename = url.substring(url.lastIndexOf('/') + 1);
        // Remove any URL parameters from the filename
        filename = filename.split("\\?")[0];
        // Remove any hash from the filename
        filename = filename.split("#")[0];
        return filename;
    }

    public void downloadFile(String url, String directory, String fileName) {
        // Both callbacks rebind every row. That is how the row whose file now exists swaps its
        // button for the local image, and how a failed row gets its button back.
        DownloadRequest.download(url, directory, fileName).build()
                .start(new DownloadListener() {
                    @Override
                    public void onError(DownloadException error) {
                        isReady = true;
                        notifyDataSetChanged();
                        Toast.makeText(context,"Network Error",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadComplete() {
                        isReady = true;
                        notifyDataSetChanged();
                    }

                });
    }
    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // The pager flag wins over the alt flag; with neither set, the vertical row layout is
        // used.
        if (pagerLayout) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_pager, viewGroup, false);
            return new StickerAdapter.StickerViewHolder(view);
        } else if (useAltLayout) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapters, viewGroup, false);
            return new StickerAdapter.StickerViewHolder(view);


        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_vertical, viewGroup, false);
            return new StickerAdapter.StickerViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }


    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int position) {
        BackgroundImage imgBg = backgroundImages.get(position);
        String url=AppConstants.BASE_URL + "background/Sticker/" + imgBg.getImage_url();
        Uri uri = Uri.parse(url);
        String[] pathSegments = uri.getPath().split("/");
        // The folder is the second-to-last path segment: an image_url of "animals/cat.png" gives
        // folder "animals" and the file name "cat.png", and an image_url with no slash gives
        // "Sticker".
        String folderName = pathSegments[pathSegments.length - 2];

        File file = new File(context.getFilesDir() + "/cat/" + folderName + "/" + getFileName(url));
        // A local file means downloaded, so the row hides its download controls and loads from
        // disk. Otherwise it shows the remote image with the download button and no spinner.
        if (file.exists()) {
            holder.downloadLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context).load(file.getPath())
                    .thumbnail(0.1f)
                    .apply(new GlideRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new RoundedCorners(AppConstants.getCornerRadius())).dontAnimate().fitCenter().placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image))
                    .into(holder.imageView);
            Log.e("file", "===========exists");
        } else {
            holder.downloadLayout.setVisibility(View.VISIBLE);
            // The spinner stays hidden until a download is started from this row.
            holder.progressBar.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context).load(url)
                    .thumbnail(0.1f)
                    .apply(new GlideRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new RoundedCorners(AppConstants.getCornerRadius())).dontAnimate().fitCenter().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                    .into(holder.imageView);
            Log.e("file", "===========not exists");

        }
        holder.downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the busy flag, so with no network the flag is never taken.
                if (!NetworkUtil.isNetworkAvailable()) {
                    Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                } else {
                    if (isReady) {
                        // Claimed before the download starts, so rapid repeated taps cannot start
                        // a second one; only the download callbacks give it back.
                        isReady = false;
                            holder.progressBar.setVisibility(View.VISIBLE);
                            String url = AppConstants.BASE_URL + "background/Sticker/" + imgBg.getImage_url();


                            File downloadDirectory = new File(context.getFilesDir() + "/cat/" + folderName + "/");
                            // Creates cat/<folder> and any missing parent directories so the
                            // download has a directory to write into.
                            downloadDirectory.mkdirs();
                            String filename = getFileName(url);

                            // The button is hidden at once and comes back only if the file is
                            // still missing when the callbacks rebind.
                            holder.downloadLayout.setVisibility(View.GONE);
                            downloadFile(url, downloadDirectory.getPath(), filename);
                    } else {
                        Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String url=AppConstants.BASE_URL + "background/Sticker/" + imgBg.getImage_url();
                    File file = new File(context.getFilesDir() + "/cat/" + folderName + "/" + getFileName(url));
                    // A tap on a sticker that has not been downloaded does nothing; the context
                    // must be a StickerActivity, or the cast throws.
                    if (file.exists())
                        ((StickerActivity) context).onStickerSelected(backgroundImages,file.getPath(),tone,8);
            }
        });

    }


    @Override
    public int getItemCount() {
        return backgroundImages.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        ImageView lockImage;
        public TextView nameText, ratingText;
        public ProgressBar progressBar;
        RelativeLayout downloadLayout;

        public StickerViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            downloadLayout = v.findViewById(R.id.imgDownload);
            imageView = v.findViewById(R.id.imageView);
            lockImage = v.findViewById(R.id.iv_lock);
            nameText = v.findViewById(R.id.nameTextView);
            ratingText = v.findViewById(R.id.ratingTextView);
            progressBar = v.findViewById(R.id.progressBar1);

        }

        @Override
        public void onClick(View v) {
            // A tap on the whole row only logs the image_url at the holder's current adapter
            // position.
            Log.d("backgroundImages", backgroundImages.get(getAdapterPosition()).getImage_url());
        }
    }
}
