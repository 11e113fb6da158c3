/*
 * Stand-in for the app's REST server: a small HTTP server on 127.0.0.1, on a free port, that
 * answers from its own data file (stubs/server/data.json) and keeps what requests change.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class StubServer {
    private val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
    private val users = data.getAsJsonArray("users")
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val query = (exchange.requestURI.query ?: "").split('&')
                .associate { it.substringBefore('=') to it.substringAfter('=') }
            val body = answer(exchange.requestURI.path.substringAfterLast('/'), query)
            val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (body == null) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    fun user(id: String?): JsonObject? = users.map { it.asJsonObject }.find { it["id"].asString == id }

    private fun answer(path: String, query: Map<String, String>): JsonElement? = when (path) {
        "user", "profile" -> user(query["id"])
        "chats" -> {
            val userId = query["userId"]
            val limit = query["limit"]?.toInt() ?: 20
            val page = query["page"]?.toInt() ?: 1
            JsonArray().apply {
                data.getAsJsonArray("chats").map { it.asJsonObject }
                    .filter { it["senderId"].asString == userId || it["receiverId"].asString == userId }
                    .drop((page - 1) * limit).take(limit).forEach(::add)
            }
        }
        "payments", "messageAlerts", "configuration", "ownerConfiguration" -> data[path]
        "deleteAccount" -> user(query["userId"])?.let {
            users.remove(it)
            JsonObject().apply { addProperty("status", true) }
        }
        else -> null
    }
}
