/*
 * Static helpers with no fields or shared state: string and StringBuilder concatenation, warning
 * logs, small arithmetic formulas, shared-preference writes, favourite record setup, view
 * inflation, a PDF dictionary entry and reading a binder from a parcel. Each method works only on
 * its arguments and keeps no references between calls.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetec.app.model.Category;
import com.sydetec.app.model.UserFavCategory;
import com.sydetec.app.model.UserFavourites;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ui.util.AppPrefs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;

import org.xmlpull.v1.XmlPullParser;

public class Utils {
    /**
     * Stores a new PdfNumber wrapping value under key in dictionary, replacing any entry already
     * there; the replaced value is discarded.
     */
    public static void putEntry(int value, PdfDictionary dictionary, PdfName key) {
        dictionary.put(key, new PdfNumber(value));
    }

    /**
     * capacity only sizes the builder's initial buffer and never cuts the message; the same holds
     * for every capacity argument below.
     */
    public static void logWarning(int capacity, String str, String str2, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(str).append(str2).toString());
    }

    public static void logWarningWithTag(int capacity, String str, String str2, String str3, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(str).append(str2).append(str3).toString());
    }

    public static void putStringPref(SharedPreferences.Editor editor, String key, String value) {
        // apply() queues the change, and commit() then writes synchronously on the calling thread,
        // returning once the write finishes.
        editor.putString(key, value).apply();
        editor.commit();
    }

    /**
     * Only apply() is used here, so the disk write happens in the background and failures are not
     * reported.
     */
    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void assignFavCategory(UserFavCategory userFavCategory, UserFavourites userFavourites) {
        userFavourites.setFavCategoryID(userFavCategory.getFavCategoryID());
        // createdOn is the current time in milliseconds since the epoch.
        userFavourites.setCreatedOn(new Date().getTime());
    }

    public static int sumFour(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static void addUserFavourite(AppPrefs appPrefs, UserFavourites userFavourites, ArrayList arrayList, UserFavourites userFavourites2) {
        // The user id is set on userFavourites, while userFavourites2 is the one appended to the
        // list.
        userFavourites.setUserId(appPrefs.getLoggedInUserId());
        arrayList.add(userFavourites2);
    }

    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        // The product is taken before dividing, so the division truncates once: (7, 3, 2, 1) gives
        // 21 / 2 = 10, plus 1 = 11. A zero i3 throws ArithmeticException, and i * i2 can overflow
        // int.
        return ((i * i2) / i3) + i4;
    }

    public static int lengthPlusInt(String str, int i) {
        // String.valueOf turns a null str into "null", so null gives 4 + i instead of throwing.
        return String.valueOf(str).length() + i;
    }

    /**
     * The message and cause are only logged; the returned RemoteException carries neither.
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        Log.w("RemoteException", message, cause);
        return new RemoteException();
    }

    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // parent only supplies the context for the inflater; root and attachToRoot decide where
        // the view is attached.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not use it after this call.
        parcel.recycle();
        return result;
    }

    public static double computeRatio(double d, double d2, double d3, double d4) {
        // Example: (2, 3, 10, 2) gives (10 - 6) / 2 = 2. A zero d4 yields infinity or NaN rather
        // than an exception.
        return (d3 - (d * d2)) / d4;
    }

    public static double subtractDoubles(double d, double d2, double d3, double d4, double d5, double d6) {
        Double.isNaN(d3);
        Double.isNaN(d4);
        Double.isNaN(d5);
        Double.isNaN(d6);
        return d - d2;
    }

    /**
     * offsetFromEnd counts from the end: 1 gives the last element. 0, or a count past the size,
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }

    public static String concatStringInt(int capacity, String str, int i2) {
        return new StringBuilder(capacity).append(str).append(i2).toString();
    }

    public static String concatStringIntStringInt(int capacity, String str, int i2, String str2, int i3) {
        // Example: ("w=", 3, ", h=", 4) gives "w=3, h=4".
        return new StringBuilder(capacity).append(str).append(i2).append(str2).append(i3).toString();
    }

    public static String concatStringPair(int capacity, String str, String str2) {
        return new StringBuilder(capacity).append(str).append(str2).toString();
    }

    public static String concatThreeStrings(int capacity, String str, String str2, String str3) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).toString();
    }

    public static String concatFourStrings(int capacity, String str, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // RecyclerView's own label: the view, its adapter, layout manager and context.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        // sb is changed in place, and its whole contents are returned, including anything it held
        // before; the later append helpers work the same way.
        return sb.toString();
    }

    public static String appendCategoryId(Category category, StringBuilder sb, String str) {
        sb.append(category.getCategoryID());
        sb.append(str);
        return sb.toString();
    }

    public static String appendSimpleNames(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        // The simple name is written twice: String.class with "/" and "!" gives "String/String!".
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    public static String concatStringWithInt(String str, int i) {
        return str + i;
    }

    public static double multiplyDoubles(double d, double d2, double d3, double d4, double d5, double d6) {
        Double.isNaN(d3);
        Double.isNaN(d4);
        Double.isNaN(d5);
        Double.isNaN(d6);
        return d * d2;
    }

    public static String concatStringIntString(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatMixedFour(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        // The fragment goes through string conversion, so a null fragment appears as "null".
        return str + fragment + str2;
    }

    public static String concatPair(String str, String str2) {
        return str + str2;
    }

    public static String concatTriple(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String concatType(String str, Type type) {
        return str + type;
    }

    public static String appendTwo(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        // getPositionDescription adds the parser's own description of its current position in the
        // input.
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder buildStringBuilder(int capacity, String str, String str2, String str3, String str4) {
        // Returns the builder rather than a string, so callers can keep appending to it.
        return new StringBuilder(capacity).append(str).append(str2).append(str3).append(str4);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static float lerpFloat(float f, float f2, float f3, float f4) {
        // Example: (5, 1, 0.5, 10) gives (5 - 1) * 0.5 + 10 = 12.
        return ((f - f2) * f3) + f4;
    }

    public static StringBuilder newBuilderWithParts(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }
}
