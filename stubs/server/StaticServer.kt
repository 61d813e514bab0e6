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
        server.createContext("/") { ex ->
            val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            ex.requestHeaders.forEach { (k, v) -> headers[k] = v.joinToString(",") }
            println("${ex.requestMethod} ${ex.requestURI} ${ex.protocol}\n" + headers.entries.joinToString("") { "  ${it.key}: ${it.value}\n" })
            log += Request(ex.requestMethod, ex.requestURI.path, headers)
            val file = File(root, ex.requestURI.path)
            if (file.isFile) {
                ex.sendResponseHeaders(200, file.length())
                ex.responseBody.use { file.inputStream().copyTo(it) }
            } else ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
