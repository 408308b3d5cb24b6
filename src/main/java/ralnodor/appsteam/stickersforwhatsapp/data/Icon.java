package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.ArrayList;

import xb.b_2;

/**
 * One sticker entry; the emojis list starts empty rather than null.
 */
public class Icon {

    @b_2("image_file")
    public String image_file;

    @b_2("emojis")
    public ArrayList<String> emojis = new ArrayList<>();
}
