// Stand-in for the app's REST server (test stub, not the real service): its SQLite store.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One SQLite database file, made fresh at every start: the app's seed SQL (Category, BabyName)
 * plus the server's own tables. Every value goes into SQL as a PreparedStatement parameter.
 */
public class Store {

    public static final String DB_FILE = "target/stub-server/server.db";
    public static final String DEFAULT_SEED = "src/main/db/bac_app_v15.sql";

    /** The server's own tables; names chosen not to clash with the app's Room tables. */
    private static final String[] SERVER_TABLES = {
            "CREATE TABLE AppUser (UserId INTEGER PRIMARY KEY AUTOINCREMENT, UserName TEXT NOT NULL UNIQUE COLLATE NOCASE, "
                    + "UserEmail TEXT, MobileNo TEXT, Password TEXT, DeviceID TEXT, FirstName TEXT, LastName TEXT, "
                    + "DisplayName TEXT, RegisteredFrom TEXT, CreatedOn INTEGER)",
            "CREATE TABLE UserPreference (UserId INTEGER PRIMARY KEY, GenderId TEXT, ReligionId TEXT, RegionId TEXT, "
                    + "IsSharedList INTEGER, IsSuggestedName INTEGER, ModifiedOn INTEGER)",
            "CREATE TABLE FavFolder (FolderId INTEGER PRIMARY KEY AUTOINCREMENT, UserId INTEGER NOT NULL, Name TEXT NOT NULL, "
                    + "Type TEXT NOT NULL, Color TEXT, Description TEXT, CreatedOn INTEGER, UNIQUE (UserId, Name, Type))",
            // UserId is who favourited the name; in a folder shared with them it is not the folder's owner
            "CREATE TABLE FavName (FavouriteId INTEGER PRIMARY KEY AUTOINCREMENT, FolderId INTEGER NOT NULL, "
                    + "UserId INTEGER NOT NULL, NameId INTEGER NOT NULL, AdditionalInfo TEXT, CreatedOn INTEGER, "
                    + "UNIQUE (FolderId, UserId, NameId))",
            "CREATE TABLE SharedFolder (FolderId INTEGER NOT NULL, CreatedByUserId INTEGER NOT NULL, "
                    + "SharedWithUserId INTEGER NOT NULL, CreatedOn INTEGER, PRIMARY KEY (FolderId, SharedWithUserId))",
            // Vote is 1 for a like, -1 for a dislike
            "CREATE TABLE NameVote (UserId INTEGER NOT NULL, NameId INTEGER NOT NULL, Vote INTEGER NOT NULL, "
                    + "ModifiedOn INTEGER, PRIMARY KEY (UserId, NameId))",
            // Feedback and suggestions keep the request JSON as it came (Body)
            "CREATE TABLE Feedback (FeedbackId INTEGER PRIMARY KEY AUTOINCREMENT, UserName TEXT, Email TEXT, Body TEXT, CreatedOn INTEGER)",
            "CREATE TABLE SuggestedName (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, NameId INTEGER, UserId INTEGER, Body TEXT, "
                    + "CreatedOn INTEGER)",
            "CREATE TABLE AppConfig (ConfigKey TEXT PRIMARY KEY, ConfigValue TEXT)"
    };

    private static final String[][] CONFIG = {
            {"AppTagLine", "Find the perfect name for your baby"},
            {"AppShareText", "Find the perfect name for your baby with the Baby Names app."},
            {"AppShareUserFavText", "Have a look at my list of favourite baby names: "},
            {"AppSharedLikedNameMSG", "Thank you for helping {username} by choosing this name"},
            {"AppShareBabyNameText", "Have a look at this baby name: "},
            {"AppShareNameListText", "Have a look at these baby names: "},
            {"NoNamesFoundMSG", "No names found. Try changing your filters."},
            {"NoMatchNamesFoundMSG", "No matching names yet. Share your list to find names you both like."},
            {"RecentNameListSize", "10"},
            {"ShareNameListSize", "50"},
            {"LoadAd", "afterpage"}
    };

    /** Ad switches, all off. */
    private static final String[] AD_KEYS = {"BNR_Bottom_NameDetails", "BNR_Bottom_SearchResultPage", "BNR_Bottom_SubCategory",
            "INTR_CombinerResultPage", "INTR_FavListPage", "INTR_SubCategoryPage", "INTR_FromCatToName"};

    private final Connection connection;

    /** Deletes any old database file, then creates and seeds a new one. */
    public Store() throws IOException, SQLException {
        Path db = Paths.get(DB_FILE);
        Files.createDirectories(db.getParent());
        Files.deleteIfExists(db);
        // sqlite-jdbc unpacks its native library here instead of in java.io.tmpdir
        if (System.getProperty("org.sqlite.tmpdir") == null) {
            System.setProperty("org.sqlite.tmpdir", db.getParent().toAbsolutePath().toString());
        }
        connection = DriverManager.getConnection("jdbc:sqlite:" + db);
        try (Statement statement = connection.createStatement()) {
            statement.execute("PRAGMA journal_mode = MEMORY");
            statement.execute("PRAGMA synchronous = OFF");
        }
        Path seed = Paths.get(System.getProperty("stub.seed", DEFAULT_SEED));
        if (!Files.isRegularFile(seed)) {
            throw new IOException("Seed SQL not found: " + seed.toAbsolutePath() + " (set -Dstub.seed=<file>)");
        }
        connection.setAutoCommit(false);
        runSeed(seed);
        for (String sql : SERVER_TABLES) {
            update(sql);
        }
        for (String[] entry : CONFIG) {
            update("INSERT INTO AppConfig (ConfigKey, ConfigValue) VALUES (?, ?)", entry[0], entry[1]);
        }
        for (String key : AD_KEYS) {
            update("INSERT INTO AppConfig (ConfigKey, ConfigValue) VALUES (?, 'NO')", key);
        }
        connection.commit();
        connection.setAutoCommit(true);
    }

    /** Runs the seed file; a statement ends with a line whose last character is ';'. */
    private void runSeed(Path seed) throws IOException, SQLException {
        StringBuilder statement = new StringBuilder();
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (!line.trim().startsWith("--")) {
                statement.append(line).append('\n');
            }
            String sql = statement.toString().trim();
            // The store runs the seed in its own transaction, so the seed's own ones are skipped
            if (sql.endsWith(";") && !sql.matches("(?is)(BEGIN|COMMIT|END|ROLLBACK)\\b.*")) {
                try (Statement st = connection.createStatement()) {
                    st.execute(sql);
                } catch (SQLException e) {
                    throw new SQLException("Seed statement failed: " + e.getMessage() + "\n" + sql, e);
                }
            }
            if (sql.endsWith(";") || sql.isEmpty()) {
                statement.setLength(0);
            }
        }
    }

    /** Rows as maps keyed by column label, case-insensitively. */
    public synchronized List<Map<String, Object>> query(String sql, Object... params) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<>();
        try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), rs.getObject(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row, or null. */
    public Map<String, Object> first(String sql, Object... params) throws SQLException {
        List<Map<String, Object>> rows = query(sql, params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs an INSERT, UPDATE or DELETE and answers the number of rows changed. */
    public synchronized int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        }
    }

    /** Runs an INSERT and answers the new row id. */
    public synchronized long insert(String sql, Object... params) throws SQLException {
        update(sql, params);
        return longOf(first("SELECT last_insert_rowid() AS Id").get("Id"));
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }

    /**
     * A row as JSON. Each field is "jsonName Column kind" with kind s (text), i (int), l (long) or
     * b (boolean); null text and long values are left out of the JSON.
     */
    public static JsonObject json(Map<String, Object> row, String... fields) {
        JsonObject json = new JsonObject();
        for (String field : fields) {
            String[] part = field.split(" ");
            Object value = row.get(part[1]);
            if (part[2].equals("i")) {
                json.addProperty(part[0], intOf(value));
            } else if (part[2].equals("l")) {
                json.addProperty(part[0], longOrNull(value));
            } else if (part[2].equals("b")) {
                json.addProperty(part[0], boolOf(value));
            } else {
                json.addProperty(part[0], strOf(value));
            }
        }
        return json;
    }

    public static long longOf(Object value) {
        Long number = longOrNull(value);
        return number == null ? 0 : number;
    }

    public static int intOf(Object value) {
        return (int) longOf(value);
    }

    public static Long longOrNull(Object value) {
        try {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String strOf(Object value) {
        return value == null ? null : value.toString();
    }

    public static boolean boolOf(Object value) {
        return longOf(value) != 0 || "true".equalsIgnoreCase(strOf(value));
    }
}
