/*
 * Shows one text label per category for quick browsing and highlights at most one row, the one at
 * selectedPosition, by marking it selected with white text; every other row is unselected with
 * black text. Label taps go to QuickBrowseClickListener. The adapter holds an interstitial,
 * created only when the session enables sub-category interstitials, which AdThenOpenQuickBrowse
 * reloads after it closes.
 */
package app.favourites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.util.Utils;

import java.util.List;

public class SingleTextAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final String parentId;
    public final List<Category> items;
    /**
     * -1 means no row is highlighted, since no adapter position equals it.
     */
    public int selectedPosition = -1;
    /**
     * Stays null unless the session enables sub-category interstitials.
     */
    public InterstitialAd interstitialAd = null;

    public SingleTextAdapter(List<Category> category, Context context, String parentId) {
        this.items = category;
        this.context = context;
        this.parentId = parentId;
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.INTR_SubCategoryPage));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleTextViewHolder viewHolder = (SingleTextViewHolder) holder;
        viewHolder.label.setText(items.get(position).getName());
        // Both branches set the selection and the colour, so a recycled row never keeps another
        // row's highlight; a change to selectedPosition shows only after the old and new rows are
        // rebound.
        if (selectedPosition == position) {
            viewHolder.itemView.setSelected(true);
            viewHolder.label.setTextColor(ContextCompat.getColor(viewHolder.label.getContext(), R.color.white));
        } else {
            viewHolder.itemView.setSelected(false);
            viewHolder.label.setTextColor(ContextCompat.getColor(viewHolder.label.getContext(), R.color.black));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.single_textview, parent, false);
        return new SingleTextViewHolder(view);
    }

    public class SingleTextViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView label;
        final SingleTextAdapter adapter = SingleTextAdapter.this;

        public SingleTextViewHolder(View v) {
            super(v);
            // The root of the single_textview layout must be an AppCompatTextView, or this cast
            // fails.
            this.label = (AppCompatTextView) v;
            this.label.setOnClickListener(new QuickBrowseClickListener(this));
        }
    }
}
