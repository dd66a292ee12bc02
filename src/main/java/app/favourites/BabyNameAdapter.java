/*
 * Binds a list of baby names to rows that show a gender icon, the name, its meaning and a like
 * button, and indexes the list by first letter for fast scrolling. Row and like-button clicks go
 * to listeners that receive the view holder. Through the holder's adapter field they reach the
 * names, the context, the optional interstitial ad and the favourite listener. The like icon comes
 * from FavouriteIconTask, except when the session's list type is Match, where an info icon is
 * shown instead.
 */
package app.favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import app.filter.BabyNameListener;

public class BabyNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    public ArrayList<Integer> sectionPositions;
    public final Context context;
    /**
     * Stays null unless the INTR_FromCatToName preference is true, so code that uses it sees null
     * whenever that preference is off or missing.
     */
    public InterstitialAd interstitialAd = null;
    public final List<BabyName> names;
    public final BabyNameListener favouriteListener;

    public BabyNameAdapter(List<BabyName> names, Context context, BabyNameListener listener) {
        this.names = names;
        this.context = context;
        favouriteListener = listener;

        // The preference defaults to false, so with no stored value no ad is created or requested.
        if (SydetecApp.session.prefs.getBoolean("INTR_FromCatToName", false)) {
            this.interstitialAd = new InterstitialAd(this.context);
            this.interstitialAd.setAdUnitId(context.getString(R.string.INTR_FromCatToName));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BabyNameViewHolder holder = ((BabyNameViewHolder) viewHolder);
        BabyName name = names.get(position);
        // Gender code 2 picks the girl icon and 1 the boy icon; any other value, including 0,
        // picks the unisex icon.
        holder.genderIcon.setBackgroundDrawable(context.getResources().getDrawable(names.get(position).getBabyGender() == 2 ? R.drawable.ic_gender_girl : names.get(position).getBabyGender() == 1 ? R.drawable.ic_gender_boy : R.drawable.ic_gender_unisex));
        holder.nameText.setText(name.getBabyName());
        holder.meaningText.setText(name.getMeaning());

        // In "Match" mode the like button becomes an info icon. getFavNameListType must not be null here.
        if (SydetecApp.session.getFavNameListType().equalsIgnoreCase("Match")) {
            holder.likeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_info));
        } else {
            // Outside Match mode the like icon is left to FavouriteIconTask, which is started anew
            // on every bind with this position and holder.
            new FavouriteIconTask(this, position, holder).execute();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homepage_trending_name, parent, false);
        return new BabyNameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class BabyNameViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView genderIcon;
        public final AppCompatTextView nameText;
        public final AppCompatTextView meaningText;
        public final AppCompatImageView likeButton;
        final BabyNameAdapter adapter;

        public BabyNameViewHolder(View itemView) {
            super(itemView);
            // Keeps the outer adapter so that click listeners given only the holder can reach its
            // data, context and listener.
            adapter = BabyNameAdapter.this;
            genderIcon = itemView.findViewById(R.id.imgGender);
            nameText = itemView.findViewById(R.id.tvName);
            meaningText = itemView.findViewById(R.id.tvDescription);
            likeButton = itemView.findViewById(R.id.imgLike);

            itemView.setOnClickListener(new NameClickListener(this));
            likeButton.setOnClickListener(new LikeButtonClickListener(this));
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Only valid after getSections has run, since sectionPositions is filled there and is
        // null until then.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0, whatever letter the name starts with.
        return 0;
    }

    @Override
    public Object[] getSections() {
        // The capacity of 26 is only an initial size; any number of distinct first characters is
        // accepted.
        List<String> sections = new ArrayList<>(26);
        // Rebuilt on every call, replacing the positions from earlier calls, and these are the
        // positions getPositionForSection reads.
        sectionPositions = new ArrayList<>(26);
        // Records each distinct upper-cased first character with the index of its first
        // occurrence. For the names Ava, aria, Ben the sections are A and B and the positions are
        // 0 and 2. Sections follow list order, so an unsorted list gives unsorted sections, and an
        // empty name throws at charAt(0).
        for (int i = 0, size = names.size(); i < size; i++) {
            String section = String.valueOf(names.get(i).getBabyName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }
}
