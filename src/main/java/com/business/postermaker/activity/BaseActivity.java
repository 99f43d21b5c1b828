package com.business.postermaker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.business.postermaker.R;

/**
 * The base of the app's screens: the app's typeface, under each name the screens ask for it, and
 * the small helpers they share.
 */
public class BaseActivity extends AppCompatActivity {
    private static Typeface appTypeface;

    /** The app's one typeface, read once from the assets. */
    public Typeface getAppTypeface() {
        if (appTypeface == null) {
            appTypeface = Typeface.createFromAsset(getAssets(), "font/Montserrat-SemiBold.ttf");
        }
        return appTypeface;
    }

    public Typeface getTypeface() {
        return getAppTypeface();
    }

    public Typeface getTitleTypeface() {
        return getAppTypeface();
    }

    public Typeface getBodyTypeface() {
        return getAppTypeface();
    }

    /** Sets the app's typeface on every text view in the group, nested ones included. */
    public void applyStyle(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(getAppTypeface());
            } else if (child instanceof ViewGroup) {
                applyStyle((ViewGroup) child);
            }
        }
    }

    /** Opens the address in the app that shows it, or says that none does. */
    public void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.err_no_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    public static void printLog(String tag, String message) {
        Log.d(tag, message);
    }
}
