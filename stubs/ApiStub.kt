// Stand-in for the app's HTTP API (ApiClient.ServicesApiInterface), which can't be had here: it
// serves login.php, orders.php and free_videos.php on this machine, computed on every request from
// a data file (api-data.json beside this file), and the posters and media their answers point at.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.sin

class ApiStub(private val dataFile: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Answers requests side by side, so that a media stream holds up no other answer. */
    private val pool = Executors.newCachedThreadPool()

    /** What the app takes as ApiClient.API_BASE_URL. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/api/") { exchange ->
            try {
                answer(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "application/json", """{"message":"${e.javaClass.simpleName}"}""".toByteArray())
            }
        }
        server.executor = pool
    }

    fun start(): ApiStub = apply { server.start() }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/")
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        when {
            path.startsWith("posters/") -> {
                val poster = File(dataFile.parentFile, path)
                if (poster.isFile) send(exchange, 200, "image/png", poster.readBytes())
                else send(exchange, 404, "text/plain", "no poster".toByteArray())
            }
            path.startsWith("media/") && path.endsWith(".wav") -> stream(exchange, wav(query["seconds"]?.toInt() ?: 1))
            path == "login.php" -> {
                val user = users().firstOrNull {
                    it["user_phone"].asString == query["phone"] && it["tv_key"].asString == query["tv_key"]
                }
                val reply = JsonObject()
                if (user != null) {
                    val fields = JsonObject()
                    for (key in listOf("user_id", "user_name", "user_email", "user_status", "user_phone", "tv_key")) {
                        fields.add(key, user[key])
                    }
                    reply.add("users", fields)
                }
                sendJson(exchange, 200, reply)
            }
            path == "orders.php" -> {
                val user = users().firstOrNull { it["user_id"].asString == query["user_id"] }
                if (user == null) {
                    sendJson(exchange, 404, JsonObject().apply { addProperty("message", "No such user.") })
                } else {
                    val ids = user["orders"].asJsonArray.map { it.asString }
                    sendJson(exchange, 200, orders(movies().filter { it["id"].asString in ids }))
                }
            }
            path == "free_videos.php" -> sendJson(exchange, 200, orders(movies().filter { it["free"].asBoolean }))
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun data(): JsonObject = JsonParser().parse(dataFile.readText()).asJsonObject

    private fun users(): List<JsonObject> = data()["users"].asJsonArray.map { it.asJsonObject }

    private fun movies(): List<JsonObject> = data()["movies"].asJsonArray.map { it.asJsonObject }

    /** {"orders":[…]} with each movie's poster and media made absolute on this server. */
    private fun orders(movies: List<JsonObject>): JsonObject {
        val list = JsonArray()
        for (movie in movies) {
            val order = movie.deepCopy()
            order.remove("free")
            for (key in listOf("thumbnail", "direct_url", "url_main", "url_trailer")) {
                val value = order[key].asString
                if (value.isNotEmpty()) order.addProperty(key, baseUrl + value)
            }
            list.add(order)
        }
        return JsonObject().apply { add("orders", list) }
    }

    private fun sendJson(exchange: HttpExchange, status: Int, body: JsonObject) =
        send(exchange, status, "application/json", body.toString().toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /**
     * Sends media as a stream comes, a tenth of a second of it at a time at the rate it plays, so
     * that a player can't play ahead of what it has been sent.
     */
    private fun stream(exchange: HttpExchange, body: ByteArray) {
        val chunk = RATE * 2 / 10
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use {
            for (start in body.indices step chunk) {
                it.write(body, start, minOf(chunk, body.size - start))
                it.flush()
                Thread.sleep(100)
            }
        }
    }

    /** A mono 16-bit PCM WAV of a 440 Hz tone, which ExoPlayer's WAV extractor plays. */
    private fun wav(seconds: Int): ByteArray {
        val samples = RATE * seconds
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        buffer.putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buffer.putShort((sin(2 * PI * 440 * i / RATE) * 8000).toInt().toShort())
        return buffer.array()
    }

    private companion object {
        const val RATE = 8000
    }
}
