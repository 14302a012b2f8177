// Stand-in for Ktor's request call under decompiler names: the body's type (og4), the HTTP status
// (hr1: e is 200 OK, m 500), the response (sq1: f the status, b the call, a its body bytes) and
// the statement (d29) whose H() sends the built request over HttpURLConnection.
package unnamed

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class og4(val a: KClass<*>, val b: KType?)

data class hr1(@JvmField val c: Int) {
    companion object {
        @JvmField
        val e = hr1(200)

        @JvmField
        val m = hr1(500)
    }
}

class sq1(private val status: hr1, private val body: ByteArray) {
    fun f(): hr1 = status

    fun b(): sq1 = this

    fun a(type: og4): Any = body
}

class d29(private val builder: fq1, private val client: eo1) {
    suspend fun H(): Any = withContext(Dispatchers.IO) {
        val connection = URL(builder.a.toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = builder.method.a
            if (builder.timeoutMillis > 0) {
                connection.connectTimeout = builder.timeoutMillis.toInt()
                connection.readTimeout = builder.timeoutMillis.toInt()
            }
            for ((name, value) in builder.c.headers) connection.setRequestProperty(name, value)
            val body = builder.d
            if (body is ByteArray) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val bytes = ByteArrayOutputStream()
            stream?.use { it.copyTo(bytes) }
            sq1(hr1(code), bytes.toByteArray())
        } catch (e: SocketTimeoutException) {
            throw rq1(e)
        } finally {
            connection.disconnect()
        }
    }
}
