/*
 * Binds name-combiner results into rows. Each row shows the name, its meaning or a fallback with a
 * suggestion link, a gender icon and a match string coloured per character. The colours for the
 * two source names are fixed at construction from the query's genders. Each bind starts
 * CombinerNameLoadTask, which chains to CombinerFavouriteIconTask to paint the heart. Holders pass
 * their taps to listeners that reach this adapter through the holder's adapter field.
 */
package app.favourites;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;
import app.filter.BabyNameListener;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.CombQue;
import com.sydetec.app.model.CombRes;
import app.util.Utils;

import java.util.List;

public class CombinerResultAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<CombRes> results;
    public final BabyNameListener callback;
    public final int firstColor;
    public final int secondColor;

    public CombinerResultAdapter(Context context, List<CombRes> results, CombQue combQue, BabyNameListener callback) {
        this.context = context;
        this.results = results;
        this.callback = callback;
        // The two tests differ. The first name gets "#47D3FD" only for gender 1, while the second
        // name gets "#FD768D" only for gender 2. A value such as 0 therefore gives the first name
        // "#FD768D" and the second "#47D3FD".
        this.firstColor = combQue.getName1GenderNumber() == 1 ? Color.parseColor("#47D3FD") : Color.parseColor("#FD768D");
        this.secondColor = combQue.getName2GenderNumber() == 2 ? Color.parseColor("#FD768D") : Color.parseColor("#47D3FD");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CombinerViewHolder viewHolder = (CombinerViewHolder) holder;
        CombRes result = results.get(position);
        viewHolder.nameLabel.setText(result.getName());

        // A meaning that is null or only whitespace counts as missing. The else-if is the exact
        // complement, so one branch always runs, and the suggestion link is visible only when the
        // fallback text is shown.
        if (result.getMeaning() != null && !result.getMeaning().trim().isEmpty()) {
            viewHolder.meaningLabel.setText(result.getMeaning());
            viewHolder.suggestionLabel.setVisibility(View.GONE);
        } else if (result.getMeaning() == null || result.getMeaning().trim().isEmpty()) {
            viewHolder.meaningLabel.setText(context.getResources().getString(R.string.no_meaning_available));
            viewHolder.suggestionLabel.setVisibility(View.VISIBLE);
        }

        // Colour each character by which source name it came from ('1' or '2')
        Spannable spannable = new SpannableString(result.getMatch());
        for (int i = 0; i < spannable.length(); ++i) {
            char source = spannable.charAt(i);
            BackgroundColorSpan colorSpan =
                    source == '1' ? new BackgroundColorSpan(firstColor)
                            : source == '2' ? new BackgroundColorSpan(secondColor)
                            : new BackgroundColorSpan(Color.TRANSPARENT);
            // Each span covers exactly one character. A match of "1122" gets firstColor on its
            // first two characters and secondColor on the last two; any other character gets a
            // transparent span.
            spannable.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.colorLabel.setText(spannable);
        // Gender number 2 picks the girl icon, 1 picks the boy icon, and any other value picks the
        // unisex icon.
        viewHolder.genderIcon.setBackgroundDrawable(context.getResources().getDrawable(result.getGenderNumber() == 2 ? R.drawable.ic_gender_girl : result.getGenderNumber() == 1 ? R.drawable.ic_gender_boy : R.drawable.ic_gender_unisex));

        // A new lookup starts on every bind; on a fast scroll, a late result for a reused holder is
        // dropped (CombinerFavouriteIconTask).
        new CombinerNameLoadTask(this, result, viewHolder).execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.item_combiner_result, parent, false);
        return new CombinerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike in CategorySettingAdapter, so results must not be
        // null.
        return results.size();
    }

    public class CombinerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captures the enclosing adapter, so listeners and tasks given only the holder can reach
         * its context, results and callback.
         */
        public final CombinerResultAdapter adapter = CombinerResultAdapter.this;
        public final AppCompatImageView genderIcon;
        public final AppCompatImageView favIcon;
        public final AppCompatTextView nameLabel;
        public final AppCompatTextView colorLabel;
        public final AppCompatTextView meaningLabel;
        public final AppCompatTextView suggestionLabel;

        /**
         * Written by CombinerFavouriteToggleTask from its worker thread; it stays null until a
         * heart tap loads it.
         */
        public BabyName baby;

        public CombinerViewHolder(View itemView) {
            super(itemView);
            genderIcon = itemView.findViewById(R.id.itemCombinerGenderIV);
            nameLabel = itemView.findViewById(R.id.itemCombinerNameTV);
            favIcon = itemView.findViewById(R.id.itemCombinerFavIV);
            colorLabel = itemView.findViewById(R.id.itemCombinerColorView);
            meaningLabel = itemView.findViewById(R.id.itemCombinerNameDesTV);
            suggestionLabel = itemView.findViewById(R.id.itemCombinerNameSugTV);
            // Suggestion link, row and heart each get their own listener, set once per itemView.
            suggestionLabel.setOnClickListener(new CombinerSuggestMeaningListener(this));
            itemView.setOnClickListener(new CombinerRowClickListener(this));
            favIcon.setOnClickListener(new CombinerFavouriteClickListener(this));
        }
    }
}
