package com.welmelio.srems.wheel;

/**
 * Wheel item click listener interface 
 */
public interface OnWheelClickedListener {
    /**
     * Invoked when a wheel item is clicked, with its index.
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
