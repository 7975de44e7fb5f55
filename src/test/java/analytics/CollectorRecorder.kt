package analytics

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray

/**
 * A local collector for the tests: records each posted batch (the URL-encoded JSON array of
 * {s, k, v, j, u} entries) and answers 200.
 */
class CollectorRecorder : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val posts = LinkedBlockingQueue<Pair<String, JSONArray>>()
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/overlord/"

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            posts.add(exchange.requestURI.path to JSONArray(URLDecoder.decode(body, "UTF-8")))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    fun next(seconds: Long = 10): Pair<String, JSONArray>? = posts.poll(seconds, TimeUnit.SECONDS)

    override fun close() = server.stop(0)
}
