// Stand-in for the app's REST server (test stub, not the real service): categories, names, search and match.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.sql.SQLException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.intOf;
import static server.Store.json;
import static server.Store.strOf;
import static server.StubServer.ApiError;
import static server.StubServer.blank;
import static server.StubServer.ok;

/** Read-only endpoints over the seed tables Category and BabyName. */
public class NameApi {

    /** The app's JSON names (model/Category.java) and the Category columns they come from. */
    private static final String[] CATEGORY = {
            "categoryId CategoryID i", "parentId ParentID s", "name Name s", "categoryCode CategoryCode s",
            "sequence Sequence s", "subCategoryDetails Details s", "subcategoryImagePath ImagePath s",
            "largeImagePath LargeImagePath s", "additionalInfo AdditionalInfo s", "gender Gender s",
            "religion Religion s", "region Region s", "suggested IsSuggested b", "trending IsTrending b",
            "singleSelecteionMode SingleSelectionMode b", "active IsActive b", "createdOn CreatedOn l",
            "createdBy CreatedBy s", "modifiedOn ModifiedOn l", "modifiedBy ModifiedBy s"
    };

    /** The app's JSON names (model/BabyName.java) and the BabyName columns they come from. */
    private static final String[] BABY_NAME = {
            "nameId NameID i", "nameEnglish Name s", "gender Gender i", "description Meaning s",
            "religion Religion s", "categoryIds CategoryIds s", "createdDate CreatedOn l",
            "createdByUser CreatedBy s", "updatedDate ModifiedOn l", "modifiedBy ModifiedBy s",
            "metaphone1 Metaphone1 s", "metaphone2 metaphone2 s", "variantNameId VariantNameId i",
            "varientOf VarientOf s", "godNameId GodNameId s", "rashiId RashiId i", "nakshatraId NakshatraId i",
            "numerology Numerology i", "length Length i", "noOfViews NoOfViews i",
            "noOfFavourite NoOfFavourite i", "up Popularity i", "down Down i", "isActive IsActive b"
    };

    /** categoryIds is never null: the app splits it without a check. */
    private static final String NAMES = "SELECT *, COALESCE(NameCategoryIDs, '') AS CategoryIds FROM BabyName";

    private final Store store;

    public NameApi(Store store) {
        this.store = store;
    }

    public JsonObject categories(String since) throws SQLException {
        JsonArray data = changedSince("SELECT * FROM Category", "CategoryID", since, CATEGORY);
        return ok(data.size() + " categories", data);
    }

    public JsonObject babyNames(String since) throws SQLException {
        JsonArray data = changedSince(NAMES, "NameID", since, BABY_NAME);
        return ok(data.size() + " names", data);
    }

    /**
     * All rows, or those modified on or after a yyyy-MM-dd date (UTC). Newest first, as the app
     * takes the first row's date as its next delta date.
     */
    private JsonArray changedSince(String select, String id, String since, String[] fields) throws SQLException {
        String sql = select + (since == null ? "" : " WHERE ModifiedOn >= ?") + " ORDER BY ModifiedOn DESC, " + id;
        JsonArray data = new JsonArray();
        for (Map<String, Object> row : since == null ? store.query(sql) : store.query(sql, startOf(since))) {
            data.add(json(row, fields));
        }
        return data;
    }

    private static long startOf(String date) {
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /**
     * Active names containing q (case-insensitive), those starting with q first, as the
     * SearchResult JSON. Items use BabyName's alternate names Id, Name, GenderNumber and Meaning.
     */
    public JsonObject search(String q) throws SQLException {
        if (blank(q)) {
            throw new ApiError(400, "Query parameter q is required");
        }
        String text = q.trim().replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        List<Map<String, Object>> rows = store.query(NAMES + " WHERE IsActive = 1 AND Name LIKE ? ESCAPE '\\' "
                + "ORDER BY CASE WHEN Name LIKE ? ESCAPE '\\' THEN 0 ELSE 1 END, Name", "%" + text + "%", text + "%");
        JsonArray names = new JsonArray();
        for (Map<String, Object> row : rows) {
            JsonObject name = json(row, BABY_NAME);
            name.add("Id", name.remove("nameId"));
            name.add("Name", name.remove("nameEnglish"));
            name.add("GenderNumber", name.remove("gender"));
            name.add("Meaning", name.remove("description"));
            names.add(name);
        }
        JsonObject result = ok(rows.size() + " names found", null);
        result.addProperty("QueryError", false);
        result.addProperty("SearchMode", "Name");
        result.addProperty("TotalCount", rows.size());
        result.add("LBabyNames", names);
        return result;
    }

    /**
     * Names that can be spelled from the two parents' names: each letter is taken, in order, from
     * name1 or from name2, and both give at least one letter. Answers the CombinerResult JSON,
     * whose Match has '1' or '2' for each letter of Name.
     */
    public JsonObject match(Map<String, String> query) throws SQLException {
        String name1 = query.get("name1");
        String name2 = query.get("name2");
        if (blank(name1) || blank(name2)) {
            throw new ApiError(400, "Query parameters name1 and name2 are required");
        }
        name1 = name1.trim();
        name2 = name2.trim();
        String gender = blank(query.get("gender")) ? "" : query.get("gender").trim().toLowerCase();
        int genderNumber = gender.startsWith("b") ? 1 : gender.startsWith("g") ? 2 : 0;
        Set<String> religions = codes(query.get("religion"));

        JsonArray results = new JsonArray();
        for (Map<String, Object> row : store.query("SELECT NameID, Name, Meaning, Gender, Religion FROM BabyName "
                + "WHERE IsActive = 1 AND (? = 0 OR Gender IN (?, 3)) ORDER BY Name", genderNumber, genderNumber)) {
            String name = strOf(row.get("Name"));
            if (blank(name) || name.equalsIgnoreCase(name1) || name.equalsIgnoreCase(name2)
                    || !religions.isEmpty() && codes(strOf(row.get("Religion"))).stream().noneMatch(religions::contains)) {
                continue;
            }
            String match = spell(name.toLowerCase(), name1.toLowerCase(), name2.toLowerCase(), 0, 0, 0, new HashSet<>());
            if (match != null) {
                JsonObject result = json(row, "Name Name s", "GenderNumber Gender i", "Meaning Meaning s", "Religion Religion s");
                result.addProperty("Gender", genderWord(intOf(row.get("Gender"))));
                result.addProperty("Match", match);
                result.addProperty("NameID", String.valueOf(intOf(row.get("NameID"))));
                results.add(result);
            }
        }
        JsonObject question = new JsonObject();
        addParent(question, "Name1", name1);
        addParent(question, "Name2", name2);
        JsonObject reply = ok(results.size() + " names found", null);
        reply.add("q", question);
        reply.add("r", results);
        return reply;
    }

    /**
     * The parent ('1' or '2') of each letter of name from position i on, when parent 1's letters
     * are used up to p1 and parent 2's up to p2; null when it cannot be spelled. Taking the next
     * occurrence of a letter is always best, so failed states are remembered and not retried.
     */
    private static String spell(String name, String parent1, String parent2, int i, int p1, int p2, Set<String> failed) {
        if (i == name.length()) {
            return p1 > 0 && p2 > 0 ? "" : null;
        }
        String state = i + ":" + p1 + ":" + p2;
        if (failed.contains(state)) {
            return null;
        }
        int next1 = parent1.indexOf(name.charAt(i), p1);
        String rest = next1 < 0 ? null : spell(name, parent1, parent2, i + 1, next1 + 1, p2, failed);
        if (rest != null) {
            return "1" + rest;
        }
        int next2 = parent2.indexOf(name.charAt(i), p2);
        rest = next2 < 0 ? null : spell(name, parent1, parent2, i + 1, p1, next2 + 1, failed);
        if (rest != null) {
            return "2" + rest;
        }
        failed.add(state);
        return null;
    }

    /** Adds NameN, NameNGender and NameNGenderNumber; "" and 0 when the name is not in the seed. */
    private void addParent(JsonObject question, String key, String name) throws SQLException {
        Map<String, Object> row = store.first("SELECT Gender FROM BabyName WHERE Name = ? COLLATE NOCASE "
                + "ORDER BY IsActive DESC LIMIT 1", name);
        int gender = row == null ? 0 : intOf(row.get("Gender"));
        question.addProperty(key, name);
        question.addProperty(key + "Gender", genderWord(gender));
        question.addProperty(key + "GenderNumber", gender);
    }

    private static String genderWord(int gender) {
        return gender == 1 ? "Boy" : gender == 2 ? "Girl" : gender == 3 ? "Both" : "";
    }

    /** A comma list of codes as a lower-case set. */
    private static Set<String> codes(String list) {
        Set<String> codes = new HashSet<>();
        for (String code : list == null ? new String[0] : list.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim().toLowerCase());
            }
        }
        return codes;
    }
}
