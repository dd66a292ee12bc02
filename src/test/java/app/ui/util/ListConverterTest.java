package app.ui.util;

import static org.junit.Assert.assertEquals;

import app.babyname.dao.NameListHolder;

import java.util.Collections;

import org.junit.Test;

/** A name's category list as the database stores it: each item followed by a comma. */
public class ListConverterTest {

    @Test
    public void anEmptyListReadsBackEmpty() {
        ListConverter converter = new ListConverter();
        // An empty list must come back empty after toCsv and then fromCsv; any stray item fails
        // the equality.
        assertEquals(Collections.emptyList(), converter.fromCsv(converter.toCsv(new NameListHolder(Collections.emptyList()))).nameList);
    }
}
