/*
 * Builds a Retrofit service whose client adds the bearer token to every call and allows long
 * uploads and downloads. Each call builds a new client and reads ApiConstants.currentserver at
 * that moment, so a later change of server only affects services created afterwards.
 */
package itech.pdfreader.editor.creator.clientrequests

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds services against the task server of the running job (ApiConstants.currentserver), so it
 * must be used after getTaskServer has answered.
 */
class ServiceGenerator {

    fun <T> createService(serviceClass: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor(TokenInterceptor())
            .writeTimeout(30, TimeUnit.MINUTES).readTimeout(30, TimeUnit.MINUTES)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder().baseUrl("https://" + ApiConstants.currentserver)
            .client(client).addConverterFactory(GsonConverterFactory.create()).build()
        return retrofit.create(serviceClass)
    }
}
