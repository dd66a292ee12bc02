package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sydetec.app.FavouritesAppTest;
import com.sydetec.app.R;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.UserFavCategory;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTabTest extends FavouritesAppTest {

    @Test
    public void theTabShowsTheMatchTheSharedListsAndTheListsWithTheirCountsAsRefreshDownloadsThem() throws Exception {
        int userId = firstStart();
        int asha = otherUser("Asha");
        int ashaList = postFavourite(asha, "Asha picks", 1001);
        postFavourite(asha, "Asha picks", 1002);
        share(asha, ashaList, userId);
        postFavourite(userId, "All Favourite Names", 1001);
        postFavourite(userId, "Girls", 1003);

        FavouriteFragment tab = openFavouritesTab();
        tab.refreshButton.performClick();
        await(() -> tab.sharedRecyclerView.getAdapter() != null && "1".equals(text(tab.myListRecyclerView, 1, R.id.list_next_Tv))
                && "1 names".equals(tab.totalNamesTextView.getText().toString()));
        screenshot(tab.getActivity(), "favourites-tab");
        assertEquals("It's a Match!", tab.matchTextView.getText().toString());
        assertEquals("Asha picks", text(tab.sharedRecyclerView, 0, R.id.tvName));
        assertEquals("Asha's list", text(tab.sharedRecyclerView, 0, R.id.tvDescription));
        assertEquals(View.VISIBLE, tab.rootView.findViewById(R.id.lblfavSharedListTitle).getVisibility());
        assertEquals("All\nFavourite\nNames", text(tab.myListRecyclerView, 0, R.id.list_name_tv));
        assertEquals("1", text(tab.myListRecyclerView, 0, R.id.list_next_Tv));
        assertEquals("Girls", text(tab.myListRecyclerView, 1, R.id.list_name_tv));
        assertEquals(3, tab.myListRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theListsShowAgainOnceTheUserHasOne() throws Exception {
        int userId = firstStart();
        Executors.newSingleThreadExecutor().submit(() -> SydetecApp.database.getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM UserFavCategory WHERE Type = 'Custom'")).get();
        FavouriteFragment tab = openFavouritesTab();
        assertEquals(View.GONE, tab.myListRecyclerView.getVisibility());

        UserFavCategory girls = new UserFavCategory();
        girls.setName("Girls");
        girls.setType("Custom");
        girls.setUserId(userId);
        Executors.newSingleThreadExecutor().submit(() -> SydetecApp.database.getUserFavCategoryDao().insertFavCategory(girls)).get();
        home.pause().resume();
        await(() -> "Girls".equals(text(tab.myListRecyclerView, 0, R.id.list_name_tv)));
        assertEquals(View.VISIBLE, tab.myListRecyclerView.getVisibility());
    }
}
