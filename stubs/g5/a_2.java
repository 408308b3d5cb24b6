// Stands in for com.facebook.imagepipeline.common.ImageDecodeOptions.defaults().
package g5;

import com.facebook.imagepipeline.common.ImageDecodeOptions;

public final class a_2 {
    public static final ImageDecodeOptions c = ImageDecodeOptions.defaults();
}
