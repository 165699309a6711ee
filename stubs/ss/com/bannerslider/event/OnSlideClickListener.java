/*
 * Stand-in for the banner slider library, which no registry here serves: a small working
 * replacement written for this app. Told the position of the slide that was tapped.
 */
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
