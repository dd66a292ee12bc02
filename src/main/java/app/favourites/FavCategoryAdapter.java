/*
 * Shows the user's favourite-name categories as tiles, with a placeholder tile at the end for
 * adding a new list. Each tile can open its list, open a menu or export its names. Taps go through
 * FavCategoryClickListener and CategoryMenuClickListener, which get the view holder; the holder
 * stores the launchIntent that OpenFavCategoryTask builds and that AdThenOpenFavList may start
 * later. Export runs in two stages: ExportFetchTask loads the category's names, then either writes
 * the CSV itself or hands the list to ExportNamesTask for the PDF.
 */
package app.favourites;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.NewListActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;
import java.util.List;

import app.filter.ModelTag;
import app.ui.util.BabyNameCsvExporter;
import app.ui.util.Marker;
import app.ui.util.UIUtility;

public class FavCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewListActivity.ListCallback {

    /**
     * Static, so it is shared by all instances; DeleteCategoryTask casts it to HomePageActivity to
     * refresh favourites, so it has to be set before a delete finishes.
     */
    public static ModelTag homeActivity;

    public enum ExportFormat{
        PDF,CSV
    }

    public final FragmentActivity context;
    public final List<UserFavCategory> categories;
    public InterstitialAd interstitialAd = null;

    public FavCategoryAdapter(List<UserFavCategory> categories, FragmentActivity context, Marker fragment) {
        this.context = context;
        this.categories = categories;

        // trailing placeholder entry shown as the "add list" tile
        this.categories.add(new UserFavCategory());
        // Stored in a static field, so the most recently built adapter is the one NewListActivity
        // calls back.
        NewListActivity.listCallback = this;

        // An interstitial ad is created and preloaded only for logged-in users. Otherwise
        // interstitialAd stays null and clicks open screens directly.
        if (SydetecApp.session.isLoggedIn()) {
            this.interstitialAd = new InterstitialAd(context);
            this.interstitialAd.setAdUnitId(context.getString(R.string.INTR_FavListPage));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = ((CategoryViewHolder) viewHolder);
        UserFavCategory category = categories.get(position);
        // Position 0 always gets the fifth colour. When it is named All Favourite Names, its title
        // is split over three lines.
        if (position == 0) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            String catName = category.getName();
            if (category.getName() != null && category.getName().equalsIgnoreCase("All Favourite Names")) {
                catName = "All\nFavourite\nNames";
            }
            holder.nameText.setText(catName);
            holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.mylist_color_five));
            new NameCountTask(this, true, category.getFavCategoryID(), holder.countText).execute();
        } else if (position == categories.size() - 1) {
            holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.add_mylist_item));
            holder.moreButton.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.GONE);
        } else {
            // Visibility is reset on every bind because a recycled holder may come from the add
            // tile, which hid these views.
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(category.getName());
            new NameCountTask(this, true, category.getFavCategoryID(), holder.countText).execute();
            // Colour codes 1 to 4 each pick their own drawable; any other value, including 0,
            // falls back to colour five.
            if (category.getColor() == 1) {
                holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.mylist_color_one));
            } else if (category.getColor() == 2) {
                holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.mylist_color_two));
            } else if (category.getColor() == 3) {
                holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.mylist_color_three));
            } else if (category.getColor() == 4) {
                holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.mylist_color_four));
            } else {
                holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.mylist_color_five));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mylist_rv_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final View backgroundView;
        public final AppCompatImageView moreButton;
        public final AppCompatTextView nameText;
        public final AppCompatTextView countText;
        public static final int DEFAULT_POSITION = 0;
        /**
         * Set by OpenFavCategoryTask before an ad is shown, and read by AdThenOpenFavList when
         * that ad closes.
         */
        public Intent launchIntent;
        final FavCategoryAdapter adapter;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            adapter = FavCategoryAdapter.this;
            backgroundView = itemView.findViewById(R.id.backgroundView);
            moreButton = itemView.findViewById(R.id.list_more_iv);
            nameText = itemView.findViewById(R.id.list_name_tv);
            countText = itemView.findViewById(R.id.list_next_Tv);

            itemView.setOnClickListener(new FavCategoryClickListener(this));
            moreButton.setOnClickListener(new CategoryMenuClickListener(this));
        }

        /**
         * Shows a progress dialog that cannot be cancelled, so the user waits until one of the two
         * export paths dismisses it, and then starts the fetch.
         */
        public final void exportNames(final ExportFormat format, final int favCategoryId, String name) {
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            new ExportFetchTask(format, favCategoryId, name, progressDialog).execute();
        }

        @SuppressLint("StaticFieldLeak")
        final class ExportFetchTask extends AsyncTask<Void, Void, List<BabyName>> {
            final ExportFormat format;
            final int favCategoryId;
            final String exportName;
            final ProgressDialog progressDialog;
            final CategoryViewHolder holder;

            ExportFetchTask(ExportFormat format, int favCategoryId, String exportName, ProgressDialog progressDialog) {
                this.format = format;
                this.favCategoryId = favCategoryId;
                this.exportName = exportName;
                this.progressDialog = progressDialog;
                // Keeps the enclosing holder so that ExportNamesTask can reach the adapter's
                // context through this task.
                this.holder = CategoryViewHolder.this;
            }

            @Override
            public void onPostExecute(List<BabyName> babyNames) {
                // The CSV path dismisses the progress dialog here; the PDF path does it in
                // ExportNamesTask.
                if (format == ExportFormat.CSV) {
                    // The CSV export runs here on the main thread, using the list already fetched
                    // in the background.
                    BabyNameCsvExporter.exportCsv(babyNames);
                    progressDialog.dismiss();

                } else {
                    new ExportNamesTask(this, babyNames).execute();
                }
            }

            @Override
            public List<BabyName> doInBackground(Void... voids) {
                // Reads only the favourites for this category and the logged-in user, then
                // resolves their name IDs to BabyName objects in a single UIUtility call.
                List<UserFavourites> favourites = SydetecApp.database.getFavouritesDao().getFavouritesByCategory(favCategoryId, SydetecApp.session.getLoggedInUserId());
                List<Integer> ids = new ArrayList<Integer>();
                for (UserFavourites fav : favourites) {
                    ids.add(fav.getNameID());
                }
                return UIUtility.getNamesByIds(ids);
            }
        }
    }
}
