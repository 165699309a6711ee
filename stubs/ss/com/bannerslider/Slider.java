/*
 * Stand-in for the banner slider library, which no registry here serves: a small working
 * replacement written for this app. Shows one slide at a time, moves on every interval (back to
 * the first slide only when looping is on) and reports a tap with the slide's position.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * The library's slider lays slides out in a swipeable list with indicator dots. This stub shows
 * one ImageView, changed only by the timer or setSelectedSlide, with no swiping or indicators.
 */
public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;
    private final ImageView imageView;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int selectedSlide;
    private int interval;
    private boolean loopSlides = true;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            int next = selectedSlide + 1;
            if (next >= adapter.getItemCount()) {
                if (!loopSlides) {
                    return;
                }
                next = 0;
            }
            setSelectedSlide(next);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSlideClickListener != null && adapter != null) {
                    onSlideClickListener.onSlideClick(selectedSlide);
                }
            }
        });
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        selectedSlide = position;
        adapter.onBindImageSlide(position, new ImageSlideViewHolder(imageView, imageLoadingService));
        restartTimer();
    }

    private void restartTimer() {
        removeCallbacks(nextSlide);
        if (interval > 0) {
            postDelayed(nextSlide, interval);
        }
    }

    public int getSelectedSlide() {
        return selectedSlide;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        restartTimer();
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }
}
