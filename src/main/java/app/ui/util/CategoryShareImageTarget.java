package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sydetec.app.model.Category;

import k.g.a.c0;

/**
 * Image load listener that, once the bitmap arrives, saves it for sharing the category.
 */
public class CategoryShareImageTarget implements c0 {

    public final Context context;
    public final Category category;

    public CategoryShareImageTarget(Context context, Category category) {
        this.context = context;
        this.category = category;
    }

    @Override
    public void a(Drawable drawable) {

    }

    @Override
    public void b(Exception e, Drawable drawable) {

    }

    @Override
    public void c(Bitmap resultBitmap, k.g.a.t_2.d from) {
        // Saving runs on its own thread so file work stays off the callback's thread.
        Thread thread = new Thread(new CategoryPictureSaver(context, category, resultBitmap));
        thread.start();
    }
}
