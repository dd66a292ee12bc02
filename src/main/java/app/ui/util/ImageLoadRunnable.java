package app.ui.util;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Runnable that loads the image at the URL into the held Picasso target when executed.
 */
public final class ImageLoadRunnable implements Runnable {

    private final String url;
    private final Target target;

    public ImageLoadRunnable(String url, Target target) {
        this.url = url;
        this.target = target;
    }

    @Override
    public final void run() {
        // Picasso keeps only a weak reference to the target, so the caller must hold it strongly.
        Picasso.get().load(url).into(target);
    }
}
