/*
 * Declares the Retrofit endpoints this data layer calls to fetch instructor schedules, guest
 * memberships, packages, training sessions, guest details, notes and user images. Each one is a
 * suspend call that takes the Authorization header value as an argument, so the caller must pass
 * the token on every request. Path and query values are bound by name, and Retrofit leaves out a
 * query parameter whose value is null. Some paths carry a fixed query string, such as notes page 1
 * with size 100, which callers cannot change. Results come back as a nullable Response whose body
 * may also be null.
 */
package fitness.data.api

import app.booking.model.InstructorSchedulesResponse
import app.booking.model.SessionResponse
import com.cytevik.mpos.model.NotesResponse
import guest.GuestDetailsResponse
import membership.GuestMemberships
import asset.ImageAsset
import purchase.PackageResponseList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A path that starts with a slash, as in getGuestDetails, resolves from the host root and drops
 * any path part of the base URL, while the other paths are appended to it.
 */
interface FitnessApi {
    /**
     * Paged through size and page; expand is a list, so Retrofit sends one expand parameter for
     * each non-null element.
     */
    @GET("v1/classes/instructors/{instructor_id}/sessions")
    suspend fun getInstructorSchedules(
        @Header("Authorization") apiKey: String?,
        @Path("instructor_id") instructorId: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("for_substitute") forSubstitute: Boolean?,
        @Query("expand") expand: List<String?>?,
        @Query("self_sessions") selfSessions: Boolean?
    ): Response<InstructorSchedulesResponse?>?

    @GET("v1/guests/{guest_id}/memberships")
    suspend fun getGuestMemberships(
        @Header("Authorization") apiKey: String?,
        @Path("guest_id") guestId: String?,
        @Query("center_id") centerId: String?
    ): Response<GuestMemberships?>?

    @GET("v1/guests/{guest_id}/Packages")
    suspend fun getGuestPackages(
        @Header("Authorization") apiKey: String?,
        @Path("guest_id") guestIdPath: String?,
        @Query("guest_id") guestIdQuery: String?,
        @Query("center_id") centerId: String?
    ): Response<PackageResponseList?>?

    @GET("api/TrainingSchedules/{session_id}")
    suspend fun getTrainingSession(
        @Header("Authorization") apiKey: String?,
        @Path("session_id") sessionId: Int
    ): Response<SessionResponse?>?


    @GET("/api/guests/{guest_id}?Type=0&AppDate=")
    suspend fun getGuestDetails(
        @Header("Authorization") apiKey: String?,
        @Path("guest_id") guestId: String?
    ): Response<GuestDetailsResponse?>?


    @GET("v1/guests/{guest_id}/notes?page=1&size=100")
    suspend fun getGuestNotes(
        @Header("Authorization") apiKey: String?,
        @Path("guest_id") guestId: String?
    ): Response<NotesResponse?>?


    @GET("v1/assets?pool_id=UserImage&filter_by=1")
    suspend fun getUserImage(
        @Header("Authorization") apiKey: String?,
        @Query("object_id") guestId: String?
    ): Response<ImageAsset?>?


}
