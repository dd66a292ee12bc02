/*
 * Lists search categories as tappable labels. When the session enables it, the adapter also
 * creates and preloads a sub-category interstitial. Each holder gets a
 * SearchCategoryClickListener. AdThenOpenChildCategory and AdThenOpenSearchCategory reach the ad
 * and context through the holder's adapter field.
 */
package app.favourites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import app.util.Utils;

import java.util.List;

public class SearchCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Stays null when the session setting is off, so code reaching it through a holder must check
     * for null.
     */
    public InterstitialAd interstitialAd = null;
    public final Context context;
    public final List<Category> categories;

    public SearchCategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.INTR_SubCategoryPage));
            // Preload the interstitial
            AdRequest.Builder builder = new AdRequest.Builder();
            // Loading begins in the constructor, before any row is bound.
            interstitialAd.loadAd(builder.build());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Category category = categories.get(position);
        viewHolder.label.setText(category.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.list_item_search_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets listeners that hold only the holder reach this adapter's interstitial, context and
         * categories.
         */
        public final SearchCategoryAdapter adapter = SearchCategoryAdapter.this;
        public final AppCompatTextView label;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.lblRecentSearchName);
            // Only the label takes taps; the rest of the row gets no listener here.
            label.setOnClickListener(new SearchCategoryClickListener(this));
        }
    }
}
