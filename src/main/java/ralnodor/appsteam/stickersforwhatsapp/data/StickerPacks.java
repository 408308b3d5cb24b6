/*
 * Gson mapping of one sticker pack: identifier, name, publisher and policy details, image data
 * version, tray image, cache and animation flags, and its Icon list.
 */
package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class StickerPacks {

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("name")
    public String name;

    @SerializedName("publisher")
    public String publisher = "Pegatina";   //default publisher value

    /**
     * These initializers survive deserialization when a key is missing, because Gson builds the
     * object through the no-arg constructor; a key present with null still overwrites them with
     * null.
     */
    @SerializedName("publisher_email")
    public String publisher_email = "";

    @SerializedName("publisher_website")
    public String publisher_website = "";

    @SerializedName("publisher_owner")
    public String publisher_owner = "";

    @SerializedName("privacy_policy_website")
    public String privacy_policy_website = "";

    @SerializedName("license_agreement_website")
    public String license_agreement_website = "";

    @SerializedName("image_data_version")
    public String image_data_version;

    @SerializedName("avoid_cache")
    public boolean avoid_cache;

    @SerializedName("tray_image_file")
    public String tray_image_file;

    @SerializedName("animated_sticker_pack")
    public boolean animated_sticker_pack;

    @SerializedName("stickers")
    public ArrayList<Icon> stickers;

}
