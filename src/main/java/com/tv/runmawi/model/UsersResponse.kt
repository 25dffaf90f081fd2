/*
 * Carries a status and message alongside the "users" key, which here holds a list of UserId.
 */
package com.tv.runmawi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UsersResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("users")
        val users: List<UserId>
)
    : Serializable
