/*
 * Stand-in for the banner slider library, which no registry here serves: a small working
 * replacement written for this app. Says how many slides there are and binds each one.
 */
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
