/*
 * Decodes every response body with GsonResponseBodyConverter using the given Gson. Request bodies
 * are encoded by a GsonConverterFactory built on that same Gson.
 */
package app.dravetia.repository

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory(private val gson: Gson) :
    Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returns a converter for every type and never null, so converter factories registered
        // after this one never receive response bodies.
        return GsonResponseBodyConverter<Any>(gson, type)
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // A new GsonConverterFactory is created on each call. It shares the given Gson, so request
        // encoding matches response decoding.
        return retrofit2.converter.gson.GsonConverterFactory.create(gson)
            .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
