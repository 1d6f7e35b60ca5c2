/*
 * Holds a subscription decoded by Gson: its tier, a credit count, three feature flags, an optional
 * expiry and an optional Play Billing ProductDetails. getSkuName turns the tier into a display
 * name. equals, hashCode and toString cover every field, productDetails included.
 */
package app.dravetia.login.model

import app.dravetia.profile.SubscriptionTier
import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName
import java.util.Date

class Subscription {

    @SerializedName(value = "id")
    private var id: Int = 0

    @SerializedName(value = "sku")
    lateinit var sku: SubscriptionTier

    @SerializedName(value = "credits")
    private var credits = 0

    @SerializedName(value = "feature_welcome_message")
    var featureWelcomeMessage: Boolean = false

    @SerializedName(value = "feature_invisible")
    var featureInvisible: Boolean = false

    @SerializedName(value = "feature_extra_pictures")
    var featureExtraPictures: Boolean = false

    /**
     * Null when the JSON has no expires_at value, and hashCode maps that null to 0.
     */
    @SerializedName(value = "expires_at")
    var expiresAt: Date? = null

    var productDetails: ProductDetails? = null

    /**
     * The when must be exhaustive, so it lists every SubscriptionTier constant, and adding a tier
     * to the enum stops this from compiling until a name is given for it.
     */
    fun getSkuName(): String {
        return when (sku) {
            SubscriptionTier.GOLD -> "Gold"
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Subscription) return false

        if (id != other.id) return false
        if (sku != other.sku) return false
        if (credits != other.credits) return false
        if (featureWelcomeMessage != other.featureWelcomeMessage) return false
        if (featureInvisible != other.featureInvisible) return false
        if (featureExtraPictures != other.featureExtraPictures) return false
        if (expiresAt != other.expiresAt) return false
        // productDetails takes part in equality, so two subscriptions with identical server fields
        // but different or missing product details are not equal.
        if (productDetails != other.productDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + sku.hashCode()
        result = 31 * result + credits
        result = 31 * result + (if (featureWelcomeMessage) 1 else 0)
        result = 31 * result + (if (featureInvisible) 1 else 0)
        result = 31 * result + (if (featureExtraPictures) 1 else 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + (productDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Subscription(id=$id, productId=$sku, credits=$credits, featureWelcomeMessage=$featureWelcomeMessage, featureInvisible=$featureInvisible, featureExtraPictures=$featureExtraPictures, expiresAt=$expiresAt, productDetails=$productDetails)"
    }
}
