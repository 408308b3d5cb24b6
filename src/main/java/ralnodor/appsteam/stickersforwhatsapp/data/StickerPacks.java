package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.ArrayList;

import xb.b_2;

/**
 * One sticker pack. The publisher contact and website fields start as empty strings rather than
 * null.
 */
public class StickerPacks {

    @b_2("identifier")
    public String identifier;

    @b_2("name")
    public String name;

    @b_2("publisher")
    public String publisher = "Pegatina";   //default publisher value

    @b_2("publisher_email")
    public String publisher_email = "";

    @b_2("publisher_website")
    public String publisher_website = "";

    @b_2("publisher_owner")
    public String publisher_owner = "";

    @b_2("privacy_policy_website")
    public String privacy_policy_website = "";

    @b_2("license_agreement_website")
    public String license_agreement_website = "";

    /**
     * identifier, image_data_version, tray_image_file and stickers have no default and stay null
     * until set.
     */
    @b_2("image_data_version")
    public String image_data_version;

    @b_2("avoid_cache")
    public boolean avoid_cache;

    @b_2("tray_image_file")
    public String tray_image_file;

    @b_2("animated_sticker_pack")
    public boolean animated_sticker_pack;

    @b_2("stickers")
    public ArrayList<Icon> stickers;

}
