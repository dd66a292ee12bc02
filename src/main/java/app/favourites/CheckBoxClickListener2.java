package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxClickListener2 implements View.OnClickListener {
    public final CategoryDialogAdapter.CheckViewHolder holder;

    public CheckBoxClickListener2(CategoryDialogAdapter.CheckViewHolder checkViewHolder) {
        this.holder = checkViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Copies the checkbox state into the category at holder.e(), so the choice survives row
        // recycling.
        this.holder.adapter.categories.get(this.holder.getAdapterPosition()).setSelected(((AppCompatCheckBox) view).isChecked());
    }
}
