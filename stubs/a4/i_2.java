// Stands in for com.bumptech.glide.request.RequestOptions.
package a4;

import com.bumptech.glide.request.RequestOptions;

public class i_2 extends RequestOptions {
}
