/*
 * Opens the category-choice dialog for the combiner screen when the bound view is clicked. It
 * inflates the dialog layout, wires CONFIRM and CANCEL handlers, and hands the builder to a load
 * task instead of showing the dialog here.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.R;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryPickerClickListener implements View.OnClickListener {
  public final CombinerFragment owner;

  public final AppCompatTextView nameView;

  public CategoryPickerClickListener(CombinerFragment combinerFragment, AppCompatTextView textView) {
    owner = combinerFragment;
    nameView = textView;
  }

  @Override
  public final void onClick(View view) {
    View dialogView = LayoutInflater.from(owner.getContext())
            .inflate(R.layout.combiner_cate_dialog, null);
    RecyclerView recyclerView = dialogView.findViewById(R.id.category_recyclerView);
    // The same list instance goes to both the confirm listener and the load task, so both see the
    // same contents.
    ArrayList categories = new ArrayList();
    // requireNonNull throws if the fragment has no context, for example when it is detached.
    AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(owner.getContext()));
    builder.setView(dialogView);
    CombinerCategorySelectionListener confirmListener =
            new CombinerCategorySelectionListener(owner, recyclerView, categories, nameView);
    builder.setPositiveButton("CONFIRM", confirmListener);
    builder.setNegativeButton("CANCEL", CombinerCategoryCancelListener.INSTANCE);
    new CombinerPreferenceLoadTask(owner, categories, recyclerView, builder).execute();
  }
}
