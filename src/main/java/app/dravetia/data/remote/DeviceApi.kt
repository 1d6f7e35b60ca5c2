/*
 * Retrofit endpoint that replaces a user's device record with a JSON body and returns the stored
 * device.
 */
package app.dravetia.data.remote

import app.dravetia.login.model.Device
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceApi {

    @PUT("users/{user_id}/device")
    suspend fun updateDevice(
        @Path("user_id") userId: Int,
        @Body device: Device
    ): Response<Device>
}
