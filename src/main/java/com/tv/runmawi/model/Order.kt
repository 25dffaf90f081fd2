/*
 * Describes one video entry as Gson reads it from JSON, with each property bound to its snake_case
 * key by @SerializedName.
 */
package com.tv.runmawi.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All 17 values, including length, release_year, updated_at and validity, stay raw strings with no
 * parsing. As a data class, its equality and copy cover every one of them, and Serializable lets
 * whole lists of entries go through Java serialization.
 */
data class Order(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("genre")
        val genre: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("length")
        val length: String,
        @SerializedName("original_video")
        val original_video: String,
        @SerializedName("release_year")
        val release_year: String,
        @SerializedName("category")
        val category: String,
        @SerializedName("tvshow_id")
        val tvshow_id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url_main")
        val url_main: String,
        @SerializedName("url_trailer")
        val url_trailer: String,
        @SerializedName("direct_url")
        val direct_url: String,
        @SerializedName("url_drm")
        val url_drm: String,
        @SerializedName("updated_at")
        val updated_at: String,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("validity")
        val validity: String
) : Serializable
