/*
 * Reads the same "orders" JSON array as OrdersResponse, but exposes it as videos.
 */
package com.tv.runmawi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideosResponse( @SerializedName("orders")
                       val videos: List<Order>)
    : Serializable
