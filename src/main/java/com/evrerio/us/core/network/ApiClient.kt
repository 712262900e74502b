/*
 * Declares the Retrofit HTTP interface for the app's backend. It covers accounts and sign-in,
 * contest parlays and their entries, event markets and filters, payments, posts, replies and
 * reactions, notifications, and personal and tax data. Each method is a suspend call that Retrofit
 * turns into one request, resolved against the base URL the Retrofit instance was built with. Each
 * method returns the raw Response, so callers check the status code and error body themselves,
 * because a non-2xx reply does not throw. Paged lists take two steps: a first call to a fixed
 * path, then @Url methods that take a complete page link. Many paths are shared by methods that
 * differ only in query keys, body type or parsed response type.
 */
package com.evrerio.us.core.network

import com.syvera.us.models.PaymentInitResponse
import com.evrerio.us.models.AppSyncResponse
import com.evrerio.us.models.CheckParlayBody
import com.evrerio.us.models.ContestEntryResponse
import com.evrerio.us.models.ContestParlayResponse
import com.evrerio.us.models.CreateParlayBody
import com.evrerio.us.models.FirebaseBody
import com.evrerio.us.models.FreePlayResponse
import com.evrerio.us.models.LeagueResponse
import com.evrerio.us.models.ParlayContestEntriesResponse
import com.evrerio.us.models.ParlayEntryResponse
import com.evrerio.us.models.PaymentMethodsResponse
import com.evrerio.us.models.PersonalInfoBody
import com.evrerio.us.models.PersonalInfoResponse
import com.evrerio.us.models.PostBodyContent
import com.evrerio.us.models.PostBodyEntry
import com.evrerio.us.models.PostBodyParlay
import com.evrerio.us.models.RecentDepositResponse
import com.evrerio.us.models.ReportPostCommentBody
import com.evrerio.us.models.SportsResponse
import com.evrerio.us.models.TransactionHistoryModel
import com.evrerio.us.models.UpdateEmailBody
import com.evrerio.us.models.UpdateEmailPinBody
import com.evrerio.us.models.UpdateEmailResponse
import com.evrerio.us.models.UserList
import com.evrerio.us.models.UserSignInBody
import com.evrerio.us.models.buzz.ReactionBody
import com.evrerio.us.models.buzz.ReactionBodyBuzz
import com.evrerio.us.models.buzz.ReactionPostBody
import com.evrerio.us.models.buzz.ReactionReplyBody
import com.evrerio.us.models.buzz.ReactionResponse
import com.evrerio.us.models.buzz.VotePollBody
import com.evrerio.us.models.event_filters.SportCategoryResponse
import com.evrerio.us.models.event_filters.SportsPillResponse
import com.evrerio.us.models.parlay.MatchesResponse
import com.evrerio.us.models.parlay.RequirementsResponse
import com.evrerio.us.models.pick_categories.CategoriesResponse
import com.evrerio.us.models.popup.PopupInteraction
import com.evrerio.us.models.popup.PopupResponse
import com.evrerio.us.models.response.AddReplyResponse
import com.evrerio.us.models.response.GetPostResponse
import com.evrerio.us.models.response.GetReplyPaginationResponse
import com.evrerio.us.models.response.GuestUserResponse
import com.evrerio.us.models.response.InitTranBody
import com.evrerio.us.models.response.InitTranQuickBody
import com.evrerio.us.models.response.NetworkErrorResponse
import com.evrerio.us.models.response.NotificationSettings
import com.evrerio.us.models.response.NotificationsResponse
import com.evrerio.us.models.response.ParlayContestsResponse
import com.evrerio.us.models.response.PostResponse
import com.evrerio.us.models.response.PreSignedUrlRequest
import com.evrerio.us.models.response.PreSignedUrlResponse
import com.evrerio.us.models.response.PromoCheckResponse
import com.evrerio.us.models.response.ReplyBody
import com.evrerio.us.models.response.ResponseNotificationSettings
import com.evrerio.us.models.response.SSNBody
import com.evrerio.us.models.response.SSNResponse
import com.evrerio.us.models.response.SuccessResponse
import com.evrerio.us.models.response.TokenizeBody
import com.evrerio.us.models.response.TokenizeResponse
import com.evrerio.us.models.response.TrashTalkResponse
import com.evrerio.us.models.response.UpdateUserDetailBody
import com.evrerio.us.models.response.UserBalancesResponse
import com.evrerio.us.models.response.buzz.BuzzResponse
import com.evrerio.us.models.response.buzz.BuzzSingleResponse
import com.evrerio.us.models.sign.CheckSignUp
import com.evrerio.us.models.sign.CheckSignUpResponse
import com.evrerio.us.models.sign.DateOfBirth
import com.evrerio.us.models.sign.DateOfBirthResponse
import com.evrerio.us.response.BodyReadSupport
import com.evrerio.us.response.ChangePasswordBody
import com.evrerio.us.response.CheckPicksResponse
import com.evrerio.us.response.CreateSupportChatResponse
import com.evrerio.us.response.EventMarketResponse
import com.evrerio.us.response.EventMarketsResponse
import com.evrerio.us.response.GlobalSearchResponse
import com.evrerio.us.response.LatestVersionResponse
import com.evrerio.us.response.PackageBody
import com.evrerio.us.response.PackagesPurchaseResponse
import com.evrerio.us.response.PackagesResponse
import com.evrerio.us.response.PostBodySupport
import com.evrerio.us.response.ResetPasswordBody
import com.evrerio.us.response.SignUpBody
import com.evrerio.us.response.SupportChatResponse
import com.evrerio.us.response.TemporaryPasswordBody
import com.evrerio.us.response.UpdatePasswordBody
import com.evrerio.us.response.UserResponse
import com.evrerio.us.response.VersionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import okhttp3.ResponseBody

interface ApiClient {
    /**
     * Sign-in and sign-up both parse UserResponse. The trailing slash is part of the request URL,
     * so it has to match the server route exactly.
     */
    @POST("signin/")
    suspend fun signInUser(@Body userSignInBody: UserSignInBody) : Response<UserResponse>

    @POST("signup/")
    suspend fun signUp(@Body signUpBody: SignUpBody) : Response<UserResponse>

    /**
     * changePassword, getResetPassword and the temporary-password calls below all parse
     * UserResponse, so callers tell their outcomes apart by the status code.
     */
    @PUT("users/set_password/")
    suspend fun changePassword(@Body changePasswordBody: ChangePasswordBody) : Response<UserResponse>

    /**
     * Despite the get prefix, this sends a POST carrying a ResetPasswordBody.
     */
    @POST("users/reset_password/")
    suspend fun getResetPassword(@Body checkSignUp: ResetPasswordBody) : Response<UserResponse>

    @GET("appsync_key")
    suspend fun getAppSyncKey() : Response<AppSyncResponse>

    /**
     * The query string is fixed in the relative path, and Retrofit keeps it. Every call therefore
     * sends latest=True with no arguments.
     */
    @GET("version/Android/?latest=True")
    suspend fun getLatestVersion() : Response<LatestVersionResponse>

    /**
     * {version} is replaced by the URL-encoded argument, so "2.3.1" yields
     * version/Android/2.3.1/?latest=True. A slash inside the argument is encoded instead of adding
     * a path segment.
     */
    @GET("version/Android/{version}/?latest=True")
    suspend fun getSupportedCurrentVersion(@Path("version") version: String) : Response<VersionResponse>

    @POST("check_dob/")
    suspend fun checkDOB(@Body dob: DateOfBirth) : Response<DateOfBirthResponse>

    @POST("check_user/")
    suspend fun checkUser(@Body checkSignUp: CheckSignUp) : Response<CheckSignUpResponse>


    @GET("contest_parlays/")
    suspend fun getFilteredParlays(
        @Query("status") status : String?,
        @Query("fee") fee : String?
    ): Response<ParlayContestsResponse>

    /**
     * This lookup and the next differ only in which query keys they send. The parameter named
     * parlayId carries the user_id value, and in the next method sport carries the status value.
     */
    @GET("contest_parlays/")
    suspend fun getUserOpenParlays(
        @Query("user_id") parlayId : String,
    ): Response<ParlayContestsResponse>

    @GET("contest_parlays/")
    suspend fun getUserPillParlays(
        @Query("user_id") parlayId : String,
        @Query("status") sport  :String
    ): Response<ParlayContestsResponse>

    @GET("contest_parlay_entries/")
    suspend fun getUserContestParlaysEntries(
        @Query("user_id") parlayId : String
    ): Response<ParlayContestEntriesResponse>

    @GET("contest_parlays/{contest_id}/leaderboard/")
    suspend fun getLeaderboard(
        @Path("contest_id") contestId : Int
    ): Response<ContestEntryResponse>

    /**
     * getMyEntriesContestEntries and getUserContestEntries share this path. The second adds
     * user_id, so it asks for a named user's entries instead of sending no user filter.
     */
    @GET("contest_parlays/{contest_id}/my_entries/")
    suspend fun getMyEntriesContestEntries(
        @Path("contest_id") contestId : Int
    ): Response<ContestEntryResponse>

    @GET("contest_parlays/{contest_id}/my_entries/")
    suspend fun getUserContestEntries(
        @Path("contest_id") contestId : Int,
        @Query("user_id") userId : String
    ): Response<ContestEntryResponse>

    /**
     * The first still-alive page is fixed at 50 rows from offset 0, because this path takes no
     * paging arguments. Later pages must go through getStillAliveNextPage.
     */
    @GET("contest_parlays/{contest_id}/still_alive/?limit=50&offset=0")
    suspend fun getStillAliveContestEntries(
        @Path("contest_id") contestId : Int
    ): Response<ContestEntryResponse>

    @GET
    suspend fun getStillAliveNextPage(
        @Url url: String,
    ): Response<ContestEntryResponse>




    /**
     * getLeaguesPills and getSportLeagues both send contest_parlay_id. The second adds sport to
     * narrow the leagues to one sport.
     */
    @GET("sports/")
    suspend fun getLeaguesPills(
        @Query("contest_parlay_id") parlayId : Int
    ): Response<SportsResponse>

    @GET("sports/leagues/")
    suspend fun getSportLeagues(
        @Query("contest_parlay_id") parlayId : Int,
        @Query("sport") sport : String
    ): Response<LeagueResponse>

    /**
     * Five methods call contest_parlays/{parlayId}/events/ and parse RequirementsResponse. They
     * differ only in the filter each adds: none, conference, sport, league or league_category.
     */
    @GET("contest_parlays/{parlayId}/events/")
    suspend fun getRequirements(
        @Path("parlayId") parlayId : Int
    ): Response<RequirementsResponse>

    /**
     * Takes a full page link for the events list and parses it into the same RequirementsResponse
     * as the first page.
     */
    @GET
    suspend fun getNextPageParlayEvents(
        @Url url: String,
    ): Response<RequirementsResponse>

    @GET("contest_parlays/{parlayId}/events/")
    suspend fun getSportConference(
        @Path("parlayId") parlayId : Int,
        @Query("conference") conference : String
    ): Response<RequirementsResponse>

    @GET("contest_parlays/{parlayId}/events/")
    suspend fun getSportLeague(
        @Path("parlayId") parlayId : Int,
        @Query("sport") sport  :String
    ): Response<RequirementsResponse>

    /**
     * league is typed Any?, so Retrofit turns it into a string through its string conversion,
     * which defaults to toString. A null league drops the key, giving the same request as
     * getRequirements.
     */
    @GET("contest_parlays/{parlayId}/events/")
    suspend fun getLeagueEvents(
        @Path("parlayId") contestParlayId : Int,
        @Query("league") league : Any?,
    ): Response<RequirementsResponse>

    @GET("contest_parlays/{parlayId}/events/")
    suspend fun getLeagueCategory(
        @Path("parlayId") parlayId : Int,
        @Query("league_category") leagueCat : String
    ): Response<RequirementsResponse>

    /**
     * Takes no paging or filter arguments and returns whatever transactions/ yields for the
     * current session.
     */
    @GET("transactions/")
    suspend fun getTransactionHistory(): Response<TransactionHistoryModel>


    /**
     * The Kotlin default of null means getPopUp() sends no trigger key at all.
     */
    @GET("user/popup/")
    suspend fun getPopUp(
        @Query("trigger") trigger : String? = null
    ) : Response<PopupResponse>


    /**
     * Each map entry becomes one more query parameter next to trigger. Retrofit rejects a null key
     * or value in the map when the call is made.
     */
    @GET("user/popup/")
    suspend fun getSpecificPopUp(
        @Query("trigger") trigger : String?= null ,
        @QueryMap options: Map<String, String>
    ) : Response<PopupResponse>


    /**
     * The reply is left unparsed as ResponseBody. A caller that reads it must close it, which
     * string() or use does.
     */
    @PATCH("user/popup/")
    suspend fun popupInteraction(
        @Body interactionBody: PopupInteraction
    ): Response<ResponseBody>


    @GET("payment_methods/")
    suspend fun getPaymentMethods(): Response<PaymentMethodsResponse>

    @GET("contest_parlays/{contest_id}/busted/")
    suspend fun getBustedContestEntries(
        @Path("contest_id") contestId : Int
    ): Response<ContestEntryResponse>

    /**
     * Entry tickets come back as FreePlayResponse. Their further pages go through
     * getFreePagination, which parses the same type.
     */
    @GET("entry_tickets/")
    suspend fun getEntryTickets(): Response<FreePlayResponse>

    @GET
    suspend fun getFreePagination(
        @Url url: String,
    ): Response<FreePlayResponse>

    @GET
    suspend fun getEntryPagination(
        @Url url: String,
    ): Response<ParlayEntryResponse>

    @GET
    suspend fun getPostPagination(
        @Url url: String,
    ): Response<GetPostResponse>

    @GET
    suspend fun getReplyPagination(
        @Url url: String,
    ): Response<GetReplyPaginationResponse>

    @GET("recent_deposit_payment_methods/")
    suspend fun getRecentMethods(): Response<RecentDepositResponse>


    /**
     * initTransaction and initTransactionQuick post to the same init_tran/ route and parse the
     * same PaymentInitResponse. Only the body type, and so the JSON fields sent, differs.
     */
    @POST("init_tran/")
    suspend fun initTransaction(@Body initBody: InitTranBody): Response<PaymentInitResponse>


    @POST("init_tran/")
    suspend fun initTransactionQuick(@Body initBody: InitTranQuickBody): Response<PaymentInitResponse>

    @GET("packages/")
    suspend fun getPackages(): Response<PackagesResponse>

    /**
     * The package list is read from packages/, while a purchase posts a PackageBody to the
     * singular package/ route.
     */
    @POST("package/")
    suspend fun buyPackage(@Body body : PackageBody): Response<PackagesPurchaseResponse>


    /**
     * markets defaults to "categories", so a caller that omits it still sends markets=categories.
     * getCategories uses the same events/{event}/ path but fixes category_names=on instead.
     */
    @GET("events/{event}/")
    suspend fun getEventMarkets(
        @Path("event") event : Int,
        @Query("contest_parlay_id") contestParlayId : Int,
        @Query("markets") markets : String = "categories"
    ) : Response<EventMarketResponse>

    /**
     * Takes a complete URL. Its result type, EventMarketsResponse, is different from the
     * EventMarketResponse that getEventMarkets returns.
     */
    @GET
    suspend fun expandCategory(
        @Url url: String
    ): Response<EventMarketsResponse>


    @GET("events/{event}/?category_names=on")
    suspend fun getCategories(
        @Path("event") event : Int,
        @Query("contest_parlay_id") contestParlayId : Int
    ) : Response<CategoriesResponse>

    /**
     * parlayId is a String here, while the events routes take an Int. This path also has no
     * trailing slash, unlike most routes in this interface.
     */
    @GET("contest_parlays/{parlayId}/sports")
    suspend fun getFiltersPills(
        @Path("parlayId") parlayId : String
    ): Response<SportsPillResponse>

    /**
     * The categorized and uncategorized calls share one route. The caller decides whether the
     * reply for a slug is parsed as SportCategoryResponse or LeagueResponse, since the route
     * itself does not tell them apart.
     */
    @GET("contest_parlays/{parlayId}/sports/{slug}")
    suspend fun getCategorizedFiltersLeagues(
        @Path("parlayId") parlayId : String,
        @Path("slug") slug : String
    ): Response<SportCategoryResponse>

    @GET("contest_parlays/{parlayId}/sports/{slug}")
    suspend fun getUncategorizedFiltersLeagues(
        @Path("parlayId") parlayId : String,
        @Path("slug") slug : String
    ): Response<LeagueResponse>


    /**
     * A null language omits the key, so the server gets no language hint.
     */
    @GET("trash_talk/")
    suspend fun getTrashTalk(
        @Query("language") language: String?
    ) : Response<TrashTalkResponse>

    /**
     * getGlobalSearch and searchUser differ only by the trailing slash after the search value. The
     * search text is path-encoded, so a space is sent as %20.
     */
    @GET("global_search/{search-value}")
    suspend fun getGlobalSearch(
        @Path("search-value") search: String,
        @Query("count") count: Int,
        @Query("type") type: String
    ): Response<GlobalSearchResponse>

    @GET("global_search/{search-value}/")
    suspend fun searchUser(
        @Path("search-value") search: String,
        @Query("count") count: Int,
        @Query("type") type: String
    ): Response<GlobalSearchResponse>


    /**
     * Four methods post to post/ and all parse PostResponse. They differ only in body type, so the
     * server receives whichever JSON shape that body serializes to.
     */
    @POST("post/")
    suspend fun createPostBuzz(
        @Body postBody: PostBodyContent
    ) : Response<PostResponse>



    @POST("post/")
    suspend fun createPostSupport(
        @Body postSupportBody: PostBodySupport
    ) : Response<PostResponse>



    @POST("post/")
    suspend fun createPostEntry(
        @Body postBody: PostBodyEntry
    ) : Response<PostResponse>


    @POST("post/")
    suspend fun createPostParlay(
        @Body postBody: PostBodyParlay
    ) : Response<PostResponse>

    @POST("support_message/")
    suspend fun createSupportMessage(
    ) : Response<CreateSupportChatResponse>

    @GET("support_message/")
    suspend fun getSupportMessage() : Response<SupportChatResponse>

    /**
     * Loads posts in one support thread. lastPage and limit go out as their string forms, for
     * example last_page=true&limit=20.
     */
    @GET("post/")
    suspend fun getPostsSupportMessage(
        @Query("support_message") support : Int,
        @Query("order_by") orderBy  :String,
        @Query("last_page") lastPage : Boolean,
        @Query("limit") limit : Int
    ): Response<GetPostResponse>


    /**
     * getPostsEntry, getPostsParlay and getPostsBuzz each select posts by a different owner key
     * and share the order_by sort. Later pages come through getPostPagination.
     */
    @GET("post/")
    suspend fun getPostsEntry(
        @Query("contest_parlay_entry") contestId : Int,
        @Query("order_by") filter  :String,
    ): Response<GetPostResponse>


    /**
     * The PATCH body comes from BodyReadSupport. The raw reply is left unparsed, so only its
     * status matters to callers that do not read it.
     */
    @PATCH("support_message/")
    suspend fun setReadSupport(
        @Body bodyReadSupport: BodyReadSupport
    ) : Response<ResponseBody>


    @GET("post/")
    suspend fun getPostsParlay(
        @Query("contest_parlay") parlayId : Int,
        @Query("order_by") filter  :String,
    ): Response<GetPostResponse>

    @GET("post/")
    suspend fun getPostsBuzz(
        @Query("content_id") buzzId : Int,
        @Query("order_by") filter  :String,
    ): Response<GetPostResponse>

    @GET("content/")
    suspend fun getBuzz(
    ) : Response<BuzzResponse>


    /**
     * GET reaction/ and GET content/ both parse BuzzResponse for a user id. getReactionUserType
     * adds reaction_type to the reaction/ query.
     */
    @GET("reaction/")
    suspend fun getReactionUser(
        @Query("user_id") userID : Int,
    ): Response<BuzzResponse>


    @GET("content/")
    suspend fun getReactionUserComment(
        @Query("user_id") userID : Int,
    ): Response<BuzzResponse>


    @GET
    suspend fun getBuzzNextPage(
        @Url url: String,
    ): Response<BuzzResponse>


    @GET("reaction/")
    suspend fun getReactionUserType(
        @Query("reaction_type") type : String,
        @Query("user_id") userID : Int,
    ): Response<BuzzResponse>

    /**
     * Posts, replies and buzz items each have a body type used both to add a reaction (POST
     * reaction/) and to remove it (DELETE reaction/ with the same body).
     */
    @POST("reaction/")
    suspend fun setReactionPost(
        @Body reactionBody: ReactionPostBody
    ): Response<ReactionResponse>


    @POST("reaction/")
    suspend fun setReactionReply(
        @Body reactionBody: ReactionReplyBody
    ): Response<ReactionResponse>

    /**
     * Poll votes reuse ReactionResponse as the parsed reply.
     */
    @POST("poll/vote/")
    suspend fun votePoll(
        @Body votePollBody: VotePollBody
    ): Response<ReactionResponse>


    @HTTP(method = "DELETE", path = "reaction/", hasBody = true)
    suspend fun removeReactionPost(
        @Body reactionBody: ReactionPostBody
    ): Response<ReactionResponse>


    @HTTP(method = "DELETE", path = "reaction/", hasBody = true)
    suspend fun removeReactionBuzz(
        @Body reactionBody: ReactionBodyBuzz
    ): Response<ReactionResponse>


    @HTTP(method = "DELETE", path = "reaction/", hasBody = true)
    suspend fun removeReactionReply(
        @Body reactionBody: ReactionReplyBody
    ): Response<ReactionResponse>



    /**
     * Replies parse AddReplyResponse, and their later pages come through getReplyPagination.
     */
    @POST("reply/")
    suspend fun addReply(
        @Body replyBody: ReplyBody
    ): Response<AddReplyResponse>

    @POST("reaction/")
    suspend fun setReaction(
        @Body reactionBody: ReactionBody
    ): Response<ReactionResponse>

    @POST("reaction/")
    suspend fun setReactionBuzz(
        @Body reactionBody: ReactionBodyBuzz
    ): Response<ReactionResponse>

    @HTTP(method = "DELETE", path = "reaction/", hasBody = true)
    suspend fun removeReaction(
        @Body reactionBody: ReactionBody
    ): Response<ReactionResponse>

    /**
     * There is no trailing slash after the id, unlike the nested contest_parlays/{contest_id}/...
     * routes.
     */
    @GET("contest_parlays/{contest_id}")
    suspend fun getContestParlay(
        @Path("contest_id") contestId : Int,
    ): Response<ContestParlayResponse>

    /**
     * Shares update_email/ with updateEmail below. PATCH here sends UpdateEmailBody, POST there
     * sends UpdateEmailPinBody, and both parse UpdateEmailResponse.
     */
    @PATCH("update_email/")
    suspend fun sendCodeUpdateEmail(
        @Body updateEmailBody: UpdateEmailBody
    ) : Response<UpdateEmailResponse>


    @GET("contest_parlay_entry/{entry_id}/selections/")
    suspend fun getParlayEntry(
        @Path("entry_id") entryId : Int,
    ): Response<ParlayEntryResponse>

    /**
     * quickPick defaults to true, so a caller that omits it sends quick_pick=true.
     */
    @GET("sport/events/")
    suspend fun getParlayEvents(
        @Query("contest_parlay_id") contestParlayId : Int,
        @Query("quick_pick") quickPick :Boolean = true
    ): Response<MatchesResponse>

    /**
     * The limit of 50 is fixed in the path. Further pages come through
     * getAllNotificationPagination with a full URL.
     */
    @GET("user/{user-id}/notification/?limit=50")
    suspend fun getUserNotification(
        @Path("user-id") userId : Int
    ) : Response<NotificationsResponse>


    @POST("tokenize_payment_information/")
    suspend fun tokenizePayment(@Body tokenizeBody: TokenizeBody): Response<TokenizeResponse>


    @GET("content/{id}/")
    suspend fun getContent(
        @Path("id") contentId : Int,
    ): Response<BuzzSingleResponse>

    @PATCH("post/{post-id}/")
    suspend fun deletePostComment(
        @Path("post-id") postId : Int
    ) : Response<SuccessResponse>

    @PUT("users/{item_user_list-id}/")
    suspend fun updateUserDetail(
        @Path("item_user_list-id") userId : Int,
        @Body updateUserDetailBody: UpdateUserDetailBody
    ) : Response<UserResponse>

    @PATCH("reply/{postcomment-id}/")
    suspend fun deleteComments(
        @Path("postcomment-id") postcommentId : Int
    ) : Response<SuccessResponse>

    /**
     * The username goes out as a query value, so it is URL-encoded. The reply is a UserList rather
     * than a single user.
     */
    @GET("users/")
    suspend fun getUserUsername(
        @Query("username") username: String
    ): Response<UserList>

    @GET("users/{id}/personal/")
    suspend fun getPersonalInfo(
        @Path("id") id: Int
    ): Response<PersonalInfoResponse>

    @GET("users/{user_id}/")
    suspend fun getUserDetail(
        @Path("user_id") userId : Int
    ): Response<UserResponse>

    /**
     * The outcome is read from the status code or the raw body, because no model is parsed.
     */
    @GET("check_geolocation_state/")
    suspend fun checkGeolocation() : Response<ResponseBody>

    /**
     * A POST with no body parameter, so an empty body is sent. Only the status code tells the
     * caller anything.
     */
    @POST("user_activity/")
    suspend fun registerUserActivity() : Response<ResponseBody>

    @POST("check_picks/")
    suspend fun checkParlayPicks(@Body body: CheckParlayBody): Response<CheckPicksResponse>


    /**
     * Global settings use notification/settings/, while per-item settings add {type}/{id}/. Reads
     * are GET and writes are POST with a NotificationSettings body, and all of them parse
     * ResponseNotificationSettings.
     */
    @POST("notification/settings/")
    suspend fun updateGlobalNotification(
        @Body interactionBody: NotificationSettings
    ): Response<ResponseNotificationSettings>

    @GET("notification/settings/")
    suspend fun getGlobalNotification(
    ) : Response<ResponseNotificationSettings>

    @GET("notification/settings/{type}/{id}/")
    suspend fun getIndividualNotification(
        @Path("type") type : String,
        @Path("id") id: Int,
    ) : Response<ResponseNotificationSettings>

    @POST("notification/settings/{type}/{id}/")
    suspend fun updateIndividualNotification(
        @Path("type") type : String,
        @Path("id") id: Int,
        @Body interactionBody: NotificationSettings
    ) : Response<ResponseNotificationSettings>

    /**
     * A PATCH with no body, identified only by the two path ids. The reply parses as
     * NotificationsResponse.
     */
    @PATCH("user/{user_id}/notification/{notification_id}/")
    suspend fun readNotification(
        @Path("user_id") userId : Int,
        @Path("notification_id") notificationId : Int
    ): Response<NotificationsResponse>

    @GET("guest_user/")
    suspend fun getGuestUserToken(): Response<GuestUserResponse>

    @GET
    suspend fun getAllNotificationPagination(
        @Url url: String,
    ): Response<NotificationsResponse>


    @GET("users/{user_id}/balances/")
    suspend fun getUserBalance(
        @Path("user_id") userId: Int
    ): Response<UserBalancesResponse>


    /**
     * validateTempPassword posts to temporary_password/validate/. updatePassword below uses PUT on
     * temporary_password/update/, and both parse UserResponse.
     */
    @POST("users/temporary_password/validate/")
    suspend fun validateTempPassword(
        @Body temporaryPasswordBody: TemporaryPasswordBody
    ):Response<UserResponse>


    /**
     * reportPost and reportReply use the same route, method and body type. Which item is reported
     * depends only on the contents of ReportPostCommentBody.
     */
    @POST("content/spam/")
    suspend fun reportPost(
        @Body reportPostCommentBody: ReportPostCommentBody
    ): Response<SuccessResponse>


    @POST("content/spam/")
    suspend fun reportReply(
        @Body reportPostCommentBody: ReportPostCommentBody
    ): Response<SuccessResponse>


    /**
     * Any successful body is parsed as NetworkErrorResponse, so callers decide success from the
     * status code.
     */
    @POST("entry/")
    suspend fun createParlay(
        @Body body: CreateParlayBody
    ) : Response<NetworkErrorResponse>

    /**
     * The reply stays a raw ResponseBody, so availability is read from the status code or raw
     * text.
     */
    @GET("check_contest/{contest}/")
    suspend fun checkContestAvailability(
        @Path("contest") contest: Int,
    ): Response<ResponseBody>


    /**
     * The promo code is URL-encoded into the path, and the route has no trailing slash.
     */
    @GET("promos/check/{promo}")
    suspend fun checkPromo(
        @Path("promo") promo: String,
    ): Response<PromoCheckResponse>

    @POST("generate_pre_signed_url/")
    suspend fun generatePreSignedUrl(
        @Body preSignedUrlRequest: PreSignedUrlRequest
    ): Response<PreSignedUrlResponse>

    /**
     * A DELETE without a body. The reply parses as UpdateEmailResponse.
     */
    @DELETE("users/{user-id}/")
    suspend fun deleteUser(
        @Path("user-id") userId : Int,
    ): Response<UpdateEmailResponse>

    @PUT("users/temporary_password/update/")
    suspend fun updatePassword(
        @Body updatePasswordBody: UpdatePasswordBody
    ):Response<UserResponse>

    @POST("update_email/")
    suspend fun updateEmail(
        @Body updateEmailPinBody: UpdateEmailPinBody
    ) : Response<UpdateEmailResponse>


    /**
     * getPersonalInfo and savePersonalInfo share users/{id}/personal/ and parse
     * PersonalInfoResponse. Only the method and the PUT body differ.
     */
    @PUT("users/{id}/personal/")
    suspend fun savePersonalInfo(
        @Path("id") id : Int,
        @Body personalInfoBody: PersonalInfoBody
    ): Response<PersonalInfoResponse>


    /**
     * saveUserSSN and getUserSSN share users/{user_id}/tax/. PUT sends the SSNBody, GET sends
     * nothing, and both parse SSNResponse.
     */
    @PUT("users/{user_id}/tax/")
    suspend fun saveUserSSN(
        @Path("user_id") userId : Int,
        @Body ssnBody: SSNBody
    ): Response<SSNResponse>

    @GET("users/{user_id}/tax/")
    suspend fun getUserSSN(
        @Path("user_id") userId : Int,
    ): Response<SSNResponse>

    /**
     * Uses the same PUT route as updateUserDetail, differing only in the placeholder name. The
     * server receives just the fields that FirebaseBody serializes.
     */
    @PUT("users/{id}/")
    suspend fun updateFirebaseId(
        @Path("id") userId : Int,
        @Body firebaseBody: FirebaseBody
    ): Response<UserResponse>

}
