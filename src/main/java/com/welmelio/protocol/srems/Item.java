/*
 * Lets EntryAdapter tell section header rows from entry rows.
 */
package com.welmelio.protocol.srems;

public interface Item {

	public boolean isSection();
}
