/*
 * Stand-in for the sticky-header library's SimpleSectionedListAdapter, which no package registry
 * serves. Written from this app's callers only: it wraps a BaseAdapter and puts one header row
 * (headerLayout, title in headerTextId) just before the wrapped row firstPosition of each section.
 */
package dev.dworks.libs.astickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SimpleSectionedListAdapter extends BaseAdapter {
    private final BaseAdapter baseAdapter;
    private final LayoutInflater inflater;
    private final int headerLayout;
    private final int headerTextId;
    private Section[] sections = new Section[0];
    /** The sections shown now, keyed by their list position. */
    private final SparseArray<Section> shown = new SparseArray<Section>();

    public static class Section {
        final int firstPosition;
        final CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public SimpleSectionedListAdapter(Context context, BaseAdapter baseAdapter, int headerLayout,
            int headerTextId) {
        this.baseAdapter = baseAdapter;
        this.inflater = LayoutInflater.from(context);
        this.headerLayout = headerLayout;
        this.headerTextId = headerTextId;
        baseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                placeSections();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                placeSections();
                notifyDataSetInvalidated();
            }
        });
    }

    /** Sections come in ascending firstPosition order. */
    public void setSections(Section[] sections) {
        // This stub keeps the array in the order given and does not sort it, unlike the library's
        // adapter, which sorts sections by firstPosition before placing them. So callers here must
        // pass them already ascending, or headers land at the wrong list positions.
        this.sections = sections;
        placeSections();
        notifyDataSetChanged();
    }

    /** A section whose first row is past the wrapped adapter's rows shows no header. */
    private void placeSections() {
        shown.clear();
        for (Section section : sections) {
            if (section.firstPosition < baseAdapter.getCount()) {
                shown.append(section.firstPosition + shown.size(), section);
            }
        }
    }

    private boolean isHeader(int position) {
        return shown.get(position) != null;
    }

    private int basePosition(int position) {
        int headersBefore = 0;
        while (headersBefore < shown.size() && shown.keyAt(headersBefore) < position) {
            headersBefore++;
        }
        return position - headersBefore;
    }

    @Override
    public int getCount() {
        return baseAdapter.getCount() + shown.size();
    }

    @Override
    public Object getItem(int position) {
        return isHeader(position) ? shown.get(position).title
                : baseAdapter.getItem(basePosition(position));
    }

    @Override
    public long getItemId(int position) {
        return isHeader(position) ? Integer.MAX_VALUE - shown.indexOfKey(position)
                : baseAdapter.getItemId(basePosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return baseAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? baseAdapter.getViewTypeCount()
                : baseAdapter.getItemViewType(basePosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isHeader(position) && baseAdapter.isEnabled(basePosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isHeader(position)) {
            return baseAdapter.getView(basePosition(position), convertView, parent);
        }
        View header = convertView != null ? convertView
                : inflater.inflate(headerLayout, parent, false);
        ((TextView) header.findViewById(headerTextId)).setText(shown.get(position).title);
        return header;
    }
}
