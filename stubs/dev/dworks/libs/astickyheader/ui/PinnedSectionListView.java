/*
 * Stand-in for the sticky-header library's PinnedSectionListView, which no package registry
 * serves. The app only declares a field of it, so it is a plain ListView.
 */
package dev.dworks.libs.astickyheader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
