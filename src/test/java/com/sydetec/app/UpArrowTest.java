/*
 * Checks that each listed screen shows the toolbar's Up arrow and that tapping the arrow finishes
 * the activity. The test builds the objects that some screens read from their starting Intent. It
 * then calls tapUp once per screen, which launches the screen through Robolectric, finds the
 * navigation button and clicks it.
 */
package com.sydetec.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.CombQue;
import com.sydetec.app.model.CombinerResult;
import com.sydetec.app.model.User;
import com.sydetec.app.model.UserFavCategory;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar's Up arrow of the screens that handle it: shown, and a tap runs the screen's handler. */
@RunWith(RobolectricTestRunner.class)
public class UpArrowTest extends AppTest {

    @Test
    public void eachScreenShowsTheArrowAndATapOnItLeaves() {
        // These are extras handed to screens under the key "class": a combiner result with an
        // empty result list, a name with id 1020, and a favourites list.
        CombinerResult noResults = new CombinerResult();
        CombQue parents = new CombQue();
        parents.setName1GenderNumber(1);
        parents.setName2GenderNumber(2);
        noResults.setCombQue(parents);
        noResults.setCombRes(new ArrayList<>());
        BabyName name = new BabyName();
        name.setNameId(1020);
        name.setBabyName("Riya");
        UserFavCategory list = new UserFavCategory();
        list.setName("All Favourite Names");
        tapUp(CombinerResultActivity.class, new Intent().putExtra("class", noResults));
        User user = new User();
        user.setDisplayName("Uma");
        tapUp(EditUserDetailsActivity.class, new Intent().putExtra("class", user));
        tapUp(FavouriteBabyNamesActivity.class, new Intent().putExtra("class", list));
        tapUp(FeedbackActivity.class, new Intent());
        tapUp(MyListActivity.class, new Intent().putExtra("class", list));
        tapUp(NameDetailsActivity.class, new Intent().putExtra("class", name));
        tapUp(NewListActivity.class, new Intent().putExtra("val", true));
        tapUp(NewPasswordActivity.class, new Intent());
        tapUp(RecentBabyNameActivity.class, new Intent());
        tapUp(NameSuggestionActivity.class, new Intent());
    }

    private static void tapUp(Class<? extends Activity> screen, Intent intent) {
        // setClass points the caller's Intent at the screen, so callers pass only extras. setup()
        // runs create, start and resume before the toolbar is read.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(screen.getSimpleName(), toolbar.getNavigationIcon());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The button is matched by identity between its drawable and the navigation icon, not
            // by id. If no child matches, nothing is clicked and the finishing check below fails.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        // The failure message is the screen's class name, so it shows which screen did not finish.
        assertTrue(screen.getSimpleName(), activity.isFinishing());
    }
}
