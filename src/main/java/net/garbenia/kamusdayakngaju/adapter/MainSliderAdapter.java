package net.garbenia.kamusdayakngaju.adapter;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {
    public MainSliderAdapter(){}
    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // Positions must stay within 0 and 1 to match getItemCount; any other position binds no
        // image.
        switch (position) {
            case 0:
                imageSlideViewHolder.bindImageSlide("file:///android_asset/kamus.jpg");
                break;
            case 1:
                imageSlideViewHolder.bindImageSlide("file:///android_asset/applainnya.png");

                break;
        }
    }
}
