package app.ui;

import android.content.Intent;

import k.e.b.c.a.c;
import k.e.b.c.a.e;

/**
 * Ad listener callback that loads a new ad request and then navigates with the stored intent.
 */
public class NavigateAfterAdListener extends c
{
    public final FavouriteFragment owner;
    public final Intent intent;

    public NavigateAfterAdListener(FavouriteFragment owner, Intent intent)
    {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void d()
    {
        e.a builder = new e.a();
        e adRequest = new e(builder);
        // The next ad is requested before navigating, so the banner reloads even though the screen
        // moves on.
        owner.adView.b(adRequest);
        owner.homeActivity(intent);
    }
}
