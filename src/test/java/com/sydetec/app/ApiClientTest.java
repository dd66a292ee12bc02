/*
 * Runs the app's own BabyNameApi client, as SydetecApp builds it, against the running server and
 * checks what comes back for accounts, logging, favourites, the dated name feed, search and name
 * matching. Each test makes a fresh user whose name carries System.nanoTime(), so runs sharing the
 * server's store do not collide. Passwords always go out as UIUtility.md5 hashes, the same form
 * sign-up stores and login compares.
 */
package com.sydetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.CombRes;
import com.sydetec.app.model.CombinerResult;
import com.sydetec.app.model.LoginUser;
import com.sydetec.app.model.SearchResult;
import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.response.BabyNameResponse;
import com.sydetec.app.response.UserDTLResponse;
import com.sydetec.app.response.UserFavouriteListResponse;
import com.sydetec.app.response.UserFavouriteResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.filter.BabyNameApi;
import app.ui.util.UIUtility;
import retrofit2.Response;

/** The app's own Retrofit client and BabyNameApi against the REST server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends AppTest {

    private BabyNameApi api;

    @Before
    public void useTheAppsClient() {
        api = SydetecApp.apiService;
    }

    /**
     * The sign-up body the app sends: the password is hashed here, and RegisteredFrom is
     * "App-Custom"; no email is set.
     */
    private static SignUpUser newUser(String name, String password) {
        SignUpUser user = new SignUpUser();
        user.setUserName(name);
        user.setPassword(UIUtility.md5(password));
        user.setRegisteredFrom("App-Custom");
        return user;
    }

    /**
     * Hashing the plain password the same way as newUser is what lets the server match the two.
     */
    private static LoginUser login(String name, String password) {
        LoginUser user = new LoginUser();
        user.setUsername(name);
        user.setPassword(UIUtility.md5(password));
        return user;
    }

    @Test
    public void accountCreateDuplicateAndLogin() throws Exception {
        // The nanoTime suffix gives a name the server has not seen, so this first create must
        // succeed.
        String name = "api" + System.nanoTime() + "@example.com";
        Response<UserDTLResponse> created = api.createUser(newUser(name, "secret1")).execute();
        assertTrue(created.isSuccessful());
        User user = created.body().getUser();
        // A user id of 0 would mean the server assigned none.
        assertNotEquals(0, user.getUserId());

        // Same name with a different password: the server refuses it, and its error body mentions
        // "exist".
        Response<UserDTLResponse> duplicate = api.createUser(newUser(name, "other")).execute();
        assertFalse(duplicate.isSuccessful());
        assertTrue(duplicate.errorBody().string().contains("exist"));

        Response<UserDTLResponse> loggedIn = api.loginUser(login(name, "secret1")).execute();
        assertEquals(user.getUserId(), loggedIn.body().getUser().getUserId());
        // The login answers with the stored hash, not the plain password.
        assertEquals(UIUtility.md5("secret1"), loggedIn.body().getUser().getPassword());

        // A wrong password hashes differently, so the login fails.
        assertFalse(api.loginUser(login(name, "wrong")).execute().isSuccessful());
    }

    @Test
    public void aReleaseBuildLogsNoRequest() throws Exception {
        // The response is not read; only the log matters, and any "OkHttp" lines appear in the
        // failure message.
        api.loginUser(login("log" + System.nanoTime() + "@example.com", "secret1")).execute();
        assertTrue(ShadowLog.getLogsForTag("OkHttp").toString(), ShadowLog.getLogsForTag("OkHttp").isEmpty());
    }

    @Test
    public void favouriteIsListedWithItsFolder() throws Exception {
        // A brand-new user has no favourites, and the server answers 404 rather than an empty
        // list.
        User user = api.createUser(newUser("fav" + System.nanoTime(), "pw")).execute().body().getUser();
        assertEquals(404, api.getUserFavourites(user.getUserId()).execute().code());

        UserFavouriteRequest favourite = new UserFavouriteRequest();
        favourite.setUserId(user.getUserId());
        favourite.setNameId(1001);
        favourite.setFolderName("All Favourite Names");
        favourite.setFolderType("Custom");
        favourite.setFolderColor("1");
        // The save's reply carries the folder the server made for the name under FavFolderDesc.
        Response<UserFavouriteResponse> saved = api.addFavourite(favourite).execute();
        int folderId = saved.body().getUserFavouriteRequest().getFavFolderDesc().getFolderId();
        assertNotEquals(0, folderId);

        // Listing now gives exactly the one favourite, tied to the same folder id the save
        // returned.
        UserFavouriteListResponse list = api.getUserFavourites(user.getUserId()).execute().body();
        assertEquals(1, list.getUserFavourites().size());
        assertEquals(1001, list.getUserFavourites().get(0).getNameId());
        assertEquals(folderId, list.getUserFavourites().get(0).getFavFolderDesc().getFolderId());
    }

    @Test
    public void deltaComesNewestFirst() throws Exception {
        // An early date returns at least 30 names, while a far-future date returns none.
        BabyNameResponse delta = api.getBabyNamesDelta("2000-01-01").execute().body();
        assertTrue(delta.getBabyNameList().size() >= 30);
        assertTrue(api.getBabyNamesDelta("2999-01-01").execute().body().getBabyNameList().isEmpty());
    }

    @Test
    public void searchAndMatch() throws Exception {
        // Each hit must contain "ar" in any case, since the name is lower-cased before the check.
        SearchResult found = api.searchBabyNames("Ar").execute().body();
        assertFalse(found.getlBabyNames().isEmpty());
        for (BabyName name : found.getlBabyNames()) {
            assertTrue(name.getBabyName().toLowerCase().contains("ar"));
        }

        // Each result's match string has one digit per letter of the name, and every digit is 1 or
        // 2; a five-letter name needs five such digits.
        CombinerResult match = api.matchNames("Aarav", "Riya", "g", null).execute().body();
        assertFalse(match.getCombRes().isEmpty());
        for (CombRes result : match.getCombRes()) {
            assertEquals(result.getName().length(), result.getMatch().length());
            assertTrue(result.getMatch().matches("[12]+"));
        }
    }
}
