package com.sydetec.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a bottom sheet ("liked by"): it scrolls inside the sheet instead of dragging it.
 */
public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the sheet's nested-scrolling parent see this list's scrolls, so the list scrolls
        // before the sheet drags.
        setNestedScrollingEnabled(true);
    }
}
