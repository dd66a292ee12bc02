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

    public NameListHolder(List<String> nameList) {
        this.nameList = nameList;
    }
}
