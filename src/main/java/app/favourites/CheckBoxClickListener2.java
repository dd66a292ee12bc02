package app.favourites;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxClickListener2 implements View.OnClickListener {
    public final CategoryCheckAdapter.CheckViewHolder holder;

    public CheckBoxClickListener2(CategoryCheckAdapter.CheckViewHolder checkViewHolder) {
        this.holder = checkViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Copies the checkbox state into the category at holder.e(), so the choice survives row
        // recycling.
        this.holder.adapter.categories.get(this.holder.e()).setSelected(((AppCompatCheckBox) view).isChecked());
    }
}
