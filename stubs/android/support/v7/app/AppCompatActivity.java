package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the old support library's AppCompatActivity, which uCrop 2.2.0's crop screen
 * extends: only so that the crop request (UCrop.start, which names UCropActivity) can be built.
 * The crop screen itself does not run here.
 */
public class AppCompatActivity extends Activity {
}
