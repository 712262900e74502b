/*
 * Exercises the app's network setup against the backend from Backend.forDevice. The OkHttp client
 * and the Retrofit API built from NetworkConfig share one PrefsWrapper, so a token stored in prefs
 * is what later calls send. The tests cover the guest-token round trip, how the client turns a
 * failed connection into a JSON error body, and how PrefsWrapper derives an active session from a
 * token plus a stored user.
 */
package com.evrerio.us.core.network

import com.evrerio.us.Backend
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.User
import com.evrerio.us.models.response.NetworkErrorResponse
import com.google.gson.Gson
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * Called first so the device id is set before the client is built; JUnit builds these
     * properties again for each test, while the backend object is shared.
     */
    private val backend = Backend.forDevice()
    private val prefs = PrefsWrapper(RuntimeEnvironment.getApplication())
    private val client = NetworkConfig.getHttpClient(prefs)
    private val api = NetworkConfig.getApiClient(NetworkConfig.getRetrofit(client, GsonConverterFactory.create()))

    @Test
    fun theGuestTokenIsSentOnTheCallsThatFollow() = runBlocking {
        // Ties the app's built-in API_URL to this backend, so the status codes below come from it.
        assertEquals(backend.apiUrl, API_URL)
        // Clearing the token first makes the 401 depend on this test and not on a token left by
        // another.
        prefs.logout()
        assertEquals(401, api.getPackages().code())
        prefs.setAccessToken(api.getGuestUserToken().body()!!.token)
        assertEquals(200, api.getPackages().code())
    }

    @Test
    fun aLostConnectionBecomesANetworkErrorResponse() {
        // Port 0 gets a free port, and closing the socket at once leaves a port nothing listens
        // on, so the call cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        val response = client.newCall(Request.Builder().url("http://127.0.0.1:$closedPort/api/v2/guest_user/").build()).execute()
        // The call returns instead of throwing: a 500 whose body parses as a NetworkErrorResponse
        // carrying its own status, 405.
        assertEquals(500, response.code)
        val error = Gson().fromJson(response.body!!.string(), NetworkErrorResponse::class.java)
        assertEquals(405, error.status)
        assertEquals("Network Error", error.message())
    }

    @Test
    fun aGuestHasNoSessionUntilAUserSignsInAndLogoutClearsBoth() {
        // A token alone, as a guest has, is not a session; isSessionActive also needs sessionUser.
        prefs.setAccessToken("guest")
        assertFalse(prefs.isSessionActive)
        prefs.sessionUser = Gson().fromJson("""{"id":7,"username":"ann"}""", User::class.java)
        assertTrue(prefs.isSessionActive)
        assertEquals(7, prefs.userID)
        prefs.logout()
        assertFalse(prefs.isSessionActive)
        assertNull(prefs.accessToken)
    }
}
