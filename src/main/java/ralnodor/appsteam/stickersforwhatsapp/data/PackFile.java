/*
 * Top-level object that Gson fills from the pack JSON: the two store links and the list of
 * StickerPacks entries.
 */
package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PackFile {

    @SerializedName("android_play_store_link")
    public String android_play_store_link;

    @SerializedName("ios_app_store_link")
    public String ios_app_store_link;

    @SerializedName("sticker_packs")
    public ArrayList<StickerPacks> sticker_packs;
}
