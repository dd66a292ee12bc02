/*
 * Shows the top-level category list, one row per category with an image, a name, a subcategory
 * summary and an inline sub-list for the category whose 1-based position the session stores. When
 * a row at that stored position is bound, it is marked in expandedStates and SubCategoryLoadTask
 * is started, which fills and shows the nested RecyclerView once the subcategories load; every
 * other row is collapsed. Taps on a row go to CategoryExpandClickListener. One InterstitialAd,
 * created only when the session enables sub-category interstitials, is shared by the rows and
 * tasks through each holder's adapter reference.
 */
package app.favourites;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.util.UIUtility;
import app.util.Utils;

import java.io.File;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Category> categories;
    /**
     * One flag per category, sized once from the starting list and indexed by adapter position, so
     * the list must not grow past the size it had at construction.
     */
    public final boolean[] expandedStates;
    public final RecyclerView recyclerView;
    /**
     * Stays null unless the session enables sub-category interstitials, which is why callers check
     * it for null before use.
     */
    public InterstitialAd interstitialAd = null;

    public CategoryAdapter(Context context, List<Category> categories, RecyclerView recyclerView) {
        this.context = context;
        this.categories = categories;
        this.recyclerView = recyclerView;
        this.expandedStates = new boolean[categories.size()];
        // The stored position is 1-based; 0 means no category is expanded.
        if (SydetecApp.session.getExpandedCategoryPosition() != 0)
            recyclerView.scrollToPosition(SydetecApp.session.getExpandedCategoryPosition() - 1);
        // The first ad is requested up front so it has time to load before a row is tapped.
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.INTR_SubCategoryPage));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Category category = categories.get(position);
        // This is the fallback asset. It is replaced by the per-ID asset when one exists, for
        // example ID 12 gives images/regular/12.png.
        String drawableLocation = "category_type_images/category_numerology.png";
        if (UIUtility.assetExists(context.getAssets(), "images/regular", category.getCategoryID() + ".png"))
            drawableLocation = "images/regular/" + category.getCategoryID() + ".png";
        // Image sources are tried in order: a non-blank local file path first, then a non-blank
        // remote path shown with the asset as placeholder, and otherwise the asset alone.
        String localDrawablePath = category.getLocalDrawablePath();
        if (localDrawablePath != null && !localDrawablePath.trim().isEmpty())
            Picasso.get().load(new File(localDrawablePath)).into(viewHolder.categoryImage, null);
        else if (category.getSubcategoryImagePath() != null && !category.getSubcategoryImagePath().trim().isEmpty()) {
            RequestCreator requestCreator = Picasso.get().load(category.getSubcategoryImagePath());
            requestCreator.placeholder(new UIUtility().loadDrawableFromAsset(drawableLocation, context));
            requestCreator.into(viewHolder.categoryImage, null);
            UIUtility.loadCategoryImage(context, category);
        } else viewHolder.categoryImage.setImageDrawable(new UIUtility().loadDrawableFromAsset(drawableLocation, context));
        viewHolder.topText.setText(category.getName());
        viewHolder.bottomText.setText(category.getSubCategoryDetails());
        // The row shows as expanded only when its flag was already set by an earlier bind and it
        // is the stored row; for example, stored 3 matches position 2. On the first bind the flag
        // is still false, so the row starts collapsed and SubCategoryLoadTask opens it.
        if (expandedStates[position] && SydetecApp.session.getExpandedCategoryPosition() - 1 == position) {
            viewHolder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_small_gray_up));
            viewHolder.subRecycler.setVisibility(View.VISIBLE);
        } else {
            viewHolder.expandArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_small_gray_down));
            viewHolder.subRecycler.setVisibility(View.GONE);
        }
        // Every bind refreshes the flag, and for the stored row it reloads the subcategories in
        // the background, so a recycled holder also gets its sub-list rebuilt.
        if (SydetecApp.session.getExpandedCategoryPosition() - 1 == position) {
            expandedStates[position] = true;
            new SubCategoryLoadTask(this, category, viewHolder, position).execute();
        } else expandedStates[position] = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = Utils.inflateView(parent, R.layout.list_item_categories_frgment, parent, false);
        return new CategoryViewHolder(v);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView categoryImage;
        public final AppCompatImageView expandArrow;
        public final AppCompatTextView topText;
        public final AppCompatTextView bottomText;
        public final RecyclerView subRecycler;
        public final View rootView;
        /**
         * Gives listeners and tasks made from this holder access to the adapter's context, list,
         * flags and ad.
         */
        final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.categoryImage = itemView.findViewById(R.id.cat_num_imageView);
            this.expandArrow = itemView.findViewById(R.id.cat_exp_imageView);
            this.topText = itemView.findViewById(R.id.cat_top_textView);
            this.bottomText = itemView.findViewById(R.id.cat_bottom_textView);
            this.subRecycler = itemView.findViewById(R.id.cat_exp_recyclerView);
            itemView.setOnClickListener(new CategoryExpandClickListener(this));
            // Pads every nested subcategory tile by 10 pixels on each side.
            subRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = 10;
                    outRect.right = 10;
                    outRect.top = 10;
                    outRect.left = 10;
                }
            });
        }
    }
}
