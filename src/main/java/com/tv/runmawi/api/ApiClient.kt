/*
 * Builds a Retrofit client for the app's PHP endpoints, with Gson decoding each JSON body into the
 * response models. buildApi puts a logging interceptor set to log nothing on an OkHttp client,
 * creates the service proxy, stores it in servicesApiInterface and returns it. API_BASE_URL
 * re-reads its system property on each access, so a changed property only affects clients built
 * afterwards.
 */
package com.tv.runmawi.api

import com.tv.runmawi.model.OrdersResponse
import com.tv.runmawi.model.UserIdResponse
import com.tv.runmawi.model.UsersResponse
import com.tv.runmawi.model.VideosResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object ApiClient {

    /** The system property runmawi.api.url points the app at another server, such as stubs/. */
    val API_BASE_URL get() = System.getProperty("runmawi.api.url", "https://api.example/api/")

    /**
     * Replaced on every buildApi call, so it holds only the most recently built proxy.
     */
    private var servicesApiInterface: ServicesApiInterface? = null

    /**
     * Retrofit rejects a baseUrl that does not end in "/", and endpoint paths resolve relative to
     * it, e.g. ".../api/" plus "login.php".
     */
    fun buildApi(baseUrl: String): ServicesApiInterface {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
        val httpClient = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        // Every other level logs the request URL, with the phone and tv_key query values, so
        // nothing is logged.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        httpClient.addInterceptor(logging)
        retrofit.client(httpClient.build())
        servicesApiInterface = retrofit.build().create(ServicesApiInterface::class.java)
        return servicesApiInterface!!
    }
    /**
     * Each method returns an unexecuted Call, and the caller chooses whether to run it
     * synchronously or enqueue it.
     */
    interface ServicesApiInterface{
        @GET("login.php")
        fun getUserId(
            @Query("phone") phone:String,
            @Query("tv_key") tvKey:String
        ): Call<UserIdResponse>

         @GET("users.php")
        fun getUserById(
            @Query("id") id:String
        ): Call<UsersResponse>

        @GET("orders.php")
        fun getOrdersById(
            @Query("user_id") id:String
        ): Call<OrdersResponse>
        @GET("free_videos.php")
        fun getFreeVideos(
        ): Call<VideosResponse>
    }
}
