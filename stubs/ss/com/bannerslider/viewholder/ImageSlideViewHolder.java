/*
 * Stand-in for the banner slider library, which no registry here serves: a small working
 * replacement written for this app. Holds the slide's ImageView and loads an image into it.
 */
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.ImageLoadingService;

public class ImageSlideViewHolder {
    public final ImageView imageView;
    private final ImageLoadingService imageLoadingService;

    public ImageSlideViewHolder(ImageView imageView, ImageLoadingService imageLoadingService) {
        this.imageView = imageView;
        this.imageLoadingService = imageLoadingService;
    }

    public void bindImageSlide(String imageUrl) {
        imageLoadingService.loadImage(imageUrl, imageView);
    }
}
