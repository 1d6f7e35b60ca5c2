// Stand-in for Google Play Billing's ProductDetails: Play Billing needs the Play Store, which
// can't run here. Only what the app calls is here.
package com.android.billingclient.api

class ProductDetails
