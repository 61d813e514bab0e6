// Stands in for the app's API and download servers: a static-file HTTP server (JDK com.sun.net.httpserver)
// on 127.0.0.1 serving the files of [root], logging each request line and its headers to stdout.
package server

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class StaticServer(private val root: File) {
    /** One request as received; [headers] ignore case. */
    class Request(val method: String, val path: String, val headers: Map<String, String>)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val log = CopyOnWriteArrayList<Request>()
    val requests: List<Request> get() = log

    /** "http://127.0.0.1:<port>". */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    /** Serves `<root>/<path>`, or 404 when there is no such file. */
    fun start() = apply {
        server.createContext("/") { exchange ->
            val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            exchange.requestHeaders.forEach { (k, v) -> headers[k] = v.joinToString(",") }
            println(
                "${exchange.requestMethod} ${exchange.requestURI} ${exchange.protocol}\n" +
                    headers.entries.joinToString("") { "  ${it.key}: ${it.value}\n" }
            )
            log += Request(exchange.requestMethod, exchange.requestURI.path, headers)
            val file = File(root, exchange.requestURI.path)
            if (file.isFile) {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { file.inputStream().copyTo(it) }
            } else exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
