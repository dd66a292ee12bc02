package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sydetec.app.model.Category;
import com.squareup.picasso.Picasso;

/**
 * Image load listener that, once the bitmap arrives, saves the category's large image.
 */
public class CategoryImageTarget implements c0 {

    public final Context context;
    public final Category category;

    public CategoryImageTarget(Context context, Category category) {
        this.context = context;
        this.category = category;
    }

    @Override
    public void a(Drawable placeHolderDrawable) {

    }

    @Override
    public void b(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void c(Bitmap resultBitmap, Picasso.d from) {
        // Saving runs on its own thread so file work stays off the callback's thread.
        Thread thread = new Thread(new CategoryLargeImageSaver(context, category, resultBitmap));
        thread.start();
    }
}
