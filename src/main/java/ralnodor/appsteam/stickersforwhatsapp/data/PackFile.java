package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.ArrayList;

import xb.b_2;

/**
 * Holds the store links and the list of sticker packs for one pack file.
 */
public class PackFile {

    @b_2("android_play_store_link")
    public String android_play_store_link;

    @b_2("ios_app_store_link")
    public String ios_app_store_link;

    @b_2("sticker_packs")
    public ArrayList<StickerPacks> sticker_packs;
}
