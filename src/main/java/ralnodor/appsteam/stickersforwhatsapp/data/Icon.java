/*
 * Gson mapping of one sticker: its image file name and its emojis, which stay an empty list when
 * the key is absent.
 */
package ralnodor.appsteam.stickersforwhatsapp.data;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Icon {

    @SerializedName("image_file")
    public String image_file;

    @SerializedName("emojis")
    public ArrayList<String> emojis = new ArrayList<>();
}
