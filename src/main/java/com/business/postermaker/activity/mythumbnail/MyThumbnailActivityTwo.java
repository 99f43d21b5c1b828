package com.business.postermaker.activity.mythumbnail;

import com.business.postermaker.activity.BaseActivity;

/** The saved posters, on API 29 and up. (a skeleton: its screen issue fills it.) */
public class MyThumbnailActivityTwo extends BaseActivity {
}
