package app.favourites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import app.util.Utils;

import java.util.List;

/**
 * Lists search-result names, each with a gender icon, the name, and its meaning rendered from HTML
 * or a fallback string. Each row's view gets a NameDetailsClickListener once, when the view is
 * created. That listener gets the holder, whose adapter field leads back to this adapter's names
 * and context.
 */
public class SearchNameAdapter extends RecyclerView.Adapter {

    public final List<BabyName> names;
    public final Context context;

    public SearchNameAdapter(List<BabyName> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder viewHolder = (NameViewHolder) holder;
        BabyName name = names.get(position);
        // Gender 2 picks the girl icon, 1 picks the boy icon, and any other number picks the
        // unisex icon. names.get(position) is the same object as name.
        viewHolder.genderIcon.setBackgroundDrawable(context.getResources().getDrawable(names.get(position).getBabyGender() == 2 ? R.drawable.ic_gender_girl : names.get(position).getBabyGender() == 1 ? R.drawable.ic_gender_boy : R.drawable.ic_gender_unisex));
        viewHolder.nameLabel.setText(name.getBabyName());
        // A null or empty meaning shows the fallback string; otherwise the text goes through
        // HtmlCompat.fromHtml in legacy mode.
        viewHolder.meaningLabel.setText(name.getMeaning() != null && name.getMeaning().length() > 0
                ? HtmlCompat.fromHtml(name.getMeaning(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                : context.getString(R.string.no_meaning_available));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Utils.inflateView(parent, R.layout.list_item_search_names, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike in CategorySettingAdapter, so names must not be
        // null.
        return names.size();
    }

    public class NameViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captures the enclosing adapter, so the click listener, given only the holder, can reach
         * names and context.
         */
        public final SearchNameAdapter adapter = SearchNameAdapter.this;
        public final AppCompatImageView genderIcon;
        public final AppCompatTextView nameLabel;
        public final AppCompatTextView meaningLabel;

        public NameViewHolder(View itemView) {
            super(itemView);
            genderIcon = itemView.findViewById(R.id.imgGender);
            nameLabel = itemView.findViewById(R.id.tvName);
            meaningLabel = itemView.findViewById(R.id.tvDescription);
            // Set once per created view rather than on each bind.
            itemView.setOnClickListener(new NameDetailsClickListener(this));
        }
    }
}
