/*
 * A list entry that holds a fixed title and always reports itself as a section.
 */
package com.welmelio.protocol.srems;

public class SectionItem implements Item {

	private final String title;

	public String getTitle() {
		return title;
	}

	public SectionItem(String title) {
		this.title = title;
	}

	@Override
	public boolean isSection() {
		return true;
	}
}
