// Stand-in for the three servers the app talks to: the app's HTTP API (POST application_api/<name>.php),
// the SMS one-time-code gateway (GET API/V1/<key>/SMS/...) and the slider image server (GET image/<name>).
// Written for this project from the app's callers (MyApiService, the models, LoginViewModel and the
// screens that read the answers). Every answer is computed from the in-memory state and the request;
// the starting data (settings, rates, slider names, markets, chart) comes from stubs/standin-data.json.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

class User(
    var name: String, var password: String, var balance: Int = 0, var status: String = "1", var email: String = "",
    var phonepay: String = "", var paytm: String = "", var googlepay: String = "", var otp: Int = 0
)

// Field names are the JSON names; @Transient fields are kept but not sent.
class Bid(
    val bid_id: String, @Transient val phone_number: String, val date: String, val game_name: String,
    val game_type: String, val session: String, val open_digit: String, val close_digit: String,
    val open_pana: String, val close_pana: String, val points_action: String
)
class WalletRecord(
    @Transient val phone_number: String, val date: String, val time: String, val amount: String,
    val remark: String, val updated_amount: String
)
class WithdrawRequest(@Transient val phone_number: String, val date: String, val points: String, val remark: String, var status: String)
class SmsSession(val phone: String, val otp: String)

class Market(
    var games_name: String = "", var open_time: String = "", var close_time: String = "", var game_status: String = "0",
    var market_status: String = "0", var open_pana: String = "***", var open_digit: String = "*",
    var close_digit: String = "*", var close_pana: String = "***"
)
class Rate(var type: String = "", var min_value: String = "", var max_value: String = "")
class ChartRow(var game_name: String = "", var result_date: String = "", var open_number: String = "", var close_number: String = "")
class StandInData(
    var settings: MutableMap<String, String> = LinkedHashMap(), var rates: MutableList<Rate> = ArrayList(),
    var slider: MutableList<String> = ArrayList(), var markets: MutableList<Market> = ArrayList(),
    var chart: MutableList<ChartRow> = ArrayList()
)

class StandInServer(data: String) {
    private val gson = GsonBuilder().serializeNulls().create()
    private val initial: StandInData = gson.fromJson(data, StandInData::class.java)
    val settings: MutableMap<String, String> = initial.settings
    val rates: MutableList<Rate> = initial.rates
    val slider: MutableList<String> = initial.slider
    val markets: MutableList<Market> = initial.markets
    val chart: MutableList<ChartRow> = initial.chart
    val users: MutableMap<String, User> = LinkedHashMap()
    val bids: MutableList<Bid> = ArrayList()
    val walletRecords: MutableList<WalletRecord> = ArrayList()
    val withdrawRequests: MutableList<WithdrawRequest> = ArrayList()
    val smsSessions: MutableMap<String, SmsSession> = LinkedHashMap()
    var nextBidId = 1
    var url = ""
        private set

    fun start(port: Int = 0): StandInServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.executor = Executors.newFixedThreadPool(4)
        s.createContext("/") { handle(it) }
        s.start()
        url = "http://127.0.0.1:${s.address.port}/"
        return this
    }

    private fun handle(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // The decoded path: a '+' in it stays a '+'.
            val seg = ex.requestURI.path.trim('/').split("/")
            val answer: Any? = synchronized(this) {
                when {
                    seg.size == 2 && seg[0] == "application_api" && seg[1].endsWith(".php") && ex.requestMethod == "POST" ->
                        seg[1].removeSuffix(".php").let { api(it, if (it == "set_bid_new") emptyMap() else form(body), body) }
                    seg.size == 7 && seg[0] == "API" && seg[1] == "V1" && seg[3] == "SMS" && ex.requestMethod == "GET" ->
                        sms(seg[4], seg[5], seg[6])
                    seg.size == 2 && seg[0] == "image" && seg[1] in slider -> png(seg[1])
                    else -> null
                }
            }
            when (answer) {
                null -> send(ex, 404, "Not found".toByteArray(), "text/plain")
                is ByteArray -> send(ex, 200, answer, "image/png")
                else -> send(ex, 200, gson.toJson(answer).toByteArray(), "application/json; charset=utf-8")
            }
        } catch (e: Exception) {
            runCatching { send(ex, 500, e.toString().toByteArray(), "text/plain") }
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun form(body: String): Map<String, String> =
        body.split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun sms(a: String, b: String, c: String): Any? = when {
        a == "VERIFY" ->
            if (smsSessions[b]?.otp == c) mapOf("Status" to "Success", "Details" to "OTP Matched")
            else mapOf("Status" to "Error", "Details" to "OTP Mismatch")
        c != "OTP1" -> null
        !a.matches(Regex("\\+91\\d+")) || b.isBlank() -> mapOf("Status" to "Error", "Details" to "Invalid Phone Number")
        else -> {
            val id = UUID.randomUUID().toString()
            smsSessions[id] = SmsSession(a, b)
            // The code is only printed to this process's output and no text message reaches the
            // phone, unlike a real SMS gateway, which delivers the code by SMS.
            println("SMS to $a: your code is $b")
            mapOf("Status" to "Success", "Details" to id)
        }
    }

    private fun png(name: String): ByteArray {
        // Each slider image is drawn here as a 320×160 block of one colour taken from the name's
        // hash, while a real image server returns the stored picture saved under that name.
        val img = BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB)
        val rgb = name.hashCode() and 0xFFFFFF
        for (x in 0 until img.width) for (y in 0 until img.height) img.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun today() = LocalDate.now().toString()

    private fun status(ok: Boolean, msg: String) = mapOf("msg" to msg, "success" to if (ok) "1" else "0")

    private fun login(ok: Boolean, msg: String, data: Any?) = mapOf("data" to data, "success" to if (ok) "1" else "0", "msg" to msg)

    private fun userData(phone: String, u: User) = mapOf(
        "email" to u.email, "googlepay" to u.googlepay, "m_pin" to "", "name" to u.name, "paytm" to u.paytm,
        "phone_number" to phone, "phonepay" to u.phonepay, "status" to u.status, "wallet" to u.balance.toString()
    )

    private fun record(phone: String, amount: Int, remark: String) {
        val time = LocalTime.now().format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
        walletRecords.add(WalletRecord(phone, today(), time, amount.toString(), remark, users[phone]!!.balance.toString()))
    }

    private fun inRange(date: String, f: Map<String, String>): Boolean {
        val from = f["date1"] ?: ""
        val to = f["date2"] ?: ""
        return (from.isEmpty() || date >= from) && (to.isEmpty() || date <= to)
    }

    // Newest first: the last added comes first, then by date.
    private fun <T> newestFirst(list: List<T>, date: (T) -> String) = list.asReversed().sortedByDescending(date)

    private fun api(name: String, f: Map<String, String>, body: String): Any? {
        val phone = f["phone_number"] ?: ""
        val u = users[phone]
        val amount = f["amount"]?.toIntOrNull()
        return when (name) {
            "signup" -> {
                val p = f["user_phone"] ?: ""
                when {
                    p.isBlank() || f["user_name"].isNullOrBlank() || f["user_password"].isNullOrEmpty() ->
                        login(false, "Name, mobile number and password are required", null)
                    users.containsKey(p) -> login(false, "Mobile number already registered", null)
                    else -> {
                        val n = User(f["user_name"]!!, f["user_password"]!!, status = settings["new_user_status"] ?: "1")
                        users[p] = n
                        login(true, "Registered successfully", userData(p, n))
                    }
                }
            }
            "login" ->
                if (u == null || u.password != f["password"]) {
                    login(false, "Invalid mobile number or password", mapOf("msg" to "Invalid mobile number or password"))
                } else login(true, "Login successful", userData(phone, u))
            "forgot_password" ->
                if (u == null) mapOf("msg" to "Mobile number not registered", "otp" to 0, "success" to "0")
                else {
                    u.otp = Random.nextInt(1000, 10000)
                    mapOf("msg" to "OTP sent", "otp" to u.otp, "success" to "1")
                }
            "change_password" -> when {
                u == null -> status(false, "Mobile number not registered")
                u.password != f["old_password"] -> status(false, "Old password is wrong")
                f["new_password"].isNullOrEmpty() -> status(false, "New password is required")
                else -> {
                    u.password = f["new_password"]!!
                    status(true, "Password changed successfully")
                }
            }
            "get_profile" ->
                if (u == null) login(false, "Mobile number not registered", null) else login(true, "Profile", userData(phone, u))
            "edit_profile" ->
                if (u == null) status(false, "Mobile number not registered")
                else {
                    u.phonepay = f["phonpe"] ?: ""
                    u.paytm = f["paytm"] ?: ""
                    u.googlepay = f["gpay"] ?: ""
                    status(true, "Payment method updated")
                }
            "get_wallet" ->
                if (u == null) mapOf("data" to null, "success" to "0")
                else mapOf(
                    "data" to (settings - "new_user_status") + mapOf(
                        "m_pin" to "", "phone_number" to phone, "status" to u.status, "wallet" to u.balance.toString()
                    ),
                    "success" to "1"
                )
            "add_amount" -> when {
                u == null -> status(false, "Mobile number not registered")
                amount == null || amount <= 0 -> status(false, "Invalid amount")
                else -> {
                    u.balance += amount
                    record(phone, amount, "Points Added")
                    status(true, "Points added successfully")
                }
            }
            "withdraw_request" -> {
                val min = settings["min_limit"]?.toIntOrNull() ?: 0
                val max = settings["max_limit"]?.toIntOrNull() ?: Int.MAX_VALUE
                when {
                    u == null -> status(false, "Mobile number not registered")
                    amount == null || amount < min || amount > max -> status(false, "Withdraw points must be between $min and $max")
                    amount > u.balance -> status(false, "Insufficient balance")
                    else -> {
                        u.balance -= amount
                        withdrawRequests.add(WithdrawRequest(phone, today(), amount.toString(), f["remark"] ?: "", "Pending"))
                        record(phone, amount, "Points Withdraw")
                        status(true, "Withdraw request submitted")
                    }
                }
            }
            "get_wallet_history" ->
                mapOf("result" to newestFirst(walletRecords.filter { it.phone_number == phone && inRange(it.date, f) }) { it.date })
            "get_request_history" ->
                mapOf("result" to newestFirst(withdrawRequests.filter { it.phone_number == phone && inRange(it.date, f) }) { it.date })
            "set_bid_new" -> bid(body)
            "get_bid_history" ->
                mapOf("result" to newestFirst(bids.filter { it.phone_number == phone && inRange(it.date, f) }) { it.date })
            "get_win_report" -> mapOf("result" to newestFirst(bids.filter { it.phone_number == phone && inRange(it.date, f) }) { it.date }
                .mapNotNull { b -> winning(b)?.let { gson.toJsonTree(b).asJsonObject.apply { addProperty("winning_points", it.toString()) } } })
            "get_games" -> mapOf("result" to markets)
            "get_rates" -> mapOf("result" to rates)
            "get_slider" -> mapOf("result" to slider.map { mapOf("image" to it) })
            "get_game_chart" -> mapOf("result" to chart.filter { it.game_name == f["games_name"] })
            else -> null
        }
    }

    // The body is a JSON list of AddGameModel; all its bids are placed for the first one's phone number.
    private fun bid(body: String): Any {
        val list = JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
        fun s(o: JsonObject, k: String) = o.get(k)?.takeUnless { it.isJsonNull }?.asString ?: ""
        val phone = list.firstOrNull()?.let { s(it, "phone_number") } ?: ""
        val u = users[phone]
        val points = list.map { s(it, "points_action").toIntOrNull() ?: 0 }
        val total = points.sum()
        fun answer(ok: Boolean, msg: String) = mapOf("msg" to msg, "points_action" to total.toString(), "success" to if (ok) "1" else "0")
        return when {
            list.isEmpty() -> answer(false, "No bids")
            u == null -> answer(false, "Mobile number not registered")
            points.any { it <= 0 } -> answer(false, "Invalid points")
            total > u.balance -> answer(false, "Insufficient balance")
            else -> {
                u.balance -= total
                for (o in list) bids.add(Bid(
                    (nextBidId++).toString(), phone, today(), s(o, "game_name"), s(o, "game_type"), s(o, "session"),
                    s(o, "open_digit"), s(o, "close_digit"), s(o, "open_pana"), s(o, "close_pana"), s(o, "points_action")
                ))
                record(phone, total, "Bid Points Deducted")
                answer(true, "Bid placed successfully")
            }
        }
    }

    // Winning points of a bid against its market's declared result, or null when it does not win.
    private fun winning(b: Bid): Int? {
        val m = markets.firstOrNull { it.games_name == b.game_name } ?: return null
        val r = rates.firstOrNull { it.type == b.game_type } ?: return null
        fun set(v: String) = v.isNotBlank() && v != "NA"
        fun eq(bid: String, result: String) = set(bid) && set(result) && !result.contains("*") && bid == result
        val open = b.session.equals("Open", true)
        val hit = when (b.game_type) {
            "SINGLE DIGIT" -> if (open) eq(b.open_digit, m.open_digit) else eq(b.close_digit, m.close_digit)
            "JODI DIGIT" -> eq(b.open_digit, m.open_digit) && eq(b.close_digit, m.close_digit)
            "SINGLE PANA", "DOUBLE PANA", "TRIPLE PANA" -> if (open) eq(b.open_pana, m.open_pana) else eq(b.close_pana, m.close_pana)
            "HALF SANGAM" ->
                if (set(b.open_digit)) eq(b.open_digit, m.open_digit) && eq(b.close_pana, m.close_pana)
                else eq(b.close_digit, m.close_digit) && eq(b.open_pana, m.open_pana)
            "FULL SANGAM" -> eq(b.open_pana, m.open_pana) && eq(b.close_pana, m.close_pana)
            else -> false
        }
        val min = r.min_value.toIntOrNull() ?: 0
        val points = b.points_action.toIntOrNull() ?: 0
        return if (hit && min > 0) points * ((r.max_value.toIntOrNull() ?: 0) / min) else null
    }
}

// Standalone: args[0] = port (default 8080), args[1] = data file (default stubs/standin-data.json).
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val file = args.getOrNull(1) ?: "stubs/standin-data.json"
    val server = StandInServer(File(file).readText()).start(port)
    println("Stand-in server on ${server.url} (run the app with -Dkalyan.server=${server.url})")
    Thread.currentThread().join()
}
