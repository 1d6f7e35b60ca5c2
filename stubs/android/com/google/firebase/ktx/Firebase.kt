// Stand-in for Firebase's entry point; Firebase needs Google Play services and Google's servers.
package com.google.firebase.ktx

object Firebase
