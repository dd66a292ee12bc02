/*
 * Converts a NameListHolder's names to a comma-terminated string and back, for example
 * ["Ava","Mia"] to "Ava,Mia,".
 */
package app.ui.util;

import app.babyname.dao.NameListHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListConverter {

    public String toCsv(NameListHolder nameList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (nameList != null) {
            for (String name : nameList.nameList) {
                stringBuilder.append(name);
                stringBuilder.append(",");
            }
        }

        // A lone "," (one empty name) and an empty builder both give "".
        if (stringBuilder.length() > 1) {
            return stringBuilder.toString();
        }

        return "";
    }

    public NameListHolder fromCsv(String nameListStr) {
        List<String> items = new ArrayList<>();
        if (nameListStr != null && !nameListStr.isEmpty()) {
            // Trims spaces around commas and drops the trailing empty item, so "Ava, Mia," gives
            // [Ava, Mia]. The list returned here is fixed-size.
            items = Arrays.asList(nameListStr.split("\\s*,\\s*"));
        }
        return new NameListHolder(items);
    }
}
