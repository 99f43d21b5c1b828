/*
 * Root of a Gson-parsed response with "Background", "Fonts" and "Sticker" keys. Every field starts
 * non-null, and the implicit no-argument constructor lets those initializers run. A missing key
 * therefore leaves an empty default rather than null.
 */
package com.business.postermaker.activity.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerData {

    @SerializedName("Background")
    @Expose
    private Bg background=  new Bg();

    @SerializedName("Fonts")
    @Expose
    private List<String> fonts = new ArrayList<>();

    @SerializedName("Sticker")
    @Expose
    private Sticker sticker = new Sticker();

    public Bg getBackground() {
        return background;
    }

    public List<String> getFonts() {
        return fonts;
    }

    public Sticker getSticker() {
        return sticker;
    }

    public void setBackground(Bg background) {
        this.background = background;
    }

    public void setFonts(List<String> fonts) {
        this.fonts = fonts;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }
}
