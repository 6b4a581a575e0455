package com.welmelio.srems.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface 
 */
public interface WheelViewAdapter {
	
	/**
	 * Returns items count
	 * @return the items count
	 */
	public int getItemsCount();
	
	/**
	 * Returns a wheel view item
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * Returns a wheel view empty item
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item view
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * Registers an observer that is called when changes happen to the data used by this adapter.
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregisters an observer
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
