/*
 * Feeds the home page's strip of category tiles, each showing a name and an image. The image comes
 * from a local file path when the category has one. Otherwise it comes from the remote subcategory
 * image, with a bundled asset as placeholder. Failing both, the bundled asset is shown alone. The
 * category list and request tag are static, so each new adapter replaces the list that every
 * instance reads.
 */
package app.favourites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;
import app.filter.RequestTag;
import com.sydetec.app.model.Category;
import app.ui.util.UIUtility;
import app.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.HomeCategoryHolder> {
    /**
     * This field is static and is overwritten by each constructor call.
     */
    public static List<Category> categories;
    public static RequestTag homeActivity;
    public final Context context;

    public static class HomeCategoryHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView = this.itemView.findViewById(R.id.imgCategoryImage);
        public final AppCompatTextView nameText = this.itemView.findViewById(R.id.tvCategoryName);

        public HomeCategoryHolder(View itemView) {
            super(itemView);
            this.itemView.setOnClickListener(new HomeTabClickListener(this));
        }
    }

    public HomeCategoryAdapter(List<Category> categories, Context context) {
        HomeCategoryAdapter.categories = categories;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final HomeCategoryHolder holder, final int position) {
        Category category = categories.get(position);
        holder.nameText.setText(category.getName());
        // Checks on every bind whether images/regular holds a file named after the category id
        // with .png appended.
        boolean isImageExists = UIUtility.assetExists(this.context.getAssets(), "images/regular", String.valueOf(category.getCategoryID()) + ".png");
        String resourcePath;
        // Position 0 always uses the "all" tile image. Other rows use a path built from
        // images/regular/, the category id and .png when that asset exists, and the numerology
        // image otherwise.
        if (position == 0) {
            resourcePath = "category_type_images/category_all.png";
        } else if (isImageExists) {
            resourcePath = Utils.appendCategoryId(category, Utils.newStringBuilder("images/regular/"), ".png");
        } else {
            resourcePath = "category_type_images/category_numerology.png";
        }
        String localDrawablePath = category.getLocalDrawablePath();
        if (localDrawablePath != null && !localDrawablePath.trim().isEmpty()) {
            // A local file takes priority over every other source and is shown without a
            // placeholder.
            Picasso.get().load(new File(localDrawablePath)).into(holder.imageView, null);
        } else if (category.getSubcategoryImagePath() != null && !category.getSubcategoryImagePath().trim().isEmpty()) {
            RequestCreator request = Picasso.get().load(category.getSubcategoryImagePath());
            // The asset chosen above serves only as the placeholder here, shown until the download
            // completes.
            request.placeholder(new UIUtility().loadDrawableFromAsset(resourcePath, this.context));
            request.into(holder.imageView, null);
            // The category is also passed to a separate image-loading helper, apart from the
            // Picasso request started above.
            UIUtility.loadCategoryImage(this.context, category);
        } else {
            // With neither a local nor a remote path, the chosen bundled asset is shown directly.
            holder.imageView.setImageDrawable(new UIUtility().loadDrawableFromAsset(resourcePath, this.context));
        }
    }

    @Override
    public HomeCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeCategoryHolder(Utils.inflateView(parent, R.layout.home_page_category_strip_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
