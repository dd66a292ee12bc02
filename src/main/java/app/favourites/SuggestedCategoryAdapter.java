/*
 * Shows the suggested sub categories of one parent category as image-and-name rows, and owns the
 * interstitial that row clicks may show. Each row's image comes from the first available of these
 * sources: a local file, a remote URL with an asset placeholder, or a bundled asset. The holder
 * exposes this adapter so the click listener and ad listeners can reach its context, list and
 * shared interstitialAd.
 */
package app.favourites;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.io.File;
import java.util.List;

import app.ui.util.UIUtility;
import app.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SuggestedCategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<Category> categories;
    public final String categoryId;
    public final String categoryName;
    /**
     * Stays null when the session disables sub category interstitials, so code that reads it has
     * to allow for null.
     */
    public InterstitialAd interstitialAd = null;

    public SuggestedCategoryAdapter(Category category, List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
        // Kept as text, so id 15 is stored as "15".
        this.categoryId = String.valueOf(category.getCategoryID());
        this.categoryName = category.getName();
        // preload the interstitial shown before opening a sub category
        if(SydetecApp.session.isSubCategoryInterstitialEnabled()){
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.INTR_SubCategoryPage));

            AdRequest.Builder builder = new AdRequest.Builder();
            // Loading starts at construction so an ad may already be ready by the first click.
            interstitialAd.loadAd(builder.build());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = Utils.inflateView(parent, R.layout.layout_name_category_rv, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        Category category = categories.get(position);
        String imagePath;
         // The asset check looks for the id plus ".png" in images/regular, so id 15 looks for
         // "15.png"; if that file is missing, the generic category picture is used.
         if(UIUtility.assetExists(context.getAssets(), "images/regular", category.getCategoryID() + ".png")) {
            imagePath = Utils.appendCategoryId(category, Utils.newStringBuilder("images/regular/"), ".png");
        }else{
            imagePath = "images/name_category_one.png";
        }
        String localImagePath = category.getLocalDrawablePath();
        // Blank or whitespace-only paths count as absent, the same as null.
        if (localImagePath != null && !localImagePath.trim().isEmpty()) {

            Picasso.get().load(new File(localImagePath)).into(categoryHolder.image, null);
        } else if (category.getSubcategoryImagePath() != null && !category.getSubcategoryImagePath().trim().isEmpty()) {

            RequestCreator imageRequest = Picasso.get().load(category.getSubcategoryImagePath());
            Drawable drawable = new UIUtility().loadDrawableFromAsset(imagePath, context);
            // The bundled asset is shown while the remote image loads.
            imageRequest.placeholder(drawable);
            imageRequest.into(categoryHolder.image, null);
            UIUtility.loadCategoryImage(context, category);
        } else {
            // With no file and no URL, the asset is set directly without Picasso.
            categoryHolder.image.setImageDrawable(new UIUtility().loadDrawableFromAsset(imagePath, context));
        }
        categoryHolder.nameText.setText(category.getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView image;
        public final AppCompatTextView nameText;
        // the owning adapter, used by the click and ad listeners
        public final SuggestedCategoryAdapter adapter = SuggestedCategoryAdapter.this;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.name_cat_iv);
            nameText = itemView.findViewById(R.id.name_cat_tv);
            // Attached once per holder at creation rather than in onBindViewHolder, so rebinding
            // never adds listeners.
            itemView.setOnClickListener(new SuggestedCategoryClickListener(this));
        }
    }


}
