/*
 * Lists top-level filter categories, each row holding a nested list of its subcategories. On bind,
 * a row opens when the category's id is a key in the session's applied filters, and its
 * subcategories are then loaded by a background task. Otherwise the nested list is hidden. A click
 * anywhere on a row goes to a listener tied to the holder. The holder exposes its adapter so that
 * listener and the tasks can reach the shared category list, the expanded flags, the outer
 * RecyclerView and the context.
 */
package app.favourites;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import app.util.Utils;

import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryFilterHolder> {
    public final Context context;
    public final List<Category> categories;
    public final RecyclerView recyclerView;
    /**
     * Holds one flag per category, sized once from the category count at construction; an index
     * matches an adapter position.
     */
    public final boolean[] expanded;
    /**
     * The dialog is not cancelable, so the back button cannot dismiss it while it is shown.
     */
    public final ProgressDialog progressDialog;

    public class CategoryFilterHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the tasks and listeners of this row
        final CategoryFilterAdapter adapter = CategoryFilterAdapter.this;
        public final AppCompatTextView nameText = this.itemView.findViewById(R.id.cat_top_textView);
        public final RecyclerView subList = this.itemView.findViewById(R.id.filter_category_exp_recyclerView);

        public CategoryFilterHolder(View itemView) {
            super(itemView);
            // The listener is set on the whole item view, so a tap anywhere on the row, not only
            // on the title, triggers it.
            this.itemView.setOnClickListener(new FilterCategoryExpandClickListener(this));
        }
    }

    public CategoryFilterAdapter(Context context, List<Category> categories, RecyclerView recyclerView) {
        this.context = context;
        this.categories = categories;
        this.recyclerView = recyclerView;
        this.expanded = new boolean[categories.size()];
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage("Please Wait...");
        this.progressDialog.setCancelable(false);
    }

    @Override
    public void onBindViewHolder(final CategoryFilterHolder holder, final int position) {
        Category category = this.categories.get(position);
        holder.nameText.setText(category.getName());
        // Applied filters are keyed by the parent id as a string, so category 12 matches key "12".
        // A null map means no row is opened.
        if (SydetecApp.session.getAppliedFilters() != null
                && SydetecApp.session.getAppliedFilters().containsKey(String.valueOf(category.getCategoryID()))) {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_up, 0);
            holder.subList.setVisibility(View.VISIBLE);
            // The subcategories are fetched off the main thread each time an open row is bound,
            // including after scrolling.
            new FilterSubCategoryLoadTask(this, category, holder, position).execute(new Void[0]);
        } else {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_small_gray_down, 0);
            // GONE rather than INVISIBLE, so a closed row takes no height. This also resets a
            // recycled holder that was showing another row's sublist.
            holder.subList.setVisibility(View.GONE);
        }
    }

    @Override
    public CategoryFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryFilterHolder(Utils.inflateView(parent, R.layout.layout_filter_category, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
