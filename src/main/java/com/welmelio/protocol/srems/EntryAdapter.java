/*
 * Renders one ArrayList of Item as a list that mixes section headers and entries. getView asks
 * each item isSection, casts it to SectionItem or EntryItem, and inflates the layout for that
 * kind, filling its text views from the item.
 */
package com.welmelio.protocol.srems;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class EntryAdapter extends ArrayAdapter<Item> {

	private Context context;
	private ArrayList<Item> items;
	private LayoutInflater inflater;

	public EntryAdapter(Context context, ArrayList<Item> items) {
		super(context, 0, items);
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final Item item = items.get(position);
		if (item != null) {
			if (item.isSection()) {
				final SectionItem sectionItem = (SectionItem) item;
				// A new view is inflated on each call and convertView is not reused; the null root
				// means the layout is inflated without parent's layout params.
				view = inflater.inflate(R.layout.list_item_section, null);

				// Section headers are not clickable
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
				view.setLongClickable(false);

				final TextView sectionText = (TextView) view.findViewById(R.id.list_item_section_text);
				sectionText.setTextColor(Color.BLACK);
				sectionText.setText(sectionItem.getTitle());

			} else {
				final EntryItem entryItem = (EntryItem) item;
				view = inflater.inflate(R.layout.list_item_enty, null);
				final TextView title = (TextView) view.findViewById(R.id.list_item_entry_title);
				final TextView subtitle = (TextView) view.findViewById(R.id.list_item_entry_summary);

				// The null checks let the entry layout lack either text view without failing.
				if (title != null) {
					title.setText(entryItem.title);
				}
				if (subtitle != null) {
					subtitle.setText(entryItem.subtitle);
				}
			}
		}
		// When the item is null, convertView is returned unchanged, and it may itself be null.
		return view;
	}

}
