/*
 * Holds one user's fields as Gson fills them from keys such as user_id and tv_key.
 */
package com.tv.runmawi.model

import com.google.gson.annotations.SerializedName

/**
 * Setters are private, so only Gson's reflection assigns them, and any key absent from the JSON
 * keeps its empty-string default.
 */
class UserId {

    @SerializedName("user_id")
    var id: String = ""
        private set

    @SerializedName("user_name")
    var userName: String = ""
        private set

    @SerializedName("user_email")
    var userEmail: String = ""
        private set

    @SerializedName("user_status")
    var userStatus: String = ""
        private set

    @SerializedName("user_phone")
    var userPhone: String = ""
        private set

    @SerializedName("tv_key")
    var tvKey: String = ""
        private set

}
