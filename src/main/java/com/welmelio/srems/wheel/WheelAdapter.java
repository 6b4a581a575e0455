package com.welmelio.srems.wheel;

/**
 * Wheel adapter interface 
 */
public interface WheelAdapter {
	
	/**
	 * Returns items count
	 * @return the items count
	 */
	int getItemsCount();
	
	/**
	 * Returns an item
	 * @param index the item index
	 * @return the item
	 */
	String getItem(int index);
	
	/**
	 * Returns maximum item length
	 * @return the maximum item length
	 */
	int getMaximumLength();
}
