// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push as its data map.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
