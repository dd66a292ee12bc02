/*
 * Counts names off the main thread and shows the count in a badge view, hiding the badge when the
 * count is zero. With favouritesOnly set, it takes the logged-in user's favourites in one
 * favourite category and looks up each name by id. Otherwise it queries every BabyName row whose
 * IsFavourite is 1 and builds a full object from each row. Only the size of the final list is
 * used, passed to the main thread as a decimal string.
 */
package app.favourites;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sydetec.app.SydetecApp;
import app.babyname.dao.BabyNameDaoImpl;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.UserFavourites;

import java.util.ArrayList;

public class NameCountTask extends AsyncTask<Void, Void, String> {
    /**
     * True counts the user's favourites in one category; false counts every name whose global
     * favourite flag is set.
     */
    public final boolean favouritesOnly;
    /**
     * Used only when favouritesOnly is true.
     */
    public final int favCategoryId;
    public final AppCompatTextView countView;

    public NameCountTask(FavCategoryAdapter owner, boolean favouritesOnly, int favCategoryId, AppCompatTextView countView) {
        this.favouritesOnly = favouritesOnly;
        this.favCategoryId = favCategoryId;
        this.countView = countView;
    }

    @Override
    public String doInBackground(Void... voids) {
        ArrayList<BabyName> allNames = new ArrayList<>();
        if (this.favouritesOnly) {
            // Each favourite row adds exactly one list entry, whatever findById returns, so the
            // count equals the number of favourite rows for this category and user.
            for (UserFavourites favourite : SydetecApp.database.getFavouritesDao().getFavouritesByCategory(this.favCategoryId, SydetecApp.session.getLoggedInUserId())) {
                allNames.add(SydetecApp.database.getBabyNameDao().findById(favourite.getNameID()));
            }
        } else {
            // Query every name marked as favourite
            BabyNameDaoImpl babyNameDao = (BabyNameDaoImpl) SydetecApp.database.getBabyNameDao();
            // Takes no bind arguments. The case-insensitive ordering does not change the count; it
            // only sets the order in which rows are built.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BabyName WHERE IsFavourite = 1 ORDER BY Name COLLATE NOCASE ASC", 0);
            // Room throws here if this runs on the main thread while main-thread queries are
            // disallowed; doInBackground runs on a worker thread.
            babyNameDao.__db.assertNotMainThread();
            // The cursor must be closed and the query released in the finally block, even when a
            // column lookup throws.
            Cursor cursor = DBUtil.query(babyNameDao.__db, query, false, null);
            ArrayList<BabyName> favouriteNames;
            try {
                // Each lookup throws when its column is missing, so a table lacking any one of
                // these columns fails the whole count.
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
                // The list's capacity is preset to the cursor's row count.
                favouriteNames = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    BabyName name = new BabyName();
                    name.setNameId(cursor.getInt(nameIdIndex));
                    name.setBabyName(cursor.getString(nameIndex));
                    name.setMeaning(cursor.getString(meaningIndex));
                    name.setBabyGender(cursor.getInt(genderIndex));
                    name.setLength(cursor.getInt(lengthIndex));
                    name.setGodNameId(cursor.getString(godNameIdIndex));
                    name.setCreatedBy(cursor.getString(createdByIndex));
                    // Null timestamps stay null instead of becoming 0.
                    name.setCreatedOn(cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex)));
                    name.setModifiedOn(cursor.isNull(modifiedOnIndex) ? null : Long.valueOf(cursor.getLong(modifiedOnIndex)));
                    name.setNoOfViews(cursor.getInt(noOfViewsIndex));
                    name.setNoOfFavourite(cursor.getInt(noOfFavouriteIndex));
                    name.setVariantNameId(cursor.getInt(variantNameIdIndex));
                    name.setReligion(cursor.getString(religionIndex));
                    name.setPopularity(cursor.getInt(popularityIndex));
                    name.setDown(cursor.getInt(downIndex));
                    name.setVarientOf(cursor.getString(varientOfIndex));
                    String categoryIds = cursor.getString(nameCategoryIdsIndex);
                    // Category ids are stored as one comma-separated string and split by the DAO's
                    // list converter.
                    name.setNameCategoryIDs(babyNameDao.__listConverter.fromCsv(categoryIds));
                    name.setRashiId(cursor.getInt(rashiIdIndex));
                    name.setNumerology(cursor.getInt(numerologyIndex));
                    name.setNakshatraId(cursor.getInt(nakshatraIdIndex));
                    name.setMetaphone1(cursor.getString(metaphone1Index));
                    name.setMetaphone2(cursor.getString(metaphone2Index));
                    // SQLite has no boolean type, so any non-zero integer is read as true.
                    name.setFavourite(cursor.getInt(isFavouriteIndex) != 0);
                    name.setActive(cursor.getInt(isActiveIndex) != 0);
                    name.setModifiedBy(cursor.getString(modifiedByIndex));
                    favouriteNames.add(name);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // The built rows join the result only after the cursor is closed and the query
            // released.
            allNames.addAll(favouriteNames);
        }
        // Only the size leaves the background thread; for example, three favourites give "3".
        return String.valueOf(allNames.size());
    }

    @Override
    public void onPostExecute(String count) {
        // The count is compared as the string "0", so an empty result hides the badge instead of
        // showing 0.
        if (count.equals("0")) {
            this.countView.setVisibility(View.GONE);
        } else {
            this.countView.setVisibility(View.VISIBLE);
            this.countView.setText(count);
        }
    }
}
