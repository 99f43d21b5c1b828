package com.business.postermaker.activity.mythumbnail;

/**
 * The saved posters as Home opens them on API 29 and up: the same screen and folder as
 * MyThumbnailActivity (the posters live in the app's own Pictures folder on every API level).
 */
public class MyThumbnailActivityTwo extends MyThumbnailActivity {
}
