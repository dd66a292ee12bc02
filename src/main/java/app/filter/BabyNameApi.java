/*
 * Declares the app's HTTP endpoints as a Retrofit service: Retrofit generates the implementation,
 * and each method only builds a Call that does nothing until the caller executes or enqueues it.
 * Relative paths resolve against the base URL of the Retrofit instance that creates the service.
 * Reads fetch full or delta lists of names and categories, plus per-user preferences, favourites
 * and config. Writes send model objects as JSON-style bodies through the instance's converter. The
 * last two methods pass their inputs as query parameters rather than in a body.
 */
package app.filter;

import com.sydetec.app.model.CombinerResult;
import com.sydetec.app.model.Feedback;
import com.sydetec.app.model.LoginUser;
import com.sydetec.app.model.NameLikeUnlike;
import com.sydetec.app.model.SearchResult;
import com.sydetec.app.model.SignUpUser;
import com.sydetec.app.model.SuggestName;
import com.sydetec.app.model.UserFavouriteRequest;
import com.sydetec.app.model.UserPreferenceRequest;
import com.sydetec.app.model.UserSharedFolderMapping;
import com.sydetec.app.response.AppConfigResponseTable;
import com.sydetec.app.response.BabyNameResponse;
import com.sydetec.app.response.CategoryResponse;
import com.sydetec.app.response.FeedbackResponse;
import com.sydetec.app.response.NameLikeStatusResponse;
import com.sydetec.app.response.SuggestNameResponse;
import com.sydetec.app.response.UserDTLResponse;
import com.sydetec.app.response.UserFavouriteListResponse;
import com.sydetec.app.response.UserFavouriteResponse;
import com.sydetec.app.response.UserPreferenceResponse;
import com.sydetec.app.response.UserSharedFolderMappingResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BabyNameApi {


    /***************************************************************GET REQUESTS*******************************************************/
    @GET("categoryMST/all/")
    Call<CategoryResponse> getCategories();

    /**
     * Returns the whole name table, where getBabyNamesDelta limits the result by a last-fetch
     * value.
     */
    @GET("nameMST/all/")
    Call<BabyNameResponse> getBabyNames();

    /**
     * Retrofit URL-encodes the path value by default, so a slash inside lastFetchDate is sent as
     * %2F and does not become a separate path segment.
     */
    @GET("nameMST/delta/{LAST_DATE}")
    Call<BabyNameResponse> getBabyNamesDelta(@Path("LAST_DATE") String lastFetchDate);

    @GET("categoryMST/delta/{LAST_DATE}")
    Call<CategoryResponse> getCategoriesDelta(@Path("LAST_DATE") String lastFetchDate);

    /**
     * The int fills the path directly, so 42 gives userMST/userPreference/42.
     */
    @GET("userMST/userPreference/{USER_ID}")
    Call<UserPreferenceResponse> getUserPreference(@Path("USER_ID") int userId);

    @GET("userFavorite/byUserId/{USER_ID}")
    Call<UserFavouriteListResponse> getUserFavourites(@Path("USER_ID") int userId);

    @GET("configMST/all/")
    Call<AppConfigResponseTable> getAppConfig();

    /***************************************************************POST / DELETE / PUT REQUESTS*******************************************************/
    @POST("userMST/create/")
    Call<UserDTLResponse> createUser(@Body SignUpUser signUpUser);

    /**
     * Retrofit serializes the body with the converter factory registered on its instance; a
     * missing converter for the type fails when the service method is first used.
     */
    @POST("nameDTL/like/")
    Call<NameLikeStatusResponse> likeName(@Body NameLikeUnlike nameLikeUnlike);

    @POST("userMST/loginUser/")
    Call<UserDTLResponse> loginUser(@Body LoginUser loginUser);

    @POST("userMST/update/")
    Call<UserDTLResponse> updateUser(@Body SignUpUser signUpUser);

    @POST("userMST/requestPassword/")
    Call<UserDTLResponse> requestPassword(@Body LoginUser loginUser);

    @POST("userMST/resetPassword/")
    Call<UserDTLResponse> resetPassword(@Body LoginUser loginUser);

    /**
     * Account deletion goes through POST with a LoginUser body, like the login, password request
     * and password reset calls, and all four return UserDTLResponse.
     */
    @POST("userMST/delete/")
    Call<UserDTLResponse> deleteUser(@Body LoginUser loginUser);

    @POST("userFavorite/create/")
    Call<UserFavouriteResponse> addFavourite(@Body UserFavouriteRequest userFavouriteRequest);

    @POST("userSharedFolderMapping/create/")
    Call<UserSharedFolderMappingResponse> createSharedFolderMapping(@Body UserSharedFolderMapping userSharedFolderMapping);

    @POST("userFeedback/create/")
    Call<FeedbackResponse> sendFeedback(@Body Feedback feedback);

    @POST("suggestMST/name/")
    Call<SuggestNameResponse> suggestName(@Body SuggestName suggestName);

    @HTTP(method = "DELETE", path = "userFavorite/delete/", hasBody = true)
    Call<UserFavouriteResponse> deleteUserFavourites(@Body List<UserFavouriteRequest> userFavouriteDeleteRequest);

    /**
     * The only PUT in the service.
     */
    @PUT("userMST/updatePreference/")
    Call<UserPreferenceResponse> updatePreference(@Body UserPreferenceRequest userPreferenceRequest);

    /***************************************************************SEARCH AND MATCH REQUESTS******************************************************/

    @GET("api/babynames/appsearch")
    Call<SearchResult> searchBabyNames(@Query("q") String searchQuery);

    @GET("api/babynames/matchnames")
    Call<CombinerResult> matchNames(@Query("name1") String name1, @Query("name2") String name2, @Query("gender") String gender, @Query("religion") String religion);
}
