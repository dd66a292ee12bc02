/*
 * Backs an expandable list of headers and their child strings. It inflates one layout for headers
 * and another for children, and reuses any view handed back for recycling. Group and child ids are
 * just their positions and are declared unstable, so the list cannot rely on them across data
 * changes. The group view reads the child count to decide whether to show an arrow and which one,
 * so it depends on the same map lookup as the child methods.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.app.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list whose groups are the headers strings and whose children are the list
 * stored in children under that same string. Every header needs a map entry, or getChild
 * and getChildrenCount throw NullPointerException.
 */
public class NavLangListAdapter extends BaseExpandableListAdapter {

    public final Context context;
    public final List<String> headers;
    public final HashMap<String, List<String>> children;

    public NavLangListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this.context = context;
        this.headers = listDataHeader;
        this.children = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.children.get(this.headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one group: group 2 child 0 and group 3 child 0 both return 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled view is reused as it is, with only its text replaced.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, layout attributes on the item layout's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView childLabel = convertView
                .findViewById(R.id.lblListItem);
        childLabel.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(this.headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.headers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.headers.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = this.headers.get(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.nav_lang_header, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeaderr);
        lblListHeader.setText(headerTitle);
        ImageView groupIndicator = convertView.findViewById(R.id.nav_lang_indicator);
        // The header layout may lack the indicator view; then only the title is set.
        if (groupIndicator != null) {

            // groups without children show no expand arrow
            if (getChildrenCount(groupPosition) == 0) {
                // INVISIBLE rather than GONE keeps the arrow's space, so titles line up across
                // headers with and without children.
                groupIndicator.setVisibility(View.INVISIBLE);
            } else {
                groupIndicator.setVisibility(View.VISIBLE);
                // The up arrow marks an expanded group and the down arrow a collapsed one.
                groupIndicator.setImageResource(isExpanded ? R.drawable.ic_arrow_small_gray_up : R.drawable.ic_arrow_small_gray_down);
            }

        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be tapped; returning true lets child click handling fire.
        return true;

    }
}
