package com.evrerio.us.core.network

import android.provider.Settings
import com.evrerio.us.core.preferences.PrefsWrapper
import com.evrerio.us.models.User
import com.evrerio.us.models.response.NetworkErrorResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    companion object {
        // NetworkConfig reads the backend's address once: this server stands for it in this class
        val server = MockWebServer().apply {
            start()
            System.setProperty("evrerio.api.url", url("/api/v2/").toString())
        }
    }

    private val prefs = PrefsWrapper(RuntimeEnvironment.getApplication()).also {
        // a device has an id; Robolectric's has none until one is set
        Settings.Secure.putString(it.context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }
    private val api = NetworkConfig.getApiClient(
        NetworkConfig.getRetrofit(NetworkConfig.getHttpClient(prefs), GsonConverterFactory.create())
    )

    @Test
    fun guestTokenIsSentOnCallsButNotOnTheVersionCheck() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"message":"ok","status":200,"token":"guest-1"}"""))
        val guest = api.getGuestUserToken().body()!!
        assertNull(server.takeRequest().getHeader("Authorization"))
        prefs.setAccessToken(guest.token)

        server.enqueue(MockResponse().setBody("""{"message":"","status":200,"data":[]}"""))
        api.getLatestVersion()
        val versionCheck = server.takeRequest()
        assertEquals("/api/v2/version/Android/?latest=True", versionCheck.path)
        assertNull(versionCheck.getHeader("Authorization"))

        server.enqueue(MockResponse().setBody("""{"message":"ok","status":200,"token":"guest-2"}"""))
        api.getGuestUserToken()
        assertEquals("Token guest-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun aLostConnectionBecomesANetworkErrorResponse() = runBlocking {
        // every attempt (OkHttp retries once) finds the connection dropped
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        }
        val response = try { api.getGuestUserToken() } finally {
            server.dispatcher = QueueDispatcher()
            while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) Unit
        }
        assertEquals(500, response.code())
        val error = Gson().fromJson(response.errorBody()!!.string(), NetworkErrorResponse::class.java)
        assertEquals(405, error.status)
        assertEquals("Network Error", error.message())
    }

    @Test
    fun aGuestHasNoSessionUntilAUserSignsInAndLogoutClearsBoth() {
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
