package com.business.postermaker.activity.saveactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.business.postermaker.R;
import com.business.postermaker.activity.BaseActivity;

import java.io.File;

/**
 * Shows a saved poster ("uri", the image's path) and shares it: a send intent with the image
 * through the app's FileProvider. "way" says where it was opened from: "Gallery" (My posters), or
 * the editor right after saving.
 */
public class ShareImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        File image = new File(getIntent().getStringExtra("uri"));

        TextView title = findViewById(R.id.txtTitle);
        title.setTypeface(getTitleTypeface());
        title.setText("Gallery".equals(getIntent().getStringExtra("way")) ? "My poster" : "Poster saved");
        Glide.with(this).load(image).into((ImageView) findViewById(R.id.share_image));
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_share).setOnClickListener(v -> share(image));
    }

    private void share(File image) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", image);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, "Share poster"));
    }
}
