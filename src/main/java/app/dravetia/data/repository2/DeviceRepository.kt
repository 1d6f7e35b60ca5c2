/*
 * Reports this device's description and Firebase messaging token to the server for the current
 * user. The update function gathers the user, the info string and the token in turn, then sends
 * them. Any exception along the way, including an unsuccessful HTTP reply, ends as a
 * RepositoryResponse with no data.
 */
package app.dravetia.data.repository2

import android.os.Build
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.Device
import app.dravetia.data.remote.DeviceApi
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import retrofit2.Response

class DeviceRepository(private val userRepository: UserRepository,  private val deviceService: DeviceApi){


     suspend fun update(): RepositoryResponse<Device>{
        return try{
            val currentUser = userRepository.currentUser()
            val deviceInfo = buildDeviceInfo()
            val token = getToken()
            val device = Device(name = deviceInfo, token = token)
            val response: Response<Device> =  deviceService.updateDevice(currentUser.id, device)
            if(response.isSuccessful){
                RepositoryResponse(response.body())
            }else{
                // Throwing sends non-success replies into the catch below.
                throw Exception()
            }
        }catch (e: Exception){
            RepositoryResponse()
        }

    }

    fun buildDeviceInfo(): String{
        // The string joins manufacturer, model and SDK level, then two fixed values.
        return String.format("%s %s - Android %d - %s (%d)", Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT, "1.2.2", 222)
    }

    suspend fun getToken(): String{
        // This suspends until the Firebase task finishes. A failed task throws here and is caught
        // in update().
        return FirebaseMessaging.getInstance().token.await()
    }
}
