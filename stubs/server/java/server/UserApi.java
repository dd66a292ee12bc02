// Stand-in for the app's REST server (test stub, not the real service): users, favourites, likes, feedback, config.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.Store.intOf;
import static server.Store.json;
import static server.Store.longOf;
import static server.Store.strOf;
import static server.StubServer.ApiError;
import static server.StubServer.GSON;
import static server.StubServer.blank;
import static server.StubServer.num;
import static server.StubServer.ok;
import static server.StubServer.str;

/** Endpoints that keep state: users, preferences, favourite folders, sharing, likes and the rest. */
public class UserApi {

    private static final String NO_RECORD = "No Record found";
    private static final String MATCH_FOLDER = "It's a Match!";
    private static final String[] USER = {
            "userId UserId i", "userName UserName s", "userEmail UserEmail s", "mobileNo MobileNo s", "password Password s",
            "deviceID DeviceID s", "firstName FirstName s", "lastName LastName s", "displayName DisplayName s"
    };

    private final Store store;

    public UserApi(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- users

    public JsonObject create(JsonObject request) throws SQLException {
        String userName = str(request, "userName");
        if (blank(userName)) {
            throw new ApiError(400, "userName is required");
        }
        if (store.first("SELECT UserId FROM AppUser WHERE UserName = ?", userName.trim()) != null) {
            throw new ApiError(400, "User already exist");
        }
        long userId = store.insert("INSERT INTO AppUser (UserName, UserEmail, MobileNo, Password, DeviceID, DisplayName, "
                        + "RegisteredFrom, CreatedOn) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", userName.trim(), str(request, "email"),
                str(request, "mobile"), str(request, "password"), str(request, "deviceID"), str(request, "displayName"),
                str(request, "registeredFrom"), System.currentTimeMillis());
        return ok("User created successfully", json(findUser((int) userId), USER));
    }

    /** The app sends the md5 hex of the password; the answer carries the stored hash. */
    public JsonObject login(JsonObject request) throws SQLException {
        Map<String, Object> user = findUser(userName(request));
        if (!strOf(user.get("Password")).equalsIgnoreCase(str(request, "password"))) {
            throw new ApiError(400, "Invalid password");
        }
        return ok("Login successful", json(user, USER));
    }

    public JsonObject update(JsonObject request) throws SQLException {
        int userId = num(request, "userId");
        findUser(userId);
        store.update("UPDATE AppUser SET DisplayName = COALESCE(?, DisplayName), UserEmail = COALESCE(?, UserEmail), "
                        + "MobileNo = COALESCE(?, MobileNo) WHERE UserId = ?", str(request, "displayName"), str(request, "email"),
                str(request, "mobile"), userId);
        return ok("User updated successfully", json(findUser(userId), USER));
    }

    /** Sets a new random password; a real server would mail it, this one prints it. */
    public JsonObject requestPassword(JsonObject request) throws Exception {
        Map<String, Object> user = findUser(userName(request));
        String password = new BigInteger(40, new SecureRandom()).toString(36);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
        store.update("UPDATE AppUser SET Password = ? WHERE UserId = ?", String.format("%032x", new BigInteger(1, md5)), user.get("UserId"));
        System.out.println("Stub server: new password for " + user.get("UserName") + " is " + password);
        return ok("Password has been sent to your mail address.", json(user, USER));
    }

    public JsonObject resetPassword(JsonObject request) throws SQLException {
        Map<String, Object> user = num(request, "userId") > 0 ? findUser(num(request, "userId")) : findUser(userName(request));
        if (!strOf(user.get("Password")).equalsIgnoreCase(str(request, "oldPassword"))) {
            throw new ApiError(400, "Old password does not match");
        }
        store.update("UPDATE AppUser SET Password = ? WHERE UserId = ?", str(request, "password"), user.get("UserId"));
        return ok("Password changed successfully", json(findUser(intOf(user.get("UserId"))), USER));
    }

    /** Deletes the user with everything the user owns. */
    public JsonObject delete(JsonObject request) throws SQLException {
        int userId = num(request, "userId");
        JsonObject data = json(findUser(userId), USER);
        store.update("DELETE FROM FavName WHERE UserId = ? OR FolderId IN (SELECT FolderId FROM FavFolder WHERE UserId = ?)", userId, userId);
        store.update("DELETE FROM SharedFolder WHERE CreatedByUserId = ? OR SharedWithUserId = ?", userId, userId);
        for (String table : new String[]{"FavFolder", "UserPreference", "NameVote", "AppUser"}) {
            store.update("DELETE FROM " + table + " WHERE UserId = ?", userId);
        }
        return ok("User deleted successfully", data);
    }

    private static String userName(JsonObject request) {
        String userName = str(request, "username") != null ? str(request, "username") : str(request, "userName");
        if (blank(userName)) {
            throw new ApiError(400, "username is required");
        }
        return userName.trim();
    }

    /** The user with this user name, else with this e-mail. */
    private Map<String, Object> findUser(String userName) throws SQLException {
        return found(store.first("SELECT * FROM AppUser WHERE UserName = ? OR UserEmail = ? COLLATE NOCASE "
                + "ORDER BY UserName = ? DESC LIMIT 1", userName, userName, userName), userName);
    }

    private Map<String, Object> findUser(int userId) throws SQLException {
        return found(store.first("SELECT * FROM AppUser WHERE UserId = ?", userId), "id " + userId);
    }

    private static Map<String, Object> found(Map<String, Object> user, String which) {
        if (user == null) {
            throw new ApiError(404, NO_RECORD + " for user " + which);
        }
        user.putIfAbsent("Password", "");
        return user;
    }

    /** The name shown to other users: display name, else first name, else user name. */
    private String displayName(int userId) throws SQLException {
        Map<String, Object> row = store.first("SELECT COALESCE(NULLIF(TRIM(DisplayName), ''), NULLIF(TRIM(FirstName), ''), "
                + "UserName) AS Shown FROM AppUser WHERE UserId = ?", userId);
        return row == null ? "" : strOf(row.get("Shown"));
    }

    // ---------------------------------------------------------------- preferences

    public JsonObject preference(int userId) throws SQLException {
        Map<String, Object> row = store.first("SELECT * FROM UserPreference WHERE UserId = ?", userId);
        if (row == null) {
            throw new ApiError(404, NO_RECORD + " for user id " + userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.add("userPreferences", json(row, "genderId GenderId s", "religionId ReligionId s", "regionId RegionId s",
                "isSharedList IsSharedList i", "isSuggestedName IsSuggestedName i"));
        return ok("User preferences", data);
    }

    public JsonObject updatePreference(JsonObject request) throws SQLException {
        int userId = num(request, "userId");
        JsonObject p = request.getAsJsonObject("userPreferences");
        store.update("INSERT OR REPLACE INTO UserPreference (UserId, GenderId, ReligionId, RegionId, IsSharedList, "
                        + "IsSuggestedName, ModifiedOn) VALUES (?, ?, ?, ?, ?, ?, ?)", userId, str(p, "genderId"), str(p, "religionId"),
                str(p, "regionId"), num(p, "isSharedList"), num(p, "isSuggestedName"), System.currentTimeMillis());
        return preference(userId);
    }

    // ---------------------------------------------------------------- favourites and shared folders

    /**
     * Saves one favourite into the folder keyed by (userId, folderName, folderType), made the first
     * time. A "Shared" favourite whose favFolderDesc (or additionalInfo) names another user's folder
     * shared with this user records this user's choice in that folder instead.
     */
    public JsonObject addFavourite(JsonObject request) throws SQLException {
        int userId = num(request, "userId");
        int nameId = num(request, "nameId");
        findUser(userId);
        String type = blank(str(request, "folderType")) ? "Custom" : str(request, "folderType");
        String folderName = blank(str(request, "folderName")) ? (type.equals("Match") ? MATCH_FOLDER : "All Favourite Names")
                : str(request, "folderName");
        String color = str(request, "folderColor") != null && str(request, "folderColor").matches("\\d+") ? str(request, "folderColor") : "1";
        JsonObject desc = request.has("favFolderDesc") && request.get("favFolderDesc").isJsonObject()
                ? request.getAsJsonObject("favFolderDesc").deepCopy() : parseObject(str(request, "additionalInfo"));

        Map<String, Object> folder = !type.equals("Shared") ? null : store.first("SELECT f.* FROM FavFolder f "
                + "JOIN SharedFolder s ON s.FolderId = f.FolderId WHERE f.FolderId = ? AND s.SharedWithUserId = ?", num(desc, "folderId"), userId);
        if (folder == null) {
            folder = store.first("SELECT * FROM FavFolder WHERE UserId = ? AND Name = ? AND Type = ?", userId, folderName, type);
        }
        if (folder == null) {
            String description = str(request, "folderDescription") != null ? str(request, "folderDescription") : str(desc, "folderDescription");
            long folderId = store.insert("INSERT INTO FavFolder (UserId, Name, Type, Color, Description, CreatedOn) VALUES (?, ?, ?, ?, ?, ?)",
                    userId, folderName, type, color, description, System.currentTimeMillis());
            folder = store.first("SELECT * FROM FavFolder WHERE FolderId = ?", folderId);
        }
        int folderId = intOf(folder.get("FolderId"));
        desc.addProperty("createdByUserId", intOf(folder.get("UserId")));
        desc.addProperty("folderId", folderId);

        JsonObject reply = request.deepCopy();
        if (nameId > 0) {
            store.update("INSERT OR IGNORE INTO FavName (FolderId, UserId, NameId, AdditionalInfo, CreatedOn) VALUES (?, ?, ?, ?, ?)",
                    folderId, userId, nameId, GSON.toJson(desc), System.currentTimeMillis());
            Map<String, Object> saved = store.first("SELECT * FROM FavName WHERE FolderId = ? AND UserId = ? AND NameId = ?",
                    folderId, userId, nameId);
            reply.addProperty("userFavouriteId", intOf(saved.get("FavouriteId")));
            reply.addProperty("createdOn", longOf(saved.get("CreatedOn")));
        }
        reply.addProperty("folderType", type);
        reply.add("favFolderDesc", desc);
        reply.addProperty("additionalInfo", GSON.toJson(desc));
        return ok("Favourite saved", reply);
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * The user's folders, the folders shared with the user, and the Match folder: the names the
     * user likes that someone sharing a folder with the user (either way) likes too.
     */
    public JsonObject favourites(int userId) throws SQLException {
        JsonArray data = new JsonArray();
        for (Map<String, Object> folder : store.query("SELECT * FROM FavFolder WHERE UserId = ? ORDER BY FolderId", userId)) {
            addFolder(data, userId, folder, strOf(folder.get("Type")), strOf(folder.get("Description")));
        }
        for (Map<String, Object> folder : store.query("SELECT f.* FROM FavFolder f JOIN SharedFolder s ON s.FolderId = f.FolderId "
                + "WHERE s.SharedWithUserId = ? ORDER BY s.CreatedOn, f.FolderId", userId)) {
            addFolder(data, userId, folder, "Shared", displayName(intOf(folder.get("UserId"))) + "'s list");
        }

        // name id -> (user id -> shown name) of who likes it, and when it last got a like
        Map<Integer, Map<Integer, String>> likedBy = new LinkedHashMap<>();
        Map<Integer, Long> likedOn = new LinkedHashMap<>();
        for (Map<String, Object> row : store.query("SELECT mine.NameId, other.UserId, MAX(MAX(mine.CreatedOn), MAX(other.CreatedOn)) "
                + "AS CreatedOn FROM FavName mine JOIN FavName other ON other.NameId = mine.NameId AND other.UserId <> mine.UserId "
                + "WHERE mine.UserId = ? AND mine.NameId > 0 AND other.UserId IN (SELECT SharedWithUserId FROM SharedFolder "
                + "WHERE CreatedByUserId = ? UNION SELECT CreatedByUserId FROM SharedFolder WHERE SharedWithUserId = ?) "
                + "GROUP BY mine.NameId, other.UserId ORDER BY mine.NameId, other.UserId", userId, userId, userId)) {
            int nameId = intOf(row.get("NameId"));
            likedOn.merge(nameId, longOf(row.get("CreatedOn")), Math::max);
            Map<Integer, String> users = likedBy.computeIfAbsent(nameId, k -> new LinkedHashMap<>());
            users.putIfAbsent(userId, displayName(userId));
            users.put(intOf(row.get("UserId")), displayName(intOf(row.get("UserId"))));
        }
        for (Map.Entry<Integer, Map<Integer, String>> match : likedBy.entrySet()) {
            JsonObject desc = folderDesc(userId, "Names you both like", 0, 0);
            desc.add("userList", GSON.toJsonTree(match.getValue()));
            data.add(favourite(userId, 0, match.getKey(), likedOn.get(match.getKey()), MATCH_FOLDER, "Match", "1", desc));
        }
        if (data.size() == 0) {
            throw new ApiError(404, NO_RECORD);
        }
        return ok(data.size() + " favourites", data);
    }

    /** One entry per name the folder's owner put in it. */
    private void addFolder(JsonArray data, int userId, Map<String, Object> folder, String type, String description) throws SQLException {
        int folderId = intOf(folder.get("FolderId"));
        int ownerId = intOf(folder.get("UserId"));
        // Chosen: the user (not the owner) also picked this name in the owner's folder
        for (Map<String, Object> name : store.query("SELECT n.*, EXISTS (SELECT 1 FROM FavName c WHERE c.FolderId = n.FolderId "
                + "AND c.NameId = n.NameId AND c.UserId = ? AND c.UserId <> n.UserId) AS Chosen FROM FavName n "
                + "WHERE n.FolderId = ? AND n.UserId = ? ORDER BY n.CreatedOn, n.FavouriteId", userId, folderId, ownerId)) {
            JsonObject desc = folderDesc(ownerId, description, folderId, intOf(name.get("Chosen")) > 0 ? userId : 0);
            data.add(favourite(userId, intOf(name.get("FavouriteId")), intOf(name.get("NameId")), longOf(name.get("CreatedOn")),
                    strOf(folder.get("Name")), type, strOf(folder.get("Color")), desc));
        }
    }

    private static JsonObject folderDesc(int createdBy, String description, int folderId, int sharedWith) {
        JsonObject desc = new JsonObject();
        desc.addProperty("createdByUserId", createdBy);
        desc.addProperty("folderDescription", description);
        desc.addProperty("folderId", folderId);
        desc.addProperty("sharedWithUserId", sharedWith);
        return desc;
    }

    private static JsonObject favourite(int userId, int favouriteId, int nameId, long createdOn, String folderName, String type,
                                        String color, JsonObject desc) {
        JsonObject favourite = new JsonObject();
        favourite.addProperty("userFavouriteId", favouriteId);
        favourite.addProperty("userId", userId);
        favourite.addProperty("nameId", nameId);
        favourite.addProperty("createdOn", createdOn);
        favourite.addProperty("folderName", folderName);
        favourite.addProperty("folderDescription", str(desc, "folderDescription"));
        favourite.addProperty("folderType", type);
        favourite.addProperty("folderColor", color == null ? "1" : color);
        favourite.add("favFolderDesc", desc);
        favourite.addProperty("additionalInfo", GSON.toJson(desc));
        return favourite;
    }

    /**
     * Removes the user's favourite of each {userId, nameId}: from the folder named folderName (and
     * of type folderType, if given) when given, else from all of the user's folders, as the app
     * does locally.
     */
    public JsonObject deleteFavourites(JsonElement body) throws SQLException {
        JsonArray requests = body.getAsJsonArray();
        int removed = 0;
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            String folderName = blank(str(request, "folderName")) ? null : str(request, "folderName");
            String type = blank(str(request, "folderType")) ? null : str(request, "folderType");
            removed += store.update("DELETE FROM FavName WHERE UserId = ? AND NameId = ? AND (? IS NULL OR FolderId IN "
                            + "(SELECT FolderId FROM FavFolder WHERE Name = ? AND (? IS NULL OR Type = ?)))",
                    num(request, "userId"), num(request, "nameId"), folderName, folderName, type, type);
        }
        return ok(removed + " favourites removed", requests.size() > 0 ? requests.get(0) : null);
    }

    public JsonObject shareFolder(JsonObject request) throws SQLException {
        int folderId = num(request, "folderId");
        int sharedWith = num(request, "sharedWithUserId");
        Map<String, Object> folder = store.first("SELECT * FROM FavFolder WHERE FolderId = ?", folderId);
        if (folder == null) {
            throw new ApiError(404, NO_RECORD + " for folder id " + folderId);
        }
        int owner = intOf(folder.get("UserId"));
        findUser(sharedWith);
        if (sharedWith == owner) {
            throw new ApiError(400, "This list is your own");
        }
        store.update("INSERT OR IGNORE INTO SharedFolder (FolderId, CreatedByUserId, SharedWithUserId, CreatedOn) VALUES (?, ?, ?, ?)",
                folderId, owner, sharedWith, System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("folderId", folderId);
        data.addProperty("createdByUserId", owner);
        data.addProperty("sharedWithUserId", sharedWith);
        return ok("List shared with you: " + displayName(owner) + "'s list", data);
    }

    // ---------------------------------------------------------------- likes, feedback, suggestions, config

    /**
     * like 1 is a like, anything else (the app sends 0) a dislike; one vote per user and name. The
     * counts answered are the name's seeded ones (Popularity, Down: what the app shows before a vote)
     * plus the votes.
     */
    public JsonObject like(JsonObject request) throws SQLException {
        int nameId = num(request, "nameId");
        if (store.first("SELECT NameID FROM BabyName WHERE NameID = ?", nameId) == null) {
            throw new ApiError(404, NO_RECORD + " for name id " + nameId);
        }
        store.update("INSERT OR REPLACE INTO NameVote (UserId, NameId, Vote, ModifiedOn) VALUES (?, ?, ?, ?)",
                num(request, "userId"), nameId, num(request, "like") == 1 ? 1 : -1, System.currentTimeMillis());
        return ok("Vote saved", json(store.first("SELECT Popularity + (SELECT COUNT(*) FROM NameVote WHERE NameId = ? AND Vote = 1) "
                + "AS Likes, Down + (SELECT COUNT(*) FROM NameVote WHERE NameId = ? AND Vote = -1) AS Dislikes FROM BabyName "
                + "WHERE NameID = ?", nameId, nameId, nameId), "Likes Likes i", "Dislikes Dislikes i"));
    }

    public JsonObject feedback(JsonObject request) throws SQLException {
        store.insert("INSERT INTO Feedback (UserName, Email, Body, CreatedOn) VALUES (?, ?, ?, ?)", str(request, "userName"),
                str(request, "email"), request.toString(), System.currentTimeMillis());
        return ok("Thank you for your feedback", request);
    }

    /** A new name (name), or a new meaning for a known name (nameId with description). */
    public JsonObject suggestName(JsonObject request) throws SQLException {
        long now = System.currentTimeMillis();
        long id = store.insert("INSERT INTO SuggestedName (Name, NameId, UserId, Body, CreatedOn) VALUES (?, ?, ?, ?, ?)",
                str(request, "name"), num(request, "nameId"), num(request, "userId"), request.toString(), now);
        JsonObject data = request.deepCopy();
        data.addProperty("id", id);
        data.addProperty("userId", num(request, "userId"));
        data.addProperty("enteredDate", now);
        return ok("Suggestion saved", data);
    }

    public JsonObject config() throws SQLException {
        JsonArray data = new JsonArray();
        for (Map<String, Object> row : store.query("SELECT ConfigKey, ConfigValue FROM AppConfig ORDER BY rowid")) {
            data.add(json(row, "configKey ConfigKey s", "configValue ConfigValue s"));
        }
        return ok("App config", data);
    }
}
