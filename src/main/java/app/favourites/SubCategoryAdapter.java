/*
 * Fills the nested list of subcategories shown under an expanded category, one tile with an image
 * and a name per entry. It keeps the parent's ID as text and the parent's name, plus an
 * interstitial created only when the session enables sub-category interstitials, for the tile
 * click handler to use. Images come from a local file, a remote path with an asset placeholder, or
 * an asset alone, in that order.
 */
package app.favourites;

import android.content.Context;
import android.content.res.AssetManager;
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

public class SubCategoryAdapter extends RecyclerView.Adapter {
    /**
     * The parent category ID as a string, for example ID 7 becomes 7 in text.
     */
    public final String parentId;
    public final Context context;
    public final List<Category> categories;
    public InterstitialAd interstitialAd = null;
    public final String categoryName;

    public SubCategoryAdapter(Category category, List<Category> categoryList, Context context) {
        // The parent is read only once here, so later changes to that Category are not seen by
        // this adapter.
        this.parentId = String.valueOf(category.getCategoryID());
        this.categories = categoryList;
        this.context = context;
        this.categoryName = category.getName();
        // Each adapter has its own ad, so every expansion that builds a new adapter also requests
        // a new ad.
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.INTR_SubCategoryPage));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
        AssetManager assetManager = context.getAssets();
        Category item = categories.get(position);
        // This is the default asset. A per-ID asset replaces it when present, for example ID 12
        // uses images/regular/12.png if that file exists.
        String drawableLocation = "images/name_category_three.png";
        if (UIUtility.assetExists(assetManager, "images/regular", item.getCategoryID() + ".png"))
            drawableLocation = "images/regular/" + item.getCategoryID() + ".png";
        // A non-blank local file wins; next, a non-blank remote path loads with the asset as
        // placeholder; otherwise the asset is set directly. Blank here means null or only
        // whitespace.
        String localDrawablePath = item.getLocalDrawablePath();
        if (localDrawablePath != null && !localDrawablePath.trim().isEmpty())
            Picasso.get().load(new File(localDrawablePath))
                    .into(viewHolder.image, null);
        else if (item.getSubcategoryImagePath() != null && !item.getSubcategoryImagePath().trim().isEmpty()) {
            RequestCreator requestCreator = Picasso.get()
                    .load(item.getSubcategoryImagePath());
            requestCreator.placeholder(new UIUtility().loadDrawableFromAsset(drawableLocation, context));
            requestCreator.into(viewHolder.image, null);
            UIUtility.loadCategoryImage(context, item);
        } else
            viewHolder.image.setImageDrawable(new UIUtility().loadDrawableFromAsset(drawableLocation, context));
        viewHolder.title.setText(item.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.list_item_categories_expandable, parent, false);
        return new SubCategoryViewHolder(view);
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView image;
        public final AppCompatTextView title;
        final SubCategoryAdapter adapter = SubCategoryAdapter.this;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.cat_exp_iv);
            this.title = itemView.findViewById(R.id.cat_exp_tv);
            // Only the image is clickable; taps on the title or elsewhere on the tile are not
            // handled here.
            image.setOnClickListener(new SubCategoryImageClickListener(this));
        }
    }
}
