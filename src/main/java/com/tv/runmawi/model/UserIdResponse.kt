/*
 * Reads the "users" key as a single UserId object, not a list.
 */
package com.tv.runmawi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserIdResponse(
        @SerializedName("users")
        val users: UserId
)
    : Serializable
