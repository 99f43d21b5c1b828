package com.business.postermaker.utils;

import com.business.postermaker.activity.model.Advertise;

import common.AppConstants;

/**
 * The ad settings and the template stickers' address. No ad network is configured here, so
 * advertise stays null and no banner or ad flag applies.
 */
public class AdConfig {
    public static Advertise advertise;
    /** Where the template stickers are; a template's sticker names follow it. */
    public static String imageBaseUrl = AppConstants.STICKER_BASE_URL;
}
