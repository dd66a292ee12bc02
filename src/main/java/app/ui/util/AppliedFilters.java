/*
 * Holds the filter map in one object that AppPrefs stores and reads back as Gson JSON.
 */
package app.ui.util;

import com.sydetec.app.model.Category;

import java.util.Map;
import java.util.Set;

public class AppliedFilters {
    public final Map<String, Set<Category>> filters;

    public AppliedFilters(Map<String, Set<Category>> filters) {
        super();
        this.filters = filters;
    }
}
