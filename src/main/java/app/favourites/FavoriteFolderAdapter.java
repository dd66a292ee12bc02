/*
 * Shows shared favourite folders with their name, description and creation date. When the session
 * enables it, the constructor creates and preloads an interstitial. AdThenOpenSharedFolder later
 * reaches that interstitial through a holder's adapter field and reloads it after the ad closes.
 * Each holder gets its SharedFolderClickListener once, when its view is created.
 */
package app.favourites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.UserFavCategory;
import app.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FavoriteFolderAdapter extends RecyclerView.Adapter {

    /**
     * Stays null when the session setting is off, so any code using it must check for null first.
     */
    public InterstitialAd interstitialAd = null;
    public final List<UserFavCategory> favorites;
    public final Context context;

    public FavoriteFolderAdapter(List<UserFavCategory> favorites, Context context) {
        this.favorites = favorites;
        this.context = context;
        if (SydetecApp.session.isFavListInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.INTR_FavListPage));
            // Preload the interstitial
            AdRequest.Builder builder = new AdRequest.Builder();
            // Loading starts as soon as the adapter exists, before any row is bound.
            interstitialAd.loadAd(builder.build());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteFolderViewHolder viewHolder = (FavoriteFolderViewHolder) holder;
        UserFavCategory favorite = favorites.get(position);
        viewHolder.nameLabel.setText(favorite.getName());
        viewHolder.descriptionLabel.setText(favorite.getDescription());
        // getCreatedOn() is treated as milliseconds since the epoch, which is the unit Date(long)
        // expects.
        Date date = new Date(favorite.getCreatedOn());
        // Locale.US fixes English month abbreviations whatever the device language is. A new
        // formatter is built on every bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String createdOn = dateFormat.format(date);
        viewHolder.createdLabel.setText(createdOn);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.list_item_shared_favourite_name, parent, false);
        return new FavoriteFolderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class FavoriteFolderViewHolder extends RecyclerView.ViewHolder {

        public final FavoriteFolderAdapter adapter = FavoriteFolderAdapter.this;
        public final AppCompatTextView nameLabel;
        public final AppCompatTextView descriptionLabel;
        public final AppCompatTextView createdLabel;

        public FavoriteFolderViewHolder(View itemView) {
            super(itemView);
            nameLabel = itemView.findViewById(R.id.tvName);
            descriptionLabel = itemView.findViewById(R.id.tvDescription);
            createdLabel = itemView.findViewById(R.id.folderCreated);
            // The listener receives the holder, not a position, and is set once per created view
            // rather than on each bind.
            itemView.setOnClickListener(new SharedFolderClickListener(this));
        }
    }
}
