/*
 * Profile genders, mapped by Gson to lowercase wire names.
 */
package app.dravetia.profile

import com.google.gson.annotations.SerializedName

enum class Gender {
    @SerializedName("male")
    MALE,
    @SerializedName("female")
    FEMALE,
    @SerializedName("non_binary")
    NON_BINARY
}
