/*
 * Picasso target that ignores the prepare and failure callbacks and, once the bitmap arrives,
 * passes it with the context and category to a CategoryLargeImageSaver.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sydetec.app.model.Category;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class CategoryImageTarget implements Target {

    public final Context context;
    public final Category category;

    public CategoryImageTarget(Context context, Category category) {
        this.context = context;
        this.category = category;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap resultBitmap, Picasso.LoadedFrom from) {
        // A new thread is started for each loaded bitmap so the saving leaves the callback thread;
        // nothing waits on it or tracks it.
        Thread thread = new Thread(new CategoryLargeImageSaver(context, category, resultBitmap));
        thread.start();
    }
}
