package app.favourites;

/**
 * Interstitial listener: when the ad closes, it preloads the next ad and only then opens the
 * pending screen.
 */
public class StartActivityAdListener extends k.e.b.c.a.c {
    public final CustomCategoryTask task;

    public StartActivityAdListener(CustomCategoryTask task) {
        this.task = task;
    }

    // Loads the next ad, then starts the pending activity.
    @Override
    public void d() {
        task.holder.adapter.adManager.b(new k.e.b.c.a.e(new k.e.b.c.a.e.a()));
        // Relies on launchIntent having been set by CustomCategoryTask before the ad was shown.
        task.holder.adapter.context.startActivity(task.holder.launchIntent);
    }
}
