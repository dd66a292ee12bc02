package app.ui;

import android.os.AsyncTask;
import android.view.View;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyNameDTL;
import com.sydetec.app.model.Category;

/**
 * Turns the name's comma-separated religion keys into display names for the details screen.
 */
public class LoadReligionTextTask extends AsyncTask<Void, Void, String>
{
    public final DialogHost holder;
    public final BabyNameDTL details;

    public LoadReligionTextTask(DialogHost holder, BabyNameDTL details)
    {
        this.holder = holder;
        this.details = details;
    }

    @Override
    public String doInBackground(Void... voids)
    {
        String name_religion_string = details.getReligion();
        // Several keys are appended to the activity's existing builder, each as ", Name". A single
        // key replaces the builder instead.
        if(name_religion_string.contains(","))
        {
            String[] search_keys = name_religion_string.split(",");
            for (String key: search_keys)
            {
                Category category = SydetecApp.database.getCategoryDao().getCategoryByKey(key);
                // Keys with no matching category are skipped, so the text can end up empty.
                if(category != null)
                {
                    holder.activity.builder.append(", ").append(category.getName());
                }
            }
        }
        else
        {
            Category category = SydetecApp.database.getCategoryDao().getCategoryByKey(name_religion_string);
            if(category != null)
            {
                holder.activity.builder = new StringBuilder(category.getName());
            }
        }
        // A null religion or a null builder would throw before this point.
        return holder.activity.builder.toString();
    }

    @Override
    public void onPostExecute(String religion_string)
    {
        // A blank result hides both the value view and its label.
        if(religion_string.trim().isEmpty())
        {
            holder.activity.religionTextView.setVisibility(View.GONE);
            holder.activity.findViewById(R.id.nameReligionSmallTV).setVisibility(View.GONE);
        }
        else
        {
            // Joined religions start with ", "; drop that prefix
            if(religion_string.startsWith(","))
            {
                religion_string = religion_string.substring(2);
            }
            holder.activity.religionTextView.setText(religion_string);
        }
    }
}
