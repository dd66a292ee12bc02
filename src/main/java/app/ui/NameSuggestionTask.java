/*
 * Submits a user's suggested baby name after two checks run off the main thread: whether an active
 * name matching the typed text already exists in the local Room database, and whether the internet
 * is reachable. The lookup runs a hand-written query through the generated DAO's database and type
 * converter and maps the result row into a BabyName. The lookup outcome reaches onPostExecute
 * through activity.isSubmitting, while connectivity is the task's return value. onPostExecute then
 * shows a network dialog or a duplicate-name dialog, or fills activity.suggestName from the form
 * and sends it.
 */
package app.ui;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameSuggestionActivity;
import app.babyname.dao.BabyNameDao;
import app.babyname.dao.BabyNameDaoImpl;
import com.sydetec.app.model.BabyName;
import app.ui.util.UIUtility;

import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.squareup.picasso.Target;

public class NameSuggestionTask extends AsyncTask<Void, Void, Boolean> {

    public final NameSuggestionActivity activity;

    public NameSuggestionTask(NameSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        BabyNameDao nameDao = SydetecApp.database.getBabyNameDao();
        String babyName = activity.nameEditText.getText().toString().trim();
        // The cast reaches the implementation's database and list converter, which the interface
        // does not expose. It works only while getBabyNameDao returns a BabyNameDaoImpl.
        BabyNameDaoImpl nameDaoImpl = (BabyNameDaoImpl) nameDao;
        // Look up an active baby name matching the entered name
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM BabyName WHERE Name LIKE ? AND IsActive = 1 COLLATE NOCASE LIMIT 1", 1);
        // The typed text is bound as the LIKE pattern with no wildcards added, so it must match a
        // whole name. SQLite's LIKE ignores ASCII case, so "aarav" finds "Aarav", while a "%" or
        // "_" in the input acts as a wildcard.
        if (babyName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, babyName);
        }
        // Room throws here when this runs on the main thread, unless the database allows
        // main-thread queries.
        nameDaoImpl.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(nameDaoImpl.__db, query, false, null);
        BabyName existingName;
        try {
            // Each index is found by column name and throws IllegalArgumentException if the column
            // is absent, so renaming a BabyName column breaks this lookup.
            int nameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NameID");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
            int meaningIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Meaning");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Gender");
            int lengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Length");
            int godNameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GodNameId");
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedBy");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreatedOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedOn");
            int noOfViewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NoOfViews");
            int noOfFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NoOfFavourite");
            int variantNameIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "VariantNameId");
            int religionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Religion");
            int popularityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Popularity");
            int downIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Down");
            int varientOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "VarientOf");
            int nameCategoryIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NameCategoryIDs");
            int rashiIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RashiId");
            int numerologyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Numerology");
            int nakshatraIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NakshatraId");
            int metaphone1Index = CursorUtil.getColumnIndexOrThrow(cursor, "Metaphone1");
            int metaphone2Index = CursorUtil.getColumnIndexOrThrow(cursor, "metaphone2");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsFavourite");
            int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
            int modifiedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ModifiedBy");
            // moveToFirst returns false when no row matched, which leaves existingName null.
            if (cursor.moveToFirst()) {
                existingName = new BabyName();
                existingName.setNameId(cursor.getInt(nameIdIndex));
                existingName.setBabyName(cursor.getString(nameIndex));
                existingName.setMeaning(cursor.getString(meaningIndex));
                existingName.setBabyGender(cursor.getInt(genderIndex));
                existingName.setLength(cursor.getInt(lengthIndex));
                existingName.setGodNameId(cursor.getString(godNameIdIndex));
                existingName.setCreatedBy(cursor.getString(createdByIndex));
                // Nullable time columns are checked with isNull first, because getLong would turn
                // a NULL into 0.
                existingName.setCreatedOn(cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex)));
                existingName.setModifiedOn(cursor.isNull(modifiedOnIndex) ? null : Long.valueOf(cursor.getLong(modifiedOnIndex)));
                existingName.setNoOfViews(cursor.getInt(noOfViewsIndex));
                existingName.setNoOfFavourite(cursor.getInt(noOfFavouriteIndex));
                existingName.setVariantNameId(cursor.getInt(variantNameIdIndex));
                existingName.setReligion(cursor.getString(religionIndex));
                existingName.setPopularity(cursor.getInt(popularityIndex));
                existingName.setDown(cursor.getInt(downIndex));
                existingName.setVarientOf(cursor.getString(varientOfIndex));
                String nameCategoryIds = cursor.getString(nameCategoryIdsIndex);
                // Category ids are stored as one comma-separated string, and the DAO's converter
                // turns that string back into a list.
                existingName.setNameCategoryIDs(nameDaoImpl.__listConverter.fromCsv(nameCategoryIds));
                existingName.setRashiId(cursor.getInt(rashiIdIndex));
                existingName.setNumerology(cursor.getInt(numerologyIndex));
                existingName.setNakshatraId(cursor.getInt(nakshatraIdIndex));
                existingName.setMetaphone1(cursor.getString(metaphone1Index));
                existingName.setMetaphone2(cursor.getString(metaphone2Index));
                // SQLite has no boolean type, so any non-zero integer reads as true; 1 gives true
                // and 0 gives false.
                existingName.setFavourite(cursor.getInt(isFavouriteIndex) != 0);
                existingName.setActive(cursor.getInt(isActiveIndex) != 0);
                existingName.setModifiedBy(cursor.getString(modifiedByIndex));
            } else {
                existingName = null;
            }
        } finally {
            // Closing the cursor and then releasing the query happen even if reading a column
            // throws.
            cursor.close();
            query.release();
        }
        // isSubmitting becomes true only when a matching row with a non-zero NameID was found, and
        // onPostExecute reads it as the duplicate flag. AsyncTask runs onPostExecute after
        // doInBackground returns, so this write is visible there.
        activity.isSubmitting = existingName != null && existingName.getNameId() != 0;
        // The duplicate check above runs whether or not the network is up. Only this return value
        // tells onPostExecute about connectivity.
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // A missing network takes priority: the network dialog is shown without looking at
        // isSubmitting.
        if (result) {
            if (activity.isSubmitting) {
                List<Target> cachedItems = UIUtility.pendingImageTasks;
                try {
                    // Any exception from building or showing this dialog is caught and only
                    // logged.
                    new AlertDialog.Builder(activity).setTitle("Problem").setMessage("Name already exists!")
                            .setCancelable(false).setNeutralButton("Ok", DismissDialogClickListener.INSTANCE).show();
                } catch (Exception e) {
                    Log.d("dispErrorDialogWithMSG", "Unable to display error dialog with message!");
                }
            } else {
                if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }
                activity.suggestName.setName(activity.nameEditText.getText() == null ? "" : activity.nameEditText.getText().toString());
                activity.suggestName.setDescription(activity.meaningEditText.getText() == null ? "" : activity.meaningEditText.getText().toString());
                // The placeholder label "No Category selected" is sent as religion "0"; any other
                // label text is sent unchanged.
                activity.suggestName.setReligion(activity.selectedCategoryTextView.getText().toString().equals("No Category selected") ? "0" : activity.selectedCategoryTextView.getText().toString());
                activity.suggestName.setUserId(SydetecApp.session.getLoggedInUserId());
                // The name id comes from activity.babyName, not from the lookup above, which on
                // this path found no row or a row with id 0.
                activity.suggestName.setNameId(activity.babyName.getNameId());
                // SuggestNameCallback dismisses the progress dialog shown above when the reply or
                // a failure arrives.
                SydetecApp.apiService.suggestName(activity.suggestName).enqueue(new SuggestNameCallback(activity));
            }
        } else {
            UIUtility.showNetworkDialog(activity);
        }
    }
}
