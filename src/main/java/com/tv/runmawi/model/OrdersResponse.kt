/*
 * Wraps the JSON "orders" array as a list of Order entries.
 */
package com.tv.runmawi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrdersResponse( @SerializedName("orders")
                       val orders: List<Order>)
    : Serializable
