package app.babyname.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for a list of names.
 */
public class NameListHolder implements Serializable {

    /**
     * The list is kept by reference, so the holder is serializable only if the list implementation
     * is.
     */
    public List<String> nameList;

    /** The same list under the name some callers read. */
    public List<String> values;

    public NameListHolder(List<String> nameList) {
        this.nameList = nameList;
        this.values = nameList;
    }
}
