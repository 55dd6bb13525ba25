/*
 * Shows CategoryModel items as one-line rows and filters them by name. It keeps two lists: items,
 * which the base ArrayAdapter changes through clear, add and addAll, and allItems, a separate full
 * copy that filter passes read from. A query first runs through performFiltering, on a background
 * thread, which matches names in allItems. publishResults then runs on the UI thread: it refills
 * items, sorts it by name and reports the count to the optional FilterListeners.
 */
package com.fenlenia.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.fenlenia.data.CategoryModel;
import com.fenlenia.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryAdapter extends ArrayAdapter<CategoryModel> {

    private Context context;
    private int resourceId;
    /**
     * items is the same list handed to super, so getItem and getCount read exactly what clear, add
     * and addAll change; suggestions holds the latest matches.
     */
    private List<CategoryModel> items, allItems, suggestions;
    private FilterListeners mFilterListeners;

    public interface FilterListeners {
        void filteringFinished(int itemsCount);
    }

    public CategoryAdapter(Context context, int resId, ArrayList<CategoryModel> items) {
        super(context, resId, items);
        this.items = items;
        this.context = context;
        resourceId = resId;
        // allItems needs its own list because publishResults empties items with clear, and the
        // full set is rebuilt from allItems afterward.
        allItems = new ArrayList<>(items); // this makes the difference.
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // The cast requires the context to be an Activity; any exception in this block is
                // printed and the row view is returned as it stands.
                convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
            }

            CategoryModel model = getItem(position);
            TextView label = convertView.findViewById(android.R.id.text1);
            label.setText(model == null ? "" : Utils.capitalizeText(model.name));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void setFilterListeners(FilterListeners filterListeners) {
        mFilterListeners = filterListeners;
    }

    /**
     * Only allItems is replaced; the rows on screen, items, stay as they are until the next filter
     * pass rebuilds them from the new data.
     */
    public void updateList(ArrayList<CategoryModel> allItems) {
        this.allItems.clear();
        this.allItems.addAll(allItems);
        notifyDataSetChanged();
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            CategoryModel model = (CategoryModel) resultValue;
            // A chosen result is turned into the same capitalized name that its row shows.
            return Utils.capitalizeText(model.name);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null query returns empty results, so publishResults clears the list and reports 0.
            if (constraint != null) {
                // A new list for each pass: the one an earlier pass handed to publishResults may
                // still be read on the UI thread.
                suggestions = new ArrayList<>();
                if (constraint.equals("")) {
                    suggestions.addAll(allItems);
                } else {
                    for (CategoryModel model : allItems) {
                        // Matching ignores case and looks anywhere in the name: the query "pi"
                        // keeps both "Pizza" and "Spiaggia".
                        if (model.name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(model);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<CategoryModel> filterList = (ArrayList) results.values;
            // Both branches clear items first; with no match the list is left empty.
            if (filterList != null && results.count > 0) {
                clear();
                // An empty query shows every item from allItems again.
                if (constraint.equals("")) {
                    addAll(allItems);
                } else {
                    for (CategoryModel model : filterList) {
                        add(model);
                    }
                }
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetChanged();
            }
            // SORT
            Collections.sort(items, (model1, model2) -> model1.name.toLowerCase().compareTo(model2.name.toLowerCase()));

            if (mFilterListeners != null) {
                mFilterListeners.filteringFinished(filterList == null ? 0 : filterList.size());
            }
        }
    };

    @Override
    public CategoryModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row position, so they change whenever a filter pass reorders or drops rows.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
