/*
 * Stand-in for the banner slider library, which no registry here serves: a small working
 * replacement written for this app. Loads one slide's image into its view.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
