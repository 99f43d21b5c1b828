/*
 * Holds advertising unit ids and app status flags parsed by Gson from JSON keys given in
 * @SerializedName. Fields start with defaults, so a response that omits a key leaves the default
 * in place. For example, a response without "admob_banner" keeps the default banner string, while
 * a missing "facebook_banner" stays empty. The four status fields have no default and stay null
 * when absent. Every field carries @Expose, so all of them are included even when Gson is set to
 * skip unannotated fields.
 */
package com.business.postermaker.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertise {
    /**
     * Default 1 is kept when the response has no "flag" key.
     */
    @SerializedName("flag")
    @Expose
    private int flag = 1;

    /**
     * Also defaults to 1; the Java field name matches the JSON key directly.
     */
    @SerializedName("is_quick")
    @Expose
    private int is_quick=1;

    /**
     * Facebook ids default to the empty string, so a missing key yields "" rather than null;
     * callers can test isEmpty without a null check.
     */
    @SerializedName("facebook_intertial")
    @Expose
    private String facebookIntertial = "";

    @SerializedName("facebook_native")
    @Expose
    private String facebookNative = "";

    @SerializedName("facebook_banner")
    @Expose
    private String facebookBanner = "";

    @SerializedName("facebook_small")
    @Expose
    private String facebookSmall = "";

    /**
     * AdMob ids default to these non-empty strings, which remain in use whenever the response
     * omits the keys.
     */
    @SerializedName("admob_intertial")
    @Expose
    private String admobIntertial = "ADMOB_INTERSTITIAL_UNIT_ID";

    @SerializedName("admob_native")
    @Expose
    private String admobNative = "ADMOB_NATIVE_UNIT_ID";

    @SerializedName("admob_banner")
    @Expose
    private String admobBanner = "ADMOB_BANNER_UNIT_ID";

    @SerializedName("admob_reward")
    @Expose
    private String admobReward = "ADMOB_REWARDED_UNIT_ID";

    /**
     * These status values are strings, not booleans, and have no initializer, so each is null
     * unless the response includes its key.
     */
    @SerializedName("isShutDown")
    @Expose
    private String isShutDown;
    @SerializedName("isAppUpdate")
    @Expose
    private String isAppUpdate;
    @SerializedName("newAppLink")
    @Expose
    private String newAppLink;

    @SerializedName("notifyUpdate")
    @Expose
    private String notifyUpdate;

    /**
     * An explicit no-argument constructor lets Gson build instances through it, so the field
     * initializers above run before JSON values are applied.
     */
    public Advertise() {
    }


    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobIntertial() {
        return admobIntertial;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public String getAdmobReward() {
        return admobReward;
    }

    public String getFacebookBanner() {
        return facebookBanner;
    }

    public String getFacebookIntertial() {
        return facebookIntertial;
    }

    public String getFacebookNative() {
        return facebookNative;
    }

    public String getFacebookSmall() {
        return facebookSmall;
    }

    public int getFlag() {
        return flag;
    }

    public String getIsAppUpdate() {
        return isAppUpdate;
    }

    public String getIsShutDown() {
        return isShutDown;
    }

    public int getIs_quick() {
        return is_quick;
    }

    public String getNewAppLink() {
        return newAppLink;
    }

    public String getNotifyUpdate() {
        return notifyUpdate;
    }

    /**
     * Setters store values without checks, so an empty or null id can replace a default.
     */
    public void setAdmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }

    public void setAdmobIntertial(String admobIntertial) {
        this.admobIntertial = admobIntertial;
    }

    public void setAdmobNative(String admobNative) {
        this.admobNative = admobNative;
    }

    public void setAdmobReward(String admobReward) {
        this.admobReward = admobReward;
    }

    public void setFacebookBanner(String facebookBanner) {
        this.facebookBanner = facebookBanner;
    }

    public void setFacebookIntertial(String facebookIntertial) {
        this.facebookIntertial = facebookIntertial;
    }

    public void setFacebookNative(String facebookNative) {
        this.facebookNative = facebookNative;
    }

    public void setFacebookSmall(String facebookSmall) {
        this.facebookSmall = facebookSmall;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Status setters accept any text; the flags keep no link to one another.
     */
    public void setIsAppUpdate(String isAppUpdate) {
        this.isAppUpdate = isAppUpdate;
    }

    public void setIsShutDown(String isShutDown) {
        this.isShutDown = isShutDown;
    }

    public void setIs_quick(int is_quick) {
        this.is_quick = is_quick;
    }

    public void setNewAppLink(String newAppLink) {
        this.newAppLink = newAppLink;
    }

    public void setNotifyUpdate(String notifyUpdate) {
        this.notifyUpdate = notifyUpdate;
    }
}
