// Stand-in for the app's backend (see BackendStandIn.kt): its in-memory state, seeded from seed.json,
// the state transitions (sign-up, entries, balances, posts, payments, ...) and the JSON renderings of
// its objects in the shapes of the app's models (Gson @SerializedName names).
package com.evrerio.stub

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SUser(
    val id: Int, var username: String, var email: String, var password: String,
    var firstName: String, var lastName: String, var phone: String, var dob: String,
    var address: String = "", var city: String = "", var state: String = "", var postal: String = "",
    var money: Double = 0.0, var withdrawable: Double = 0.0, var referralCode: String = "",
) {
    var fullName = "$firstName $lastName".trim()
    var title: String? = null; var image: String? = null; var instagram: String? = null
    var deviceId = ""; var firebaseIid = ""; var lang = "en-US"; var tncAppdate = ""; var referredBy: String? = null
    var ssn: String? = null; var tempPassword: String? = null; var pendingEmail: String? = null; var emailPin: String? = null
    var deleted = false; var chatSetting = "all"; var activity = 0; var depositMatchEligible = true
    val chatSettings = mutableMapOf<String, String>()
    val accounts = mutableListOf<J>() // saved payment accounts (recent deposit methods)
}

class Ticket(val id: Int, val userId: Int, val worth: String, val expires: Long) { var usedBy: Int? = null }
class Entry(val id: Int, val contestId: Int, val userId: Int, val selections: List<Int>, val created: Long)
class Post(val id: Int, val by: Int, val kind: String, val targetId: Int, val text: String, val mediaType: String, val mediaUrl: String, val crd: Long) { var status = "active" }
class ReplyRec(val id: Int, val postId: Int, val by: Int, val text: String, val mediaType: String, val mediaUrl: String, val crd: Long) { var status = "active" }
class SupportTicketRec(val id: Int, val userId: Int, val crd: Long) { var status = "open"; var readUser = true }
class Txn(val id: String, val userId: Int, val type: String, val amount: Double, val paymentMethod: Int, val created: Long, val title: String) {
    var status = "pending"; var packageId: Int? = null; var tickets = 0; var accountId: String? = null
}

@Suppress("UNCHECKED_CAST")
class StandInState(private val s: BackendStandIn, seed: J) {
    val started = System.currentTimeMillis()
    val log = mutableListOf<String>()
    val app = (seed["app"] as J).toMutableMap()
    val users = linkedMapOf<Int, SUser>()
    val tokens = mutableMapOf<String, Int>() // token -> user id; 0 for guests
    val promos = list(seed["promos"]).associateBy { it.str("code").uppercase() }
    val leagues = list(seed["leagues"]).associateBy { it.int("id") }
    val teams = list(seed["teams"]).associateBy { it.int("id") }
    val events = list(seed["events"]).associateBy { it.int("id") }
    val contests = list(seed["contests"]).map { it.toMutableMap() }.associateBy { it.int("id") }
    val packages = list(seed["packages"])
    val reactionTypes = list(seed["reaction_types"])
    val content = list(seed["content"]).associateBy { it.int("id") }
    val trashTalk = list(seed["trash_talk"])
    val paymentMethods = list(seed["payment_methods"]).associateBy { it.int("id") }
    val popups = list(seed["popups"]).toMutableList()
    val blockedCombos = (seed["blocked_combos"] as? List<*>)?.map { (it as List<*>).map(Any?::toString).toSet() } ?: emptyList()
    val notifications = list(seed["notifications"]).map { it.toMutableMap() }.toMutableList()
    val poppedUp = mutableSetOf<Pair<Int, Int>>()
    /** The region every caller is located in (by its address; all callers here are on loopback). */
    var callerRegion = app["region"]?.toString() ?: "NJ"

    /** option id -> (event, market, option); results of settled options. */
    val options = mutableMapOf<Int, Triple<J, J, J>>()
    val results = mutableMapOf<Int, String>()

    val entries = linkedMapOf<Int, Entry>()
    val tickets = mutableListOf<Ticket>()
    val posts = linkedMapOf<Int, Post>()
    val replies = linkedMapOf<Int, ReplyRec>()
    val reactions = mutableSetOf<List<Any>>() // [target kind, target id, user id, reaction type id]
    val votes = mutableMapOf<Pair<Int, Int>, Int>() // (poll id, user id) -> option id
    val reports = mutableListOf<J>()
    val supportTickets = linkedMapOf<Int, SupportTicketRec>()
    val txns = linkedMapOf<String, Txn>()
    val uploads = mutableMapOf<String, ByteArray>()
    val uploadSignatures = mutableMapOf<String, String>()
    private var nextId = 10_000
    fun newId() = ++nextId

    /** The app's release at latest_version as the update path serves it: a zip with the manifest's version. */
    fun apk(): ByteArray = java.io.ByteArrayOutputStream().also { out ->
        java.util.zip.ZipOutputStream(out).use { z ->
            z.putNextEntry(java.util.zip.ZipEntry("AndroidManifest.xml"))
            // The manifest is written as plain-text XML that holds only a package and a
            // versionName. A real APK stores AndroidManifest.xml as compiled binary XML, alongside
            // its code and signature files. So only a reader that takes this entry as text will
            // find the version in it.
            z.write("<manifest package=\"com.evrerio.us\" android:versionName=\"${app.str("latest_version")}\"/>".toByteArray())
            z.closeEntry()
        }
    }.toByteArray()

    init {
        for (u in list(seed["users"])) {
            val user = SUser(u.int("id"), u.str("username"), u.str("email"), u.str("password"), u.str("first_name"), u.str("last_name"),
                u.str("phone_number"), u.str("dob"), u.str("address"), u.str("city"), u.str("state"), u.str("postal_code"),
                u.dbl("money"), u.dbl("withdrawable"), u.str("referral_code"))
            user.title = u["title"] as String?
            (u["deposit_match_eligible"] as Boolean?)?.let { user.depositMatchEligible = it }
            users[user.id] = user
            repeat(u.int("entry_tickets")) { tickets += Ticket(newId(), user.id, "5.00", started + 30L * DAY) }
        }
        for (e in events.values) for (m in list(e["markets"])) for (o in list(m["options"])) {
            options[o.int("id")] = Triple(e, m, o)
            (o["result"] as String?)?.let { results[o.int("id")] = it }
        }
        for (e in list(seed["entries"])) entries[e.int("id")] = Entry(e.int("id"), e.int("contest_id"), e.int("user_id"), (e["selections"] as List<*>).map { (it as Number).toInt() }, started - HOUR)
    }

    // ---- lookups ----
    fun contest(id: Int): MutableMap<String, Any?> = contests[id] ?: throw ApiError(404, "Contest not found.")
    fun event(id: Int): J = events[id] ?: throw ApiError(404, "Event not found.")
    fun userOr404(id: Int): SUser = users[id]?.takeUnless { it.deleted } ?: throw ApiError(404, "User not found.")
    fun findUser(login: String): SUser? = users.values.firstOrNull { !it.deleted && (it.username.equals(login.trim(), true) || it.email.equals(login.trim(), true)) }
    fun ticketsOf(userId: Int) = tickets.filter { it.userId == userId && it.usedBy == null && it.expires > now() }
    fun issueToken(userId: Int): String = ("${if (userId == 0) "g" else "u$userId"}-" + UUID.randomUUID().toString().replace("-", "")).also { tokens[it] = userId }
    fun startsAt(e: J): Long = started + (e.dbl("starts_in_hours") * HOUR).toLong()
    fun isOpen(e: J) = startsAt(e) > now() && e["status"] == null
    fun contestEvents(c: J): List<J> = events.values.filter { it.int("league_id") in (c["league_ids"] as List<*>).map { n -> (n as Number).toInt() } }

    // ---- entries: points, status, places ----
    fun entryPoints(e: Entry): Double = e.selections.filter { results[it] == "won" }.sumOf { options[it]?.third?.dbl("points") ?: 0.0 }
    fun entryStatus(e: Entry): String = when {
        e.selections.any { results[it] == "lost" } -> "lost"
        e.selections.all { results[it] == "won" || results[it] == "push" } -> "won"
        else -> "pending"
    }
    fun ranked(contestId: Int): List<Entry> = entries.values.filter { it.contestId == contestId }.sortedWith(compareByDescending<Entry> { entryPoints(it) }.thenBy { it.created })
    fun settleOption(optionId: Int, result: String) {
        require(result in setOf("won", "lost", "push", "pending")) { "result: won, lost, push or pending" }
        options[optionId] ?: throw IllegalArgumentException("No option $optionId")
        if (result == "pending") results.remove(optionId) else results[optionId] = result // pending: open again
    }

    // ---- payments ----
    fun markPaid(id: String) {
        val t = txns[id] ?: throw IllegalArgumentException("No transaction $id")
        check(t.status == "pending") { "Transaction $id is ${t.status}" }
        val u = users.getValue(t.userId)
        when (t.type) {
            "deposit" -> { if (t.packageId == null) u.money += t.amount; u.depositMatchEligible = false } // a package's payment buys its tickets
            "withdraw" -> {
                check(u.withdrawable >= t.amount) { "Not enough withdrawable money" }
                u.money -= t.amount; u.withdrawable -= t.amount
            }
        }
        t.packageId?.let { pid -> val pk = packages.first { it.int("id") == pid }; grantTickets(u, pk); t.tickets = pk.int("num_tickets") }
        if (t.type != "withdraw") {
            val m = paymentMethods[t.paymentMethod]
            val acct = t.accountId ?: "acct-${t.paymentMethod}-${u.id}"
            if (u.accounts.none { it["payment_account_method_id"] == acct }) u.accounts += linkedMapOf(
                "payment_type" to (m?.str("name") ?: "Card"), "customer_name" to u.fullName, "account_name" to "${m?.str("name") ?: "Card"} •••• ${1000 + u.id}",
                "account_id" to "${1000 + u.id}", "account_expiration" to "12/30", "account_description" to "Saved from transaction $id",
                "payment_account_method_id" to acct, "payment_method_id" to t.paymentMethod)
        }
        t.status = "approved"
    }
    fun markFailed(id: String) { (txns[id] ?: throw IllegalArgumentException("No transaction $id")).status = "declined" }
    fun grantTickets(u: SUser, pk: J) {
        val days = if (pk.str("expiration_units") == "days") pk.int("expiration_count") else 30
        repeat(pk.int("num_tickets")) { tickets += Ticket(newId(), u.id, pk.str("cost_per_ticket"), now() + days * DAY) }
    }
    fun newTxn(u: SUser, type: String, amount: Double, method: Int, title: String): Txn =
        Txn("T" + newId(), u.id, type, amount, method, now(), title).also { txns[it.id] = it }

    fun cashierPage(id: String, action: String?): MockResponse {
        val t = txns[id] ?: return s.json(404, s.error(404, "Transaction not found."))
        if (action == "status") return s.json(200, ok(linkedMapOf("transaction_id" to t.id, "trans_status" to t.status, "amount" to t.amount)))
        val html = "<html><head><title>Cashier</title></head><body><h1>Cashier</h1><p id=\"tx\">${t.id}</p><p id=\"amount\">${money(t.amount)}</p>" +
            "<p id=\"status\">${t.status}</p><p>Payment is confirmed by the payment provider.</p></body></html>"
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)
    }

    fun upload(method: String, key: String, signature: String?, request: RecordedRequest): MockResponse = when (method) {
        "PUT" -> if (uploadSignatures[key] == null || uploadSignatures[key] != signature) s.json(403, s.error(403, "SignatureDoesNotMatch"))
            else { uploads[key] = request.body.clone().readByteArray(); uploadSignatures.remove(key); MockResponse().setResponseCode(200) }
        "GET" -> uploads[key]?.let { MockResponse().setBody(okio.Buffer().write(it)) } ?: s.json(404, s.error(404, "NoSuchKey"))
        else -> s.json(405, s.error(405, "Method not allowed."))
    }

    // ---- chat ----
    fun chatEvent(type: String, post: Post?, reply: ReplyRec? = null, by: Int): J {
        val p = post ?: reply?.let { posts[it.postId] }
        val u = users[by]
        return linkedMapOf(
            "__typename" to "Chat", "id" to (reply?.id ?: p?.id ?: 0).toString(),
            "description" to (reply?.text ?: p?.text), "post_id" to p?.id, "reply_id" to reply?.id,
            "post_to_id" to (if (p?.kind == "support") supportTickets[p!!.targetId]?.userId else p?.targetId),
            "post_by" to s.gson.toJson(mapOf("id" to by, "username" to u?.username, "user_image" to (u?.image ?: ""))),
            "post_team_id" to null, "post_bet_id" to null,
            "post_content_id" to p?.takeIf { it.kind == "content" }?.targetId, "post_contest_pool_id" to null,
            "contest_parlay_id" to p?.takeIf { it.kind == "parlay" }?.targetId,
            "contest_parlay_entry_id" to p?.takeIf { it.kind == "entry" }?.targetId,
            "crd" to ((reply?.crd ?: p?.crd ?: now()) / 1000).toInt(),
            "media_obj" to s.gson.toJson(mapOf("text" to (reply?.text ?: p?.text), "media_url" to (reply?.mediaUrl ?: p?.mediaUrl))),
            "data" to p?.let { s.gson.toJson(postJson(it, by)) }, "type" to type,
        )
    }

    // ---- renderings ----
    fun userJson(u: SUser, token: String? = null): J {
        val mine = entries.values.filter { it.userId == u.id && contests[it.contestId]?.get("contest_status") == "Settled" }
        val won = mine.count { entryStatus(it) == "won" }; val lost = mine.count { entryStatus(it) == "lost" }
        return linkedMapOf(
            "id" to u.id, "total_win" to won, "total_lose" to lost, "free_play_count" to ticketsOf(u.id).size,
            "username" to u.username, "email" to u.email, "contact_number" to u.phone, "title" to u.title, "full_name" to u.fullName,
            "image" to u.image, "lang" to u.lang, "firebase_iid" to u.firebaseIid, "device_id" to u.deviceId, "token" to (token ?: ""),
            "tnc_appdate" to u.tncAppdate, "account_verified" to (if (u.ssn != null) "verified" else "unverified"),
            "win_percentage" to (if (won + lost > 0) 100.0 * won / (won + lost) else 0.0),
            "first_name" to u.firstName, "last_name" to u.lastName, "total_tie" to 0, "total_draw" to 0, "registration_ip" to "127.0.0.1",
            "address" to u.address, "city" to u.city, "postal_code" to u.postal, "state" to u.state, "phone_number" to u.phone,
            "country_residence" to 1, "recent_deposit_currency" to "USD", "recent_deposit_currency_symbol" to "$",
            "country_residence_currency" to "USD", "country_residence_currency_symbol" to "$",
            "withdrawal_fee" to "0.00", "comments_disabled" to false, "deposit_fee" to "0.00", "instagram_username" to u.instagram,
            "status_level" to mapOf("id" to 1, "name" to "Rookie", "image" to ""), "referral_code" to u.referralCode, "referral_user" to u.referredBy,
            "is_super_profile" to false, "super_profile" to null, "streak" to mapOf("image" to "", "value" to won),
            "linked_superprofile_id" to null, "is_super_profile_bonus" to false, "is_deposit_match_eligible" to u.depositMatchEligible,
        )
    }

    fun contestJson(c: J): J = linkedMapOf(
        "id" to c.int("id"), "contest_status" to c.str("contest_status"), "name" to c.str("name"),
        "image" to (c["image"] ?: "https://img.example/contests/${c.int("id")}.png"),
        "num_entries" to entries.values.count { it.contestId == c.int("id") }, "sport_icons" to emptyMap<String, Any>(),
        "entry_limit" to c.int("entry_limit"), "entry_fee" to c.str("entry_fee"), "points_min" to c.str("points_min"),
        "picks_min" to c.int("picks_min").toString(), "picks_max" to c.int("picks_max").toString(), "custom_text" to c["custom_text"],
        "show_min_picks" to true, "giving_away" to c["giving_away"], "allow_same_event_parlays" to (c["allow_same_event_parlays"] == true),
        "rules" to (c["rules"] ?: emptyList<Any>()), "num_comments" to posts.values.count { it.kind == "parlay" && it.targetId == c.int("id") && it.status == "active" },
        "additional_info" to c["additional_info"], "is_free_money" to (c["is_free_money"] == true), "settled_date_week" to (c["settled_date_week"] ?: ""),
    )

    fun entryJson(e: Entry, viewer: Int?, place: Int? = null): J {
        val u = users[e.userId]
        val status = entryStatus(e)
        val n = e.selections.size.coerceAtLeast(1).toDouble()
        val place0 = place ?: (ranked(e.contestId).indexOf(e) + 1)
        fun pct(r: String) = 100.0 * e.selections.count { results[it] == r } / n
        val likes = reactions.filter { it[0] == "entry" && it[1] == e.id }
        return linkedMapOf(
            "id" to e.id, "place" to place0, "user" to mapOf("id" to e.userId, "profile_pic" to (u?.image ?: ""), "username" to u?.username),
            "results" to linkedMapOf("place" to "$place0", "status" to status, "prize_type" to (if (status == "won") "money" else null), "prize" to null,
                "num_free_plays" to 0, "num_entry_tickets" to 0,
                "progress_bar" to mapOf("pct_won" to pct("won"), "pct_lost" to pct("lost"), "pct_pushed" to pct("push"),
                    "pct_remaining" to 100.0 * e.selections.count { results[it] == null || results[it] == "pending" } / n)),
            "prize_amount" to "0.00", "points" to money(entryPoints(e)), "num_picks" to e.selections.size,
            "num_likes" to likes.count { it[3] == 1 }, "num_dislikes" to likes.count { it[3] == 2 },
            "viewer_liked" to likes.any { it[2] == viewer && it[3] == 1 }, "viewer_disliked" to likes.any { it[2] == viewer && it[3] == 2 },
            "num_comments" to posts.values.count { it.kind == "entry" && it.targetId == e.id && it.status == "active" },
            "nameContestInternal" to contests[e.contestId]?.str("name"),
        )
    }

    fun teamJson(id: Int): J { val t = teams.getValue(id); return linkedMapOf("id" to id, "name" to t.str("name"), "abbr" to t.str("abbr"), "stat_id" to "st-$id", "stat_provider" to "standin", "logo" to "https://img.example/teams/$id.png") }
    fun leagueJson(id: Int): J { val l = leagues.getValue(id); return linkedMapOf("id" to id, "name" to l.str("name"), "sport_id" to l.int("sport_id").toString(), "sport" to l.str("sport_slug"), "image" to l.str("image"), "score_type" to l.int("score_type")) }
    fun matchJson(e: J): J = linkedMapOf("id" to e.int("id"), "scheduled" to iso(startsAt(e)), "home_team" to teamJson(e.int("home_team_id")),
        "away_team" to teamJson(e.int("away_team_id")), "league" to leagueJson(e.int("league_id")), "sameEventParlay" to false)
    fun optionJson(o: J): J = linkedMapOf("id" to o.int("id"), "name" to o.str("name"), "price" to o.dbl("points"), "favorite" to (o["favorite"] == true),
        "line" to o["line"], "points" to o.dbl("points").toString(), "options" to emptyList<Any>(), "selected" to false, "disable" to (results[o.int("id")] != null))
    fun marketJson(e: J, m: J): J = linkedMapOf("id" to "${e.int("id")}_${m.str("bet_type")}", "name" to m.str("name"), "bet_type" to m.str("bet_type"),
        "structure" to "List", "question" to m.str("question"), "bet_options" to list(m["options"]).map(::optionJson), "category" to m.str("category"), "mid_word" to "")

    fun selectionJson(optionId: Int): J {
        val (e, m, o) = options.getValue(optionId)
        val home = teams.getValue(e.int("home_team_id")); val away = teams.getValue(e.int("away_team_id")); val league = leagues.getValue(e.int("league_id"))
        val r = results[optionId]
        return linkedMapOf(
            "event" to linkedMapOf("event_id" to e.int("id"), "scheduled" to iso(startsAt(e)), "game_status" to (e["status"] ?: if (isOpen(e)) "scheduled" else "inprogress"),
                "sport" to league.str("sport"), "league" to league.int("id"), "league_name" to league.str("name"),
                "home_team" to home.int("id"), "away_team" to away.int("id"), "home_team_name" to home.str("name"), "away_team_name" to away.str("name"),
                "home_team_abbr" to home.str("abbr"), "away_team_abbr" to away.str("abbr"), "home_team_logo" to "https://img.example/teams/${home.int("id")}.png",
                "away_team_logo" to "https://img.example/teams/${away.int("id")}.png", "period" to "", "quarter" to "", "clock" to "", "count_units" to "points",
                "home_count" to (e["home_count"] as Number?)?.toInt(), "away_count" to (e["away_count"] as Number?)?.toInt()),
            "win_status" to (mapOf("won" to "Win", "lost" to "Lose", "push" to "Tie")[r] ?: "pending"), "status" to (if (r == null) "open" else "settled"), "live" to (!isOpen(e) && r == null),
            "market_selection" to linkedMapOf("bet_type" to m.str("bet_type"), "question" to m.str("question"), "name" to m.str("name"),
                "option_selected" to linkedMapOf("id" to optionId, "name" to o.str("name"), "points" to o.dbl("points"), "favorite" to (o["favorite"] == true),
                    "line" to o["line"], "summary" to listOfNotNull(o.str("name"), o["line"]?.toString()).joinToString(" "))),
        )
    }

    fun chatReactions(kind: String, id: Int, viewer: Int?): List<J> = reactionTypes.map { t ->
        val rs = reactions.filter { it[0] == kind && it[1] == id && it[3] == t.int("id") }
        linkedMapOf("id" to t.int("id"), "name" to t.str("name"), "image" to t.str("image"), "count" to rs.size, "is_selected" to rs.any { it[2] == viewer })
    }
    fun userDetails(id: Int): J = users[id].let { mapOf("user_image" to (it?.image ?: ""), "username" to it?.username) }
    fun replyJson(r: ReplyRec, viewer: Int?): J = linkedMapOf("id" to r.id, "status" to r.status, "post" to r.postId, "reply_from" to r.by, "media" to 0,
        "media_obj" to mapOf("text" to (if (r.status == "active") r.text else "This message has been deleted"), "media_url" to r.mediaUrl),
        "user_details" to userDetails(r.by), "reactions" to chatReactions("reply", r.id, viewer), "crd" to (r.crd / 1000).toString(), "created_by" to r.by) // the app reads a chat time as epoch seconds
    fun postJson(p: Post, viewer: Int?): J {
        val rs = replies.values.filter { it.postId == p.id && it.status == "active" }
        val text = if (p.status == "active") p.text else "This message has been deleted"
        return linkedMapOf("from_user" to userDetails(p.by), "id" to p.id, "media" to 0, "media_obj" to mapOf("text" to text, "media_url" to p.mediaUrl),
            "post_by" to p.by, "post_to" to p.targetId, "replies_count" to rs.size,
            "replies" to linkedMapOf("count" to rs.size, "next" to "", "previous" to null, "data" to rs.map { replyJson(it, viewer) }),
            "to_user" to mapOf("user_image" to "", "username" to ""), "crd" to (p.crd / 1000).toString(), "mediaType" to p.mediaType, "mediaUrl" to p.mediaUrl,
            "status" to p.status, "textMsg" to text, "reactions" to chatReactions("post", p.id, viewer))
    }

    fun buzzJson(c: J, viewer: Int?): J {
        val id = c.int("id")
        val poll = c["poll"] as J?
        val created = started - (c.dbl("hours_ago") * HOUR).toLong()
        return linkedMapOf(
            "id" to id, "content_creator" to (c["creator"] as J? ?: emptyMap<String, Any>()).let { it + mapOf("user_id" to null, "team_parent_id" to null) },
            "image" to c["image"], "text" to c["text"], "media_url" to c["media_url"],
            "poll" to poll?.let { pollJson(it, viewer) }, "time_ago" to iso(created), // the app parses it as yyyy-MM-ddTHH:mm:ssZ
            "reactions" to reactionTypes.map { t -> val rs = reactions.filter { it[0] == "content" && it[1] == id && it[3] == t.int("id") }
                linkedMapOf("name" to t.str("name"), "count" to rs.size, "is_selected" to rs.any { it[2] == viewer }) },
            "num_comments" to posts.values.count { it.kind == "content" && it.targetId == id && it.status == "active" },
            "has_commented" to posts.values.any { it.kind == "content" && it.targetId == id && it.by == viewer && it.status == "active" },
        )
    }
    fun pollJson(p: J, viewer: Int?): J {
        val pid = p.int("id")
        val tally = votes.filterKeys { it.first == pid }.values.groupingBy { it }.eachCount()
        val total = tally.values.sum(); val top = tally.values.maxOrNull() ?: -1
        val end = started + (p.dbl("ends_in_hours") * HOUR).toLong()
        return linkedMapOf("id" to pid, "start_date" to iso(started - DAY), "end_date" to iso(end), "question" to p.str("question"),
            "poll_options" to list(p["options"]).map { o -> val n = tally[o.int("id")] ?: 0
                linkedMapOf("poll_option_id" to o.int("id"), "text" to o.str("text"), "is_most_voted" to (n == top && n > 0), "is_my_vote" to (votes[pid to (viewer ?: -1)] == o.int("id")),
                    "percent" to (if (total > 0) 100.0 * n / total else 0.0)) },
            "total_votes" to total, "is_settled" to (end <= now()), "countdown" to countdown(end))
    }
    fun pollOf(pollId: Int): J? = content.values.mapNotNull { it["poll"] as J? }.firstOrNull { it.int("id") == pollId }

    fun txnJson(t: Txn): J = linkedMapOf("date" to iso(t.created), "title" to t.title, "subtitle" to t.status,
        "trans_id" to t.id, "trans_type" to t.type, "entry_tickets" to t.tickets.toString(),
        "money" to (if (t.type in setOf("entry", "withdraw", "package")) "-" else "") + money(t.amount))

    companion object {
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
        fun now() = System.currentTimeMillis()
        fun iso(ms: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))
        fun money(v: Double) = String.format(Locale.US, "%.2f", v)
        fun ago(ms: Long): String { val h = (now() - ms) / HOUR; return if (h < 1) "now" else if (h < 24) "${h}h" else "${h / 24}d" }
        fun countdown(end: Long): String { val m = (end - now()) / 60_000; return if (m <= 0) "Ended" else "${m / 1440}d ${m / 60 % 24}h ${m % 60}m" }
        fun list(v: Any?): List<J> = (v as? List<*>)?.map { it as J } ?: emptyList()
    }
}

fun J.str(k: String): String = this[k]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
fun J.int(k: String): Int = (this[k] as? Number)?.toInt() ?: this[k]?.toString()?.toIntOrNull() ?: 0
fun J.dbl(k: String): Double = (this[k] as? Number)?.toDouble() ?: this[k]?.toString()?.toDoubleOrNull() ?: 0.0
