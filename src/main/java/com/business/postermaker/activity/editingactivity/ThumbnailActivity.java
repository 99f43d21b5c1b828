package com.business.postermaker.activity.editingactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;
import com.business.postermaker.activity.model.Sticker_info;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.saveactivity.ShareImageActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import model.Design;
import viewmodel.DesignViewModel;
import viewmodel.ThumbnailViewModel;

/**
 * The poster editor. It shows the poster it is opened with in a frame of the poster's ratio
 * ("ratio", "w:h" or "w:h:W:H"): a template ("template", the Gson of ThumbnailCo with its images
 * downloaded), a picked background (loadUserFrame true, "profile" its image's uri) or a saved
 * design ("position" in the designs list). Save renders the poster to a PNG in the saved-posters
 * folder, stores it as a design and opens ShareImageActivity with the image.
 */
public class ThumbnailActivity extends BaseActivity {
    private ThumbnailCo template;
    private String ratio;
    private boolean loadUserFrame;
    private DesignViewModel designs;
    private FrameLayout container;
    private FrameLayout poster;
    private ImageView background;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_thumbnail);
        designs = new DesignViewModel(getApplicationContext());

        Intent intent = getIntent();
        loadUserFrame = intent.getBooleanExtra("loadUserFrame", false);
        ratio = intent.getStringExtra("ratio");
        String json = intent.getStringExtra("template");
        if (loadUserFrame) {
            template = new ThumbnailCo();
            template.setBack_image(intent.getStringExtra("profile"));
            template.setSticker_info(new ArrayList<>());
        } else {
            if (json == null) {
                designs.refreshDesigns();
                Design design = designs.getDesigns().getValue().get(intent.getIntExtra("position", 0));
                json = design.getTemplate();
                ratio = design.getRatio();
            }
            template = new Gson().fromJson(json, ThumbnailCo.class);
        }

        TextView title = findViewById(R.id.txtTitle);
        title.setTypeface(getTitleTypeface());
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_save).setOnClickListener(v -> savePoster());
        container = findViewById(R.id.poster_container);
        poster = findViewById(R.id.poster);
        background = findViewById(R.id.poster_background);
        // The frame is sized once the space below the bar is known.
        container.post(this::showPoster);
    }

    /** Fits the frame of the ratio's first two parts in the container and places the images. */
    private void showPoster() {
        String[] parts = ratio.split(":");
        float ratioWidth = Float.parseFloat(parts[0]);
        float ratioHeight = Float.parseFloat(parts[1]);
        int maxWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        int maxHeight = container.getHeight() - container.getPaddingTop() - container.getPaddingBottom();
        int width = maxWidth;
        int height = Math.round(maxWidth * ratioHeight / ratioWidth);
        if (height > maxHeight) {
            height = maxHeight;
            width = Math.round(maxHeight * ratioWidth / ratioHeight);
        }
        poster.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        background.setImageBitmap(decode(template.getBack_image()));
        // A sticker's box is given in fractions of the poster's width and height.
        for (Sticker_info sticker : template.getSticker_info()) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageBitmap(decode(sticker.getSt_image()));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    Math.round(width * sticker.getWidth()), Math.round(height * sticker.getHeight()));
            params.leftMargin = Math.round(width * sticker.getX());
            params.topMargin = Math.round(height * sticker.getY());
            poster.addView(view, params);
        }
    }

    /** Reads an image given as a file path or as a file uri. */
    private static Bitmap decode(String image) {
        return BitmapFactory.decodeFile(Uri.parse(image).getPath());
    }

    /**
     * Renders the poster as shown into a PNG in the saved-posters folder, stores it as a design
     * (the same image as its preview, in files/designs/) and opens the share screen with it.
     */
    private void savePoster() {
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        String name = "Poster_" + System.currentTimeMillis() + ".png";
        File image = new File(ThumbnailViewModel.getPostersFolder(this), name);
        File designFolder = new File(getFilesDir(), "designs");
        designFolder.mkdirs();
        File preview = new File(designFolder, name);
        try {
            if (loadUserFrame) {
                // A picked background lives in the crop's cache: the design keeps its own copy,
                // which later saves of this poster reuse. It is copied first, so that a picture
                // gone from the cache leaves no poster behind.
                File copy = new File(designFolder, "Background_" + name);
                Files.copy(new File(Uri.parse(template.getBack_image()).getPath()).toPath(), copy.toPath());
                template.setBack_image(copy.getAbsolutePath());
                loadUserFrame = false;
            }
            write(bitmap, image);
            write(bitmap, preview);
            designs.addDesign(new Design(new Gson().toJson(template), ratio, preview.getAbsolutePath()));
        } catch (IOException e) {
            Toast.makeText(this, "The poster could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, ShareImageActivity.class);
        intent.putExtra("uri", image.getAbsolutePath());
        intent.putExtra("way", "Editor");
        startActivity(intent);
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
