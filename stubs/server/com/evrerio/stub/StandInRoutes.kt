// Stand-in for the app's backend (see BackendStandIn.kt): the route table, one handler per endpoint
// of the app's ApiClient (paths relative to /api/v2/, trailing slashes ignored).
package com.evrerio.stub

import com.evrerio.stub.StandInState.Companion.iso
import com.evrerio.stub.StandInState.Companion.money
import com.evrerio.stub.StandInState.Companion.now
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Builds the Route list that answers the app's calls. Each Route pairs a method, a path with
 * {name} parameters, an Auth level and a handler. The local get and post helpers default to
 * Auth.ANY, while put, patch and delete default to Auth.USER. Handlers read the Call's params,
 * query and body and change the shared StandInState in c.st. They return a map or a Reply with its
 * own status, or they throw ApiError. reset_password sets a temporary password that the validate
 * and update routes check, and update clears it. PATCH update_email stores a pending address and
 * pin, which POST update_email then confirms.
 */
object StandInRoutes {
    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    fun table(): List<Route> {
        val r = mutableListOf<Route>()
        fun get(p: String, a: Auth = Auth.ANY, h: (Call) -> Any?) { r += Route("GET", p, a, h) }
        fun post(p: String, a: Auth = Auth.ANY, h: (Call) -> Any?) { r += Route("POST", p, a, h) }
        fun put(p: String, a: Auth = Auth.USER, h: (Call) -> Any?) { r += Route("PUT", p, a, h) }
        fun patch(p: String, a: Auth = Auth.USER, h: (Call) -> Any?) { r += Route("PATCH", p, a, h) }
        fun delete(p: String, a: Auth = Auth.USER, h: (Call) -> Any?) { r += Route("DELETE", p, a, h) }

        // ---------- 1. start-up ----------
        get("guest_user", Auth.NONE) { c -> mapOf("message" to "Guest token created", "status" to 200, "token" to c.st.issueToken(0)) }
        get("version/Android", Auth.NONE) { c ->
            val app = c.st.app
            ok(listOf(versionJson(app.str("latest_version"), app, c.st)), message = "Latest version")
        }
        get("version/Android/{v}", Auth.NONE) { c ->
            val v = c.p("v")
            if (!v.matches(Regex("\\d+(\\.\\d+)*"))) throw ApiError(404, "Version $v not found.")
            if (versionJson(v, c.st.app, c.st)["is_supported"] != true) throw ApiError(400, "Version $v is no longer supported. Please update the app.")
            ok(versionJson(v, c.st.app, c.st), message = c.st.app.str("latest_version"))
        }
        get("users/{id}") { c ->
            val u = c.st.userOr404(c.pInt("id"))
            ok(c.st.userJson(u, if (u.id == c.userId) c.req.getHeader("Authorization")?.trim()?.removePrefix("Token")?.trim() else null))
        }
        put("users/{id}") { c ->
            val u = self(c)
            c.str("username")?.let { name ->
                if (!name.matches(Regex("^[A-Za-z0-9_.]{3,20}$"))) throw ApiError(400, "Username must be 3-20 letters, digits, '_' or '.'.")
                if (c.st.users.values.any { it !== u && !it.deleted && it.username.equals(name, true) }) throw ApiError(400, "A user with that username already exists.")
                u.username = name
            }
            if (c.body.containsKey("image")) u.image = c.str("image")
            if (c.body.containsKey("title")) u.title = c.str("title")
            c.str("full_name")?.let { u.fullName = it }
            if (c.body.containsKey("instagram_username")) u.instagram = c.str("instagram_username")
            c.str("firebase_iid")?.let { u.firebaseIid = it }
            ok(c.st.userJson(u, c.req.getHeader("Authorization")?.trim()?.removePrefix("Token")?.trim()), message = "User updated")
        }
        delete("users/{id}") { c ->
            val u = self(c)
            u.deleted = true
            c.st.tokens.entries.removeIf { it.value == u.id }
            mapOf("status" to 200, "message" to "Account deleted")
        }
        get("users/{id}/balances", Auth.USER) { c ->
            val u = self(c)
            ok(linkedMapOf("money" to round(u.money), "entry_tickets" to c.st.ticketsOf(u.id).size, "withdrawable" to round(u.withdrawable),
                "is_deposit_match_eligible" to u.depositMatchEligible))
        }
        get("packages") { c -> c.page(c.st.packages.map { it + mapOf("is_highlighted" to (it["is_highlighted"] == true)) }) }
        get("support_message", Auth.USER) { c ->
            c.page(c.st.supportTickets.values.filter { it.userId == c.userId }.sortedByDescending { it.crd }.map(::ticketJson)).let {
                it + mapOf("next" to (it["next"] ?: ""), "previous" to (it["previous"] ?: ""))
            }
        }
        post("support_message", Auth.USER) { c ->
            val open = c.st.supportTickets.values.firstOrNull { it.userId == c.userId && it.status == "open" }
            val t = open ?: SupportTicketRec(c.st.newId(), c.userId!!, now()).also { c.st.supportTickets[it.id] = it }
            Reply(if (open == null) 201 else 200, ok(ticketJson(t), message = if (open == null) "Support ticket created" else "Support ticket already open", status = if (open == null) 201 else 200))
        }
        patch("support_message") { c ->
            val t = c.st.supportTickets[c.needInt("support_message")]?.takeIf { it.userId == c.userId } ?: throw ApiError(404, "Support ticket not found.")
            t.readUser = c.bool("is_read_user") ?: true
            ok(ticketJson(t), message = "Updated")
        }
        post("user_activity", Auth.USER) { c -> c.user().activity++; mapOf("status" to 200, "message" to "Activity registered", "data" to mapOf("count" to c.user().activity)) }
        get("appsync_key") { c -> ok(mapOf("key" to c.s.appSyncKey, "url" to c.s.appSyncUrl), message = "AppSync key") }
        get("check_geolocation_state") { c ->
            val region = c.st.callerRegion
            if (region !in (c.st.app["allowed_regions"] as? List<*> ?: listOf("NJ")).map(Any?::toString)) throw ApiError(403, "Real-money play is not available in your location ($region).")
            ok(mapOf("state" to region, "allowed" to true), message = "Location allowed")
        }

        // ---------- 2. accounts ----------
        post("signin", Auth.NONE) { c ->
            val login = c.need("username"); val password = c.need("password")
            val u = c.st.findUser(login)?.takeIf { it.password == password } ?: throw ApiError(400, "Unable to log in with provided credentials.")
            c.str("firebase_iid")?.takeIf { it.isNotBlank() }?.let { u.firebaseIid = it }
            c.str("lang")?.let { u.lang = it }
            ok(c.st.userJson(u, c.st.issueToken(u.id)), message = "Login successful")
        }
        post("signup", Auth.NONE) { c ->
            val st = c.st
            val email = c.need("email"); val username = c.need("username"); val password = c.need("password")
            val phone = c.need("phone_number"); val dob = c.need("dob")
            val problems = mutableListOf<String>()
            if (!EMAIL.matches(email)) problems += "Enter a valid email address."
            if (!username.matches(Regex("^[A-Za-z0-9_.]{3,20}$"))) problems += "Username must be 3-20 letters, digits, '_' or '.'."
            if (st.users.values.any { !it.deleted && it.username.equals(username, true) }) problems += "A user with that username already exists."
            if (st.users.values.any { !it.deleted && it.email.equals(email, true) }) problems += "A user with that email already exists."
            if (st.users.values.any { !it.deleted && it.phone == phone }) problems += "A user with that phone number already exists."
            if (password.length < 8 || password.none(Char::isDigit) || password.none(Char::isLetter)) problems += "Password must be at least 8 characters with letters and digits."
            when (val age = age(dob)) { null -> problems += "Date has wrong format. Use YYYY-MM-DD."; else -> if (age < 18) problems += "You must be at least 18 years old." }
            val promo = c.str("referral_code_used")?.takeIf { it.isNotBlank() }
            val referrer = promo?.let { code -> st.users.values.firstOrNull { it.referralCode.equals(code, true) } }
            val bonus = promo?.let { st.promos[it.uppercase()] }
            if (promo != null && referrer == null && bonus?.get("active") != true) problems += "Invalid promo code."
            if (problems.isNotEmpty()) throw ApiError(400, problems.first(), mapOf("errors" to problems.map { mapOf("detail" to it) }))
            val u = SUser((st.users.keys.maxOrNull() ?: 0) + 1, username, email, password, c.str("first_name") ?: "", c.str("last_name") ?: "", phone, dob,
                c.str("address") ?: "", c.str("city") ?: "", c.str("state") ?: "", c.str("postal_code") ?: "", referralCode = username.uppercase() + "10")
            c.str("full_name")?.takeIf { it.isNotBlank() }?.let { u.fullName = it }
            u.deviceId = c.str("device_id") ?: ""; u.firebaseIid = c.str("firebase_iid") ?: ""; u.lang = c.str("lang") ?: "en-US"
            u.tncAppdate = c.str("tnc_appdate") ?: ""; u.referredBy = referrer?.username
            st.users[u.id] = u
            val credit = bonus?.takeIf { it["active"] == true }?.dbl("bonus") ?: if (referrer != null) 5.0 else 0.0
            if (credit > 0 && st.users.values.none { it !== u && it.deviceId.isNotEmpty() && it.deviceId == u.deviceId }) {
                u.money += credit
                st.newTxn(u, "bonus", credit, 0, "Sign-up bonus ($promo)").status = "approved"
            }
            Reply(201, ok(st.userJson(u, st.issueToken(u.id)), message = "User created", status = 201))
        }
        post("check_user", Auth.NONE) { c ->
            val st = c.st
            fun check(key: String, label: String, taken: (SUser, String) -> Boolean): J? = c.str(key)?.takeIf { it.isNotBlank() }?.let { v ->
                val used = st.users.values.any { !it.deleted && it.id != c.userId && taken(it, v) } // the caller's own details are not "in use"
                mapOf("available" to !used, "message" to if (used) "$label already in use." else "$label available.")
            }
            val device = check("device_id", "Device") { u, v -> u.deviceId == v }
            ok(linkedMapOf(
                "username" to check("username", "Username") { u, v -> u.username.equals(v, true) },
                "email" to check("email", "Email") { u, v -> u.email.equals(v, true) },
                "phone_number" to check("phone_number", "Phone number") { u, v -> national(u.phone) == national(v) },
                "device_id" to device, "is_bonus_eligible" to (device?.get("available") != false),
            ))
        }
        post("check_dob", Auth.NONE) { c ->
            val dob = c.need("dob")
            val age = age(dob) ?: throw ApiError(400, "Date has wrong format. Use YYYY-MM-DD.", mapOf("errors" to listOf(mapOf("detail" to "Date has wrong format. Use YYYY-MM-DD.", "dob" to dob))))
            ok(mapOf("dob" to mapOf("available" to (age >= 18), "message" to if (age >= 18) "" else "You must be at least 18 years old to play.")))
        }
        get("promos/check/{promo}", Auth.NONE) { c ->
            val code = c.p("promo").trim()
            val promo = c.st.promos[code.uppercase()]
            val referrer = c.st.users.values.firstOrNull { !it.deleted && it.referralCode.equals(code, true) }
            when {
                promo?.get("active") == true -> ok(mapOf("code" to promo.str("code"), "bonus" to money(promo.dbl("bonus"))), message = "Promo code applied")
                referrer != null -> ok(mapOf("code" to referrer.referralCode, "referrer" to referrer.username), message = "Referral code applied")
                promo != null -> ok(null, message = "This promo code has expired.", status = 400) // the app reads a refusal from a 200 reply's body
                else -> ok(null, message = "Invalid promo code.", status = 404)
            }
        }
        post("users/reset_password", Auth.NONE) { c ->
            val u = c.st.findUser(c.need("user")) ?: throw ApiError(404, "No account found with that username or email.")
            u.tempPassword = (100000 + kotlin.random.Random.nextInt(900000)).toString()
            ok(c.st.userJson(u), message = "A temporary password has been sent to ${mask(u.email)}")
        }
        post("users/temporary_password/validate", Auth.NONE) { c ->
            val u = c.st.findUser(c.need("user")) ?: throw ApiError(404, "No account found with that username or email.")
            if (u.tempPassword == null || u.tempPassword != c.need("temp_password")) throw ApiError(400, "The temporary password is not valid.")
            ok(c.st.userJson(u), message = "Temporary password is valid")
        }
        put("users/temporary_password/update", Auth.NONE) { c ->
            val u = c.st.findUser(c.need("user")) ?: throw ApiError(404, "No account found with that username or email.")
            if (u.tempPassword == null || u.tempPassword != c.need("temp_password")) throw ApiError(400, "The temporary password is not valid.")
            val pw = c.need("new_password"); checkPassword(pw)
            u.password = pw; u.tempPassword = null
            c.st.tokens.entries.removeIf { it.value == u.id }
            ok(c.st.userJson(u, c.st.issueToken(u.id)), message = "Password updated")
        }
        put("users/set_password") { c ->
            val u = c.user()
            if (c.need("old_password") != u.password) throw ApiError(400, "old_password: Your old password was entered incorrectly.")
            val pw = c.need("new_password")
            if (pw != c.need("confirm_password")) throw ApiError(400, "The two password fields didn't match.")
            checkPassword(pw)
            u.password = pw
            ok(c.st.userJson(u, c.req.getHeader("Authorization")?.trim()?.removePrefix("Token")?.trim()), message = "Password changed")
        }
        patch("update_email") { c ->
            val u = c.user()
            val email = c.need("email")
            if (email != c.need("email_2")) throw ApiError(400, "The emails don't match.")
            if (!EMAIL.matches(email)) throw ApiError(400, "Enter a valid email address.")
            if (c.st.users.values.any { !it.deleted && it.email.equals(email, true) }) throw ApiError(400, "A user with that email already exists.")
            u.pendingEmail = email; u.emailPin = (100000 + kotlin.random.Random.nextInt(900000)).toString() // the app takes pins of 5+ digits
            mapOf("status" to 200, "message" to "A verification code was sent to $email")
        }
        post("update_email", Auth.USER) { c ->
            val u = c.user()
            if (u.emailPin == null || u.emailPin != c.need("pin_code")) throw ApiError(400, "Invalid verification code.")
            u.email = u.pendingEmail!!; u.pendingEmail = null; u.emailPin = null
            mapOf("status" to 200, "message" to "Email updated")
        }
        get("users", Auth.ANY) { c ->
            val name = c.query["username"] ?: ""
            val found = c.st.users.values.filter { !it.deleted && it.username.contains(name, true) }
            mapOf("status" to 200, "message" to "OK", "data" to found.map { u -> linkedMapOf("amount" to (money(u.money).takeIf { u.id == c.userId } ?: "0.00"),
                "contact_number" to "", "device_id" to "", "email" to (if (u.id == c.userId) u.email else ""), "firebase_iid" to "", "full_name" to u.fullName,
                "id" to u.id, "image" to u.image, "in_play_amount" to 0.0, "lang" to u.lang, "title" to (u.title ?: ""), "tnc_appdate" to u.tncAppdate,
                "total_draw" to 0, "total_lose" to 0, "total_tie" to 0, "total_win" to 0, "username" to u.username) })
        }
        get("users/{id}/personal", Auth.USER) { c -> val u = self(c); ok(personalJson(u)) }
        put("users/{id}/personal") { c ->
            val u = self(c)
            c.str("first_name")?.let { u.firstName = it }; c.str("last_name")?.let { u.lastName = it }
            c.str("email")?.let { if (!it.equals(u.email, true)) throw ApiError(400, "Use update_email/ to change the email address.") }
            c.str("phone_number")?.let { p -> if (c.st.users.values.any { it !== u && national(it.phone) == national(p) }) throw ApiError(400, "A user with that phone number already exists."); u.phone = p }
            c.str("address")?.let { u.address = it }; c.str("city")?.let { u.city = it }; c.str("state")?.let { u.state = it }; c.str("postal_code")?.let { u.postal = it }
            c.str("dob")?.let { d -> val a = age(d) ?: throw ApiError(400, "Date has wrong format. Use YYYY-MM-DD."); if (a < 18) throw ApiError(400, "You must be at least 18 years old."); u.dob = d }
            ok(personalJson(u), message = "Personal information saved")
        }

        // ---------- 3. contests ----------
        get("contest_parlays") { c ->
            val st = c.st
            val userFilter = c.query["user_id"]?.toIntOrNull()
            val status = c.query["status"]?.takeIf { it.isNotBlank() }
            var list = st.contests.values.toList()
            list = if (userFilter != null) list.filter { ct -> st.entries.values.any { it.contestId == ct.int("id") && it.userId == userFilter } }
                   else list.filter { it.str("contest_status").equals(status ?: "Open", true) }
            if (userFilter != null && status != null) list = list.filter { it.str("contest_status").equals(status, true) }
            when (val fee = c.query["fee"]?.lowercase()) {
                null, "" -> {}
                "free" -> list = list.filter { it.dbl("entry_fee") == 0.0 }
                "real", "paid" -> list = list.filter { it.dbl("entry_fee") > 0.0 }
                else -> fee.toDoubleOrNull()?.let { f -> list = list.filter { it.dbl("entry_fee") == f } }
            }
            c.page(list.map(st::contestJson))
        }
        get("contest_parlays/{id}") { c -> ok(c.st.contestJson(c.st.contest(c.pInt("id")))) }
        get("check_contest/{id}") { c ->
            val ct = c.st.contest(c.pInt("id"))
            if (ct["contest_status"] != "Open") throw ApiError(400, "This contest is closed.",
                mapOf("data" to errorData("contest_closed", "Contest closed", "${ct.str("name")} is closed to new entries.", "Back to contest", ct.str("entry_fee"), "0")))
            ok(mapOf("available" to true), message = "Contest open")
        }
        get("contest_parlays/{id}/leaderboard") { c -> contestEntries(c, c.st.ranked(c.pInt("id"))) }
        get("contest_parlays/{id}/my_entries") { c ->
            val uid = c.query["user_id"]?.toIntOrNull() ?: c.userId ?: throw ApiError(403, "You do not have permission to perform this action.")
            contestEntries(c, c.st.ranked(c.pInt("id")).filter { it.userId == uid })
        }
        get("contest_parlays/{id}/still_alive") { c -> contestEntries(c, c.st.ranked(c.pInt("id")).filter { c.st.entryStatus(it) != "lost" }) }
        get("contest_parlays/{id}/busted") { c -> contestEntries(c, c.st.ranked(c.pInt("id")).filter { c.st.entryStatus(it) == "lost" }) }
        get("contest_parlay_entries") { c ->
            val uid = c.query["user_id"]?.toIntOrNull() ?: c.userId ?: throw ApiError(400, "user_id is required.")
            c.page(c.st.entries.values.filter { it.userId == uid }.sortedByDescending { it.created }.map { c.st.entryJson(it, c.userId) })
        }
        get("entry_tickets", Auth.USER) { c ->
            c.page(c.st.ticketsOf(c.userId!!).sortedBy { it.expires }.map { linkedMapOf("id" to it.id, "worth" to it.worth, "expiration" to iso(it.expires)) })
        }
        get("global_search/{q}") { c -> globalSearch(c) }

        // ---------- 4. parlay ----------
        get("contest_parlays/{id}/events") { c ->
            val st = c.st
            val ct = st.contest(c.pInt("id"))
            var evs = st.contestEvents(ct).filter(st::isOpen)
            c.query["league"]?.takeIf { it.isNotBlank() && it != "null" }?.let { l -> evs = evs.filter { it.int("league_id").toString() == l || st.leagues[it.int("league_id")]?.str("abbr").equals(l, true) } }
            c.query["sport"]?.takeIf { it.isNotBlank() }?.let { s -> evs = evs.filter { st.leagues[it.int("league_id")]?.let { l -> l.str("sport_slug").equals(s, true) || l.str("sport").equals(s, true) || l.str("sport_id") == s } == true } }
            (c.query["league_category"] ?: c.query["conference"])?.takeIf { it.isNotBlank() }?.let { cat -> evs = evs.filter { st.leagues[it.int("league_id")]?.str("abbr").equals(cat, true) } }
            c.page(evs.sortedBy(st::startsAt).map(st::matchJson)).let { pg ->
                pg + mapOf("data" to mapOf("requirements" to requirements(ct), "events" to pg["data"]))
            }
        }
        get("sport/events") { c ->
            val st = c.st
            c.page(st.contestEvents(st.contest(c.qInt("contest_parlay_id") ?: throw ApiError(400, "contest_parlay_id is required."))).filter(st::isOpen).sortedBy(st::startsAt).map(st::matchJson))
        }
        get("sports") { c ->
            val st = c.st
            val evs = c.qInt("contest_parlay_id")?.let { st.contestEvents(st.contest(it)) } ?: st.events.values.toList()
            val ls = evs.map { st.leagues.getValue(it.int("league_id")) }.distinctBy { it.int("id") }
            c.page(ls.groupBy { it.str("sport_slug") }.map { (slug, group) ->
                linkedMapOf("slug" to slug, "name" to group.first().str("sport"), "icon_image" to "https://img.example/sports/$slug.png", "icon" to slug,
                    "only_one_league" to if (group.size == 1) mapOf("id" to group.first().int("id"), "name" to group.first().str("name")) else null)
            })
        }
        get("sports/leagues") { c -> c.page(leaguesOf(c, c.query["sport"] ?: "").map { c.st.leagueJson(it.int("id")) }) }
        get("contest_parlays/{id}/sports") { c ->
            val ls = leaguesOf(c, null)
            c.page(ls.groupBy { it.str("sport_slug") }.map { (slug, g) ->
                linkedMapOf("slug" to slug, "name" to g.first().str("sport"), "icon" to mapOf("on" to "https://img.example/sports/$slug-on.png", "off" to "https://img.example/sports/$slug-off.png"),
                    "only_one_filter" to if (g.size == 1) mapOf("filter_type" to "league", "id" to g.first().int("id"), "name" to g.first().str("name"), "abbr" to g.first().str("abbr")) else null)
            })
        }
        get("contest_parlays/{id}/sports/{slug}") { c -> c.page(leaguesOf(c, c.p("slug")).map { c.st.leagueJson(it.int("id")) }) }
        get("events/{event}") { c ->
            val st = c.st
            val e = st.event(c.pInt("event"))
            c.qInt("contest_parlay_id")?.let { cid -> if (st.contestEvents(st.contest(cid)).none { it === e }) throw ApiError(404, "Event is not part of this contest.") }
            val markets = StandInState.list(e["markets"])
            val category = c.query["category"]
            when {
                // the names, each with its path (relative to api/v2/) to expand it; only the first comes with its markets
                c.query["category_names"] == "on" -> c.page(markets.groupBy { it.str("category") }.entries.mapIndexed { i, (cat, ms) ->
                    val path = "events/${e.int("id")}/?category=$cat" + (c.qInt("contest_parlay_id")?.let { "&contest_parlay_id=$it" } ?: "")
                    linkedMapOf("name" to cat.replace('_', ' ').replaceFirstChar(Char::uppercase), "slug" to cat, "path" to path, "markets" to if (i == 0) ms.map { st.marketJson(e, it) } else null)
                })
                category != null -> c.page(markets.filter { it.str("category") == category }.groupBy { it.str("category") }.map { (cat, ms) ->
                    linkedMapOf("category" to cat, "name" to cat.replace('_', ' ').replaceFirstChar(Char::uppercase), "markets" to ms.map { st.marketJson(e, it) })
                })
                else -> c.page(markets.map { st.marketJson(e, it) })
            }
        }
        post("check_picks") { c ->
            val st = c.st
            val ct = st.contest(c.needInt("contest_parlay_id"))
            val picks = (c.opt("picks") as? List<*>)?.map { it as J } ?: emptyList()
            val ids = picks.map { it.int("id") }
            checkPicks(c, ct, ids, final = false)
            val updated = picks.filter { p -> st.options[p.int("id")]?.third?.dbl("points")?.let { it != p.dbl("points") } == true }.map { p ->
                val (e, m, _) = st.options.getValue(p.int("id"))
                linkedMapOf("id" to p.int("id"), "event" to mapOf("id" to e.int("id")), "market_type" to m.str("bet_type"), "name" to m.str("name"),
                    "latest_options" to StandInState.list(m["options"]).map { o -> linkedMapOf("id" to o.int("id"), "line" to o["line"], "name" to o.str("name"),
                        "points" to o.dbl("points"), "position" to "", "is_selected" to (o.int("id") == p.int("id")), "has_changed_id" to false) })
            }
            val total = ids.sumOf { st.options.getValue(it).third.dbl("points") }
            val missing = ct.int("picks_min") - ids.size
            val fyi = when {
                missing > 0 -> "Add $missing more pick${if (missing > 1) "s" else ""}."
                total < ct.dbl("points_min") -> "Add ${money(ct.dbl("points_min") - total)} more points."
                else -> null
            }
            val tickets = c.userId?.let { st.ticketsOf(it).size } ?: 0
            ok(linkedMapOf("fyi" to fyi, "updated_picks" to updated, "num_picks" to ids.size, "total_points" to money(total), "cost" to ct.str("entry_fee"),
                "free_plays_bar" to mapOf("available" to false, "message" to ""),
                "entry_tickets_bar" to mapOf("available" to (tickets > 0 && ct.dbl("entry_fee") > 0), "message" to if (tickets > 0) "You have $tickets entry ticket${if (tickets > 1) "s" else ""}" else "")),
                message = if (fyi == null) "Picks are valid" else fyi)
        }
        post("entry", Auth.USER) { c ->
            val st = c.st
            val u = c.user()
            val ct = st.contest(c.needInt("contest_parlay"))
            val ids = c.ints("selections")
            if (ct["contest_status"] != "Open") throw ApiError(400, "This contest is closed.")
            checkPicks(c, ct, ids, final = true)
            val mine = st.entries.values.count { it.contestId == ct.int("id") && it.userId == u.id }
            if (ct.int("entry_limit") > 0 && mine >= ct.int("entry_limit")) throw ApiError(400, "You reached the entry limit of this contest.",
                mapOf("type" to "entry_limit", "data" to errorData("entry_limit", "Entry limit reached", "You already have $mine entries in ${ct.str("name")}.", "OK", ct.str("entry_fee"), "0")))
            val fee = ct.dbl("entry_fee")
            val useTicket = c.bool("use_entry_tickets") == true && fee > 0
            val ticket = if (useTicket) st.ticketsOf(u.id).firstOrNull() ?: throw ApiError(400, "You have no entry tickets.") else null
            if (ticket == null && u.money + 1e-9 < fee) throw ApiError(400, "Insufficient funds.",
                mapOf("type" to "insufficient_funds", "data" to errorData("insufficient_funds", "Not enough money", "This entry costs $${money(fee)}; your balance is $${money(u.money)}.", "Deposit", money(fee), "${ct.int("entry_limit") - mine}")))
            val entry = Entry(st.newId(), ct.int("id"), u.id, ids, now())
            st.entries[entry.id] = entry
            if (ticket != null) ticket.usedBy = entry.id
            else if (fee > 0) {
                u.money -= fee
                u.withdrawable = minOf(u.withdrawable, u.money)
                st.newTxn(u, "entry", fee, 0, "Entry: ${ct.str("name")}").status = "approved"
            }
            Reply(201, mapOf("status" to 201, "message" to "Your entry has been placed", "entry_id" to entry.id, "contest_parlay_id" to ct.int("id"),
                "data" to errorData("parlay_created", "Your entry has been placed", "See my entries", "OK", ct.str("entry_fee"),
                    if (ct.int("entry_limit") > 0) "${ct.int("entry_limit") - mine - 1}" else null)))
        }
        get("contest_parlay_entry/{id}/selections") { c ->
            val st = c.st
            val e = st.entries[c.pInt("id")] ?: throw ApiError(404, "Entry not found.")
            c.page(e.selections.map(st::selectionJson)).let { pg ->
                pg + mapOf("data" to linkedMapOf("contest_parlay" to st.contestJson(st.contest(e.contestId)), "entry" to st.entryJson(e, c.userId), "selections" to pg["data"]))
            }
        }

        // ---------- 5. buzz, chat, support ----------
        get("content") { c ->
            val st = c.st
            var items = st.content.values.sortedBy { it.dbl("hours_ago") }
            c.query["user_id"]?.toIntOrNull()?.let { uid -> items = items.filter { ct -> st.posts.values.any { it.kind == "content" && it.targetId == ct.int("id") && it.by == uid && it.status == "active" } } }
            c.page(items.map { st.buzzJson(it, c.userId) })
        }
        get("content/{id}") { c -> ok(c.st.buzzJson(c.st.content[c.pInt("id")] ?: throw ApiError(404, "Content not found."), c.userId)) }
        get("reaction") { c ->
            val st = c.st
            val uid = c.query["user_id"]?.toIntOrNull() ?: c.userId ?: throw ApiError(400, "user_id is required.")
            val type = c.query["reaction_type"]?.let { t -> st.reactionTypes.firstOrNull { it.str("name").equals(t, true) || it.str("id") == t }?.int("id") ?: -1 }
            val ids = st.reactions.filter { it[0] == "content" && it[2] == uid && (type == null || it[3] == type) }.map { it[1] as Int }.toSet()
            c.page(st.content.values.filter { it.int("id") in ids }.map { st.buzzJson(it, c.userId) })
        }
        post("reaction", Auth.USER) { c -> react(c, add = true) }
        delete("reaction") { c -> react(c, add = false) }
        post("poll/vote", Auth.USER) { c ->
            val st = c.st
            val pollId = c.needInt("poll_id"); val optionId = c.needInt("poll_option_id")
            val poll = st.pollOf(pollId) ?: throw ApiError(404, "Poll not found.")
            if (StandInState.list(poll["options"]).none { it.int("id") == optionId }) throw ApiError(400, "Invalid poll option.")
            if (st.started + (poll.dbl("ends_in_hours") * StandInState.HOUR).toLong() <= now()) throw ApiError(400, "This poll is closed.")
            if (st.votes.containsKey(pollId to c.userId!!)) throw ApiError(400, "You already voted in this poll.")
            st.votes[pollId to c.userId] = optionId
            mapOf("status" to 200, "message" to "Vote registered") // the app reads a vote as done on status 200
        }
        post("post", Auth.USER) { c -> createPost(c) }
        get("post") { c ->
            val st = c.st
            val (kind, target) = postTarget(c, c.query)
            if (kind == "support") st.supportTickets[target]?.takeIf { it.userId == c.userId } ?: throw ApiError(404, "Support ticket not found.")
            val all = st.posts.values.filter { it.kind == kind && it.targetId == target && it.status == "active" }
            val sorted = when (c.query["order_by"]?.lowercase()) {
                "oldest", "crd" -> all.sortedBy { it.crd }
                "popular", "top", "most_reactions" -> all.sortedByDescending { p -> st.reactions.count { it[0] == "post" && it[1] == p.id } }
                else -> all.sortedByDescending { it.crd }
            }
            if (c.query["last_page"] == "true" && c.query["offset"] == null) {
                val limit = c.qInt("limit") ?: 20
                val offset = maxOf(0, sorted.size - limit)
                val url = c.req.requestUrl!!.newBuilder().removeAllQueryParameters("last_page").setQueryParameter("offset", "$offset").setQueryParameter("limit", "$limit").build()
                return@get Call(c.s, c.req, c.params, c.query + mapOf("offset" to "$offset"), c.body, c.userId).page(sorted.map { st.postJson(it, c.userId) })
                    .plus(mapOf("previous" to if (offset > 0) url.newBuilder().setQueryParameter("offset", "${maxOf(0, offset - limit)}").build().toString() else null))
            }
            c.page(sorted.map { st.postJson(it, c.userId) })
        }
        patch("post/{id}") { c ->
            val st = c.st
            val p = st.posts[c.pInt("id")]?.takeIf { it.status == "active" } ?: throw ApiError(404, "Post not found.")
            if (p.by != c.userId) throw ApiError(403, "You can only delete your own posts.")
            p.status = "deleted"
            c.s.publish(st.chatEvent("delete_chat", p, by = c.userId!!))
            mapOf("status" to 200, "message" to "Post deleted")
        }
        post("reply", Auth.USER) { c ->
            val st = c.st
            val p = st.posts[c.needInt("post")]?.takeIf { it.status == "active" } ?: throw ApiError(404, "Post not found.")
            val text = c.str("text") ?: ""; val media = c.str("media_url") ?: ""
            if (text.isBlank() && media.isBlank()) throw ApiError(400, "A reply needs text or media.")
            val r = ReplyRec(st.newId(), p.id, c.userId!!, text, c.str("media_type") ?: "text", media, now())
            st.replies[r.id] = r
            c.s.publish(st.chatEvent("reply_chat", p, r, c.userId))
            Reply(201, ok(st.replyJson(r, c.userId), message = "Reply created", status = 201))
        }
        patch("reply/{id}") { c ->
            val st = c.st
            val r = st.replies[c.pInt("id")]?.takeIf { it.status == "active" } ?: throw ApiError(404, "Reply not found.")
            if (r.by != c.userId) throw ApiError(403, "You can only delete your own replies.")
            r.status = "deleted"
            c.s.publish(st.chatEvent("delete_reply_chat", null, r, c.userId!!))
            mapOf("status" to 200, "message" to "Reply deleted")
        }
        post("content/spam", Auth.USER) { c ->
            val st = c.st
            val kind = c.need("content_type").lowercase(); val id = c.needInt("obj_id"); val block = c.need("block_type").uppercase()
            if (block !in setOf("PROHIBITED", "MISLEADING", "OFFENSIVE")) throw ApiError(400, "Invalid block_type.")
            val exists = when {
                kind.contains("reply") || kind.contains("comment") -> st.replies.containsKey(id)
                kind.contains("post") -> st.posts.containsKey(id)
                else -> st.content.containsKey(id)
            }
            if (!exists) throw ApiError(404, "Reported item not found.")
            if (st.reports.any { it["by"] == c.userId && it["kind"] == kind && it["id"] == id }) throw ApiError(400, "You already reported this.")
            st.reports += mapOf("by" to c.userId, "kind" to kind, "id" to id, "block" to block)
            mapOf("status" to 200, "message" to "Thanks, we will review it")
        }
        get("trash_talk") { c -> ok(c.st.trashTalk, message = "Trash talk (${c.query["language"] ?: "en"})") }
        post("generate_pre_signed_url", Auth.USER) { c ->
            val name = c.need("s3_object_key").substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
            val key = "users/${c.userId}/${UUID.randomUUID().toString().take(8)}-$name"
            val sig = UUID.randomUUID().toString().replace("-", "")
            c.st.uploadSignatures[key] = sig
            mapOf("status" to 200, "message" to "OK", "data" to mapOf("url" to "${c.s.url}/uploads/$key?signature=$sig", "path" to "${c.s.url}/uploads/$key"))
        }

        // ---------- 6. wallet, notifications, popups ----------
        get("payment_methods") { c -> ok(c.st.paymentMethods.values.map { paymentMethodJson(it, c.userId?.let(c.st.users::get)) }) }
        get("recent_deposit_payment_methods", Auth.USER) { c -> ok(c.user().accounts.reversed()) }
        get("transactions", Auth.USER) { c ->
            c.page(c.st.txns.values.filter { it.userId == c.userId }.sortedByDescending { it.created }.map(c.st::txnJson)).let {
                it + mapOf("next" to (it["next"] ?: ""), "previous" to (it["previous"] ?: ""))
            }
        }
        post("init_tran", Auth.USER) { c ->
            val st = c.st
            val u = c.user()
            val type = c.need("trans_type").lowercase()
            if (type !in setOf("deposit", "withdraw")) throw ApiError(400, "trans_type must be deposit or withdraw.")
            val method = st.paymentMethods[c.needInt("payment_method")] ?: throw ApiError(400, "Unknown payment method.")
            val amount = c.dbl("user_amount") ?: throw ApiError(400, "user_amount: A valid number is required.")
            val pkg = c.int("package")?.let { id -> st.packages.firstOrNull { it.int("id") == id } ?: throw ApiError(400, "Unknown package.") }
            if (type == "deposit") {
                if (method["can_deposit"] != true) throw ApiError(400, "${method.str("name")} cannot be used for deposits.")
                if (amount < method.dbl("deposit_minimum")) throw ApiError(400, "The minimum deposit is $${money(method.dbl("deposit_minimum"))}.")
                if (pkg != null && kotlin.math.abs(amount - pkg.dbl("price")) > 0.001) throw ApiError(400, "The amount does not match the package price.")
            } else {
                if (method["can_withdraw"] != true) throw ApiError(400, "${method.str("name")} cannot be used for withdrawals.")
                if (amount < method.dbl("withdraw_minimum")) throw ApiError(400, "The minimum withdrawal is $${money(method.dbl("withdraw_minimum"))}.")
                if (amount > u.withdrawable + 1e-9) throw ApiError(400, "You can withdraw up to $${money(u.withdrawable)}.")
            }
            c.str("payment_account_method_id")?.let { acct ->
                if (u.accounts.none { it["payment_account_method_id"] == acct }) throw ApiError(400, "Unknown saved payment account.")
            }
            val t = st.newTxn(u, type, amount, method.int("id"), if (pkg != null) "Package: ${pkg.str("name")}" else type.replaceFirstChar(Char::uppercase))
            t.packageId = pkg?.int("id"); t.accountId = c.str("payment_account_method_id")
            Reply(201, ok(paymentInitJson(c, t, method), message = "Transaction created", status = 201))
        }
        post("tokenize_payment_information", Auth.USER) { c ->
            val st = c.st
            val method = st.paymentMethods[c.needInt("payment_method")] ?: throw ApiError(400, "Unknown payment method.")
            val t = st.newTxn(c.user(), "tokenize", 0.0, method.int("id"), "Save ${method.str("name")}")
            ok(linkedMapOf("status_code" to 200, "status_message" to "Pending", "trans_status" to t.status, "trans_id" to t.id, "cashier_url" to "${c.s.url}/cashier/${t.id}",
                "smart_token" to "st-${t.id}", "tran_type" to "tokenize", "payment_provider" to "standin", "payment_method" to method.int("id")))
        }
        get("users/{id}/tax", Auth.USER) { c -> ok(mapOf("tax_on_file" to (self(c).ssn != null))) }
        put("users/{id}/tax") { c ->
            val u = self(c)
            val ssn = c.need("identity_number").filter(Char::isDigit)
            if (ssn.length != 9) throw ApiError(400, "Enter a valid 9-digit SSN.")
            u.ssn = ssn
            ok(mapOf("tax_on_file" to true), message = "Tax information saved")
        }
        post("package", Auth.USER) { c ->
            val st = c.st
            val u = c.user()
            val pk = st.packages.firstOrNull { it.int("id") == c.needInt("id") } ?: throw ApiError(404, "Package not found.")
            val price = pk.dbl("price")
            if (u.money + 1e-9 < price) throw ApiError(400, "Insufficient funds.",
                mapOf("data" to errorData("insufficient_funds", "Not enough money", "${pk.str("name")} costs $${money(price)}; your balance is $${money(u.money)}.", "Deposit", money(price), null)))
            u.money -= price; u.withdrawable = minOf(u.withdrawable, u.money)
            st.grantTickets(u, pk)
            st.newTxn(u, "package", price, 0, "Package: ${pk.str("name")}").apply { status = "approved"; packageId = pk.int("id"); tickets = pk.int("num_tickets") }
            Reply(201, ok(linkedMapOf("type" to "success", "title" to "Package purchased", "description" to "${pk.int("num_tickets")} entry tickets were added to your account.", "cta" to "OK"),
                message = "Package purchased", status = 201))
        }
        get("user/{uid}/notification", Auth.USER) { c ->
            val uid = c.pInt("uid"); if (uid != c.userId) throw ApiError(403, "You do not have permission to perform this action.")
            val mine = c.st.notifications.filter { it.int("user_id") == uid }.sortedBy { it.dbl("hours_ago") }
            c.page(mine.map { notificationJson(c.st, it) }, extra = mapOf("read_count" to mine.count { it["is_read"] == true }, "unread_count" to mine.count { it["is_read"] != true }))
        }
        patch("user/{uid}/notification/{nid}") { c ->
            if (c.pInt("uid") != c.userId) throw ApiError(403, "You do not have permission to perform this action.")
            val n = c.st.notifications.firstOrNull { it.int("id") == c.pInt("nid") && it.int("user_id") == c.userId } ?: throw ApiError(404, "Notification not found.")
            n["is_read"] = true
            val mine = c.st.notifications.filter { it.int("user_id") == c.userId }
            mapOf("status" to 200, "message" to "Notification read", "count" to 1, "data" to listOf(notificationJson(c.st, n)),
                "read_count" to mine.count { it["is_read"] == true }, "unread_count" to mine.count { it["is_read"] != true })
        }
        get("notification/settings", Auth.USER) { c -> ok(mapOf("chat" to c.user().chatSetting)) }
        post("notification/settings", Auth.USER) { c -> val u = c.user(); u.chatSetting = chatSetting(c); ok(mapOf("chat" to u.chatSetting), message = "Settings saved") }
        get("notification/settings/{type}/{id}", Auth.USER) { c -> ok(mapOf("chat" to (c.user().chatSettings["${c.p("type")}/${c.pInt("id")}"] ?: c.user().chatSetting))) }
        post("notification/settings/{type}/{id}", Auth.USER) { c ->
            val v = chatSetting(c); c.user().chatSettings["${c.p("type")}/${c.pInt("id")}"] = v
            ok(mapOf("chat" to v), message = "Settings saved")
        }
        get("user/popup") { c ->
            val st = c.st
            val trigger = c.query["trigger"]
            val shown = st.popups.filter { (trigger == null || it.str("trigger") == trigger) && (c.userId ?: 0) to it.int("id") !in st.poppedUp }
            c.page(shown.map { p -> linkedMapOf("id" to p.int("id"), "destination" to p.str("destination"), "user_id" to c.userId, "bet_id" to null, "theme" to p.str("theme"),
                "images" to emptyList<String>(), "title" to p.str("title"), "subtitle" to p.str("subtitle"), "button" to p.str("button"), "footer" to null,
                "contest_pool_id" to null, "content_id" to null, "contest_parlay_id" to p["contest_parlay_id"], "contest_parlay_entry_id" to null,
                "custom_url" to null, "custom_url_outside_app" to false) })
        }
        patch("user/popup", Auth.ANY) { c ->
            val id = c.needInt("pop_up_id")
            if (c.st.popups.none { it.int("id") == id }) throw ApiError(404, "Popup not found.")
            c.st.poppedUp += (c.userId ?: 0) to id
            mapOf("status" to 200, "message" to if (c.bool("tapped_cta") == true) "Popup CTA tapped" else "Popup dismissed")
        }
        return r.sortedBy { it.paramCount } // static paths before parameterised ones (users/set_password before users/{id})
    }

    // ---- helpers ----
    private fun self(c: Call): SUser {
        val u = c.user()
        if (c.pInt("id") != u.id) throw ApiError(403, "You do not have permission to perform this action.")
        return u
    }
    private fun round(v: Double) = Math.round(v * 100) / 100.0
    private fun mask(email: String) = email.replace(Regex("(?<=.).(?=[^@]*@)"), "*")
    private fun checkPassword(pw: String) {
        if (pw.length < 8 || pw.none(Char::isDigit) || pw.none(Char::isLetter)) throw ApiError(400, "Password must be at least 8 characters with letters and digits.")
    }
    fun age(dob: String): Int? = listOf("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy", "MM-dd-yyyy").firstNotNullOfOrNull { f ->
        runCatching { LocalDate.parse(dob.trim(), DateTimeFormatter.ofPattern(f)) }.getOrNull()
    }?.let { Period.between(it, LocalDate.now()).years }

    private fun versionJson(v: String, app: J, st: StandInState): J {
        fun parts(s: String) = s.split('.').map { it.toIntOrNull() ?: 0 }.let { it + List(maxOf(0, 3 - it.size)) { 0 } }
        fun cmp(a: String, b: String) = parts(a).zip(parts(b)).map { (x, y) -> x.compareTo(y) }.firstOrNull { it != 0 } ?: 0
        val latest = app.str("latest_version")
        return linkedMapOf("id" to parts(v).fold(0) { acc, n -> acc * 100 + n }, "status" to if (cmp(v, latest) == 0) "latest" else "active",
            "device_type" to "Android", "version" to v, "release_date" to iso(st.started + (app.dbl("latest_release_hours") * StandInState.HOUR).toLong()),
            "is_supported" to (cmp(v, app.str("min_supported_version")) >= 0 && cmp(v, latest) <= 0))
    }
    private fun ticketJson(t: SupportTicketRec): J = linkedMapOf("id" to t.id, "user" to t.userId, "support_status" to t.status, "is_read_user" to t.readUser, "crd" to iso(t.crd))
    // the personal-info screen reads and writes the phone as 10 national digits and the date of birth as MM/dd/yyyy
    private fun national(phone: String) = phone.filter(Char::isDigit).takeLast(10)
    private fun personalJson(u: SUser): J = linkedMapOf("first_name" to u.firstName, "last_name" to u.lastName, "email" to u.email, "phone_number" to national(u.phone),
        "address" to u.address, "city" to u.city, "state" to u.state, "postal_code" to u.postal,
        "dob" to (listOf("yyyy-MM-dd", "MM/dd/yyyy").firstNotNullOfOrNull { f -> runCatching { LocalDate.parse(u.dob, DateTimeFormatter.ofPattern(f)) }.getOrNull() }
            ?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) ?: u.dob))
    private fun errorData(type: String, title: String, description: String, cta: String, cost: String?, remaining: String?): J =
        linkedMapOf("type" to type, "title" to title, "description" to description, "cta" to cta, "cost" to cost, "alt" to null, "entries_remaining" to remaining)

    private fun contestEntries(c: Call, list: List<Entry>): J {
        val st = c.st
        val contestId = c.pInt("id")
        val ct = st.contest(contestId)
        val ranked = st.ranked(contestId)
        val pg = c.page(list.map { st.entryJson(it, c.userId, ranked.indexOf(it) + 1) })
        return pg + mapOf("data" to mapOf("contest_parlay" to st.contestJson(ct), "entries" to pg["data"]))
    }

    private fun requirements(ct: J): J = linkedMapOf("require_player" to (ct["require_player"] == true), "require_multiple_events" to (ct["require_multiple_events"] == true),
        "points_min" to ct.dbl("points_min"), "picks_min" to ct.int("picks_min"), "picks_max" to ct.int("picks_max"))

    private fun leaguesOf(c: Call, sport: String?): List<J> {
        val st = c.st
        val cid = c.params["id"]?.toIntOrNull() ?: c.qInt("contest_parlay_id")
        val evs = cid?.let { st.contestEvents(st.contest(it)) } ?: st.events.values.toList()
        return evs.map { st.leagues.getValue(it.int("league_id")) }.distinctBy { it.int("id") }
            .filter { sport.isNullOrBlank() || it.str("sport_slug").equals(sport, true) || it.str("sport").equals(sport, true) || it.str("sport_id") == sport }
    }

    /** Validates picks against the contest: known and open, in its leagues, one per market, combos, counts and points. */
    private fun checkPicks(c: Call, ct: J, ids: List<Int>, final: Boolean) {
        val st = c.st
        if (ids.isEmpty()) throw ApiError(400, "Select at least one pick.")
        val allowed = st.contestEvents(ct).map { it.int("id") }.toSet()
        for (id in ids) {
            val (e, _, _) = st.options[id] ?: throw ApiError(400, "Pick $id does not exist.")
            if (e.int("id") !in allowed) throw ApiError(400, "Pick $id is not part of ${ct.str("name")}.")
            if (!st.isOpen(e) || st.results[id] != null) throw ApiError(400, "Pick $id is no longer available.")
        }
        if (ids.size > ct.int("picks_max")) throw ApiError(400, "You can make at most ${ct.int("picks_max")} picks.")
        val combos = mutableListOf<List<J>>()
        val byEvent = ids.groupBy { st.options.getValue(it).first.int("id") }
        for ((_, group) in byEvent) {
            for (i in group.indices) for (j in i + 1 until group.size) {
                val a = st.options.getValue(group[i]); val b = st.options.getValue(group[j])
                val sameMarket = a.second.int("id") == b.second.int("id")
                val blocked = blockedPair(st, a.second.str("bet_type"), b.second.str("bet_type"))
                val sameEventBanned = ct["allow_same_event_parlays"] != true
                if (sameMarket || blocked || sameEventBanned) combos += listOf(group[i], group[j]).map { mapOf("id" to it, "points" to st.options.getValue(it).third.dbl("points")) }
            }
        }
        if (combos.isNotEmpty()) throw ApiError(400, "These picks cannot be combined in one parlay.", mapOf("unallowed_combos" to combos, "type" to "unallowed_combos"))
        if (final) {
            if (ids.size < ct.int("picks_min")) throw ApiError(400, "You need at least ${ct.int("picks_min")} picks.")
            if (ct["require_multiple_events"] == true && byEvent.size < 2) throw ApiError(400, "Your picks must come from at least 2 events.")
            val total = ids.sumOf { st.options.getValue(it).third.dbl("points") }
            if (total + 1e-9 < ct.dbl("points_min")) throw ApiError(400, "Your picks are worth ${money(total)} points; at least ${ct.str("points_min")} are needed.")
        }
    }
    private fun blockedPair(st: StandInState, a: String, b: String) = st.blockedCombos.any { it.contains(a) && it.contains(b) && (a != b || it.size == 1) }

    private fun globalSearch(c: Call): J {
        val st = c.st
        val q = c.p("q").trim()
        val type = c.query["type"]?.lowercase() ?: "all"
        val count = c.qInt("count") ?: 20
        val out = mutableListOf<J>()
        fun want(t: String) = type == "all" || type == "" || type == t || type == t + "s"
        fun base(id: Int, t: String, short: String, long: String, image: String) = linkedMapOf<String, Any?>("record_id" to id, "type" to t, "short_name" to short,
            "long_name" to long, "record_image" to image, "scheduled" to "", "status_level" to null, "league" to null, "home_team" to null, "away_team" to null,
            "event_image_icon" to "", "sport_id" to null)
        fun modelsTeam(id: Int): J { val t = st.teams.getValue(id); return linkedMapOf("abbr" to t.str("abbr"), "id" to id, "is_bet_team" to false, "is_favored_team" to false,
            "is_underdog_team" to false, "league_id" to t.int("league_id"), "logo" to "https://img.example/teams/$id.png", "name" to t.str("name"), "spread_points" to 0.0,
            "stat_id" to "st-$id", "total_draw" to 0, "total_lose" to 0, "total_win" to 0) }
        fun leagueFull(id: Int): J { val l = st.leagues.getValue(id); return linkedMapOf("id" to id, "name" to l.str("name"), "abbr" to l.str("abbr"), "sport" to l.str("sport"),
            "stat_id" to null, "stat_provider" to null, "country" to null, "sport_id" to l.int("sport_id"), "image" to l.str("image"), "image_url" to l.str("image"),
            "sport_icon" to null, "score_type" to l.int("score_type"), "see_more" to false, "league_localized" to null, "isSelected" to false) }
        if (want("user")) st.users.values.filter { !it.deleted && (it.username.contains(q, true) || it.fullName.contains(q, true)) }.forEach { u ->
            out += base(u.id, "user", u.username, u.fullName, u.image ?: "") + mapOf("status_level" to mapOf("id" to 1, "name" to "Rookie", "image" to "")) }
        if (want("team")) st.teams.values.filter { it.str("name").contains(q, true) || it.str("abbr").equals(q, true) }.forEach { t ->
            out += base(t.int("id"), "team", t.str("abbr"), t.str("name"), "https://img.example/teams/${t.int("id")}.png") + mapOf("league" to leagueFull(t.int("league_id")),
                "sport_id" to st.leagues[t.int("league_id")]?.int("sport_id")) }
        if (want("league")) st.leagues.values.filter { it.str("name").contains(q, true) || it.str("abbr").contains(q, true) || it.str("sport").contains(q, true) }.forEach { l ->
            out += base(l.int("id"), "league", l.str("abbr"), l.str("name"), l.str("image")) + mapOf("league" to leagueFull(l.int("id")), "sport_id" to l.int("sport_id")) }
        if (want("event")) st.events.values.filter { e -> listOf("home_team_id", "away_team_id").any { st.teams[e.int(it)]?.let { t -> t.str("name").contains(q, true) || t.str("abbr").equals(q, true) } == true } }.forEach { e ->
            val h = st.teams.getValue(e.int("home_team_id")); val a = st.teams.getValue(e.int("away_team_id"))
            out += base(e.int("id"), "event", "${a.str("abbr")} @ ${h.str("abbr")}", "${a.str("name")} at ${h.str("name")}", "") + mapOf("scheduled" to iso(st.startsAt(e)),
                "league" to leagueFull(e.int("league_id")), "home_team" to modelsTeam(h.int("id")), "away_team" to modelsTeam(a.int("id")),
                "event_image_icon" to (st.leagues[e.int("league_id")]?.str("image") ?: ""), "sport_id" to st.leagues[e.int("league_id")]?.int("sport_id")) }
        val shown = out.take(count)
        return linkedMapOf("next" to "", "previous" to "", "count" to out.size, "message" to "OK", "status" to 200, "data" to shown)
    }

    private fun react(c: Call, add: Boolean): Any {
        val st = c.st
        val typeId = c.needInt("reaction_type_id")
        if (st.reactionTypes.none { it.int("id") == typeId }) throw ApiError(400, "Unknown reaction type.")
        val (kind, id) = when {
            c.int("post_id") != null -> "post" to c.int("post_id")!!.also { if (st.posts[it]?.status != "active") throw ApiError(404, "Post not found.") }
            c.int("reply_id") != null -> "reply" to c.int("reply_id")!!.also { if (st.replies[it]?.status != "active") throw ApiError(404, "Reply not found.") }
            c.int("content_id") != null -> "content" to c.int("content_id")!!.also { if (!st.content.containsKey(it)) throw ApiError(404, "Content not found.") }
            c.int("contest_parlay_entry_id") != null -> "entry" to c.int("contest_parlay_entry_id")!!.also { if (!st.entries.containsKey(it)) throw ApiError(404, "Entry not found.") }
            else -> throw ApiError(400, "Give post_id, reply_id, content_id or contest_parlay_entry_id.")
        }
        val key = listOf<Any>(kind, id, c.userId!!, typeId)
        if (add) {
            if (key in st.reactions) throw ApiError(400, "You already reacted.")
            if (kind == "entry" || kind == "content") st.reactions.removeIf { it[0] == kind && it[1] == id && it[2] == c.userId } // like and dislike exclude each other
            st.reactions += key
        } else if (!st.reactions.remove(key)) throw ApiError(404, "Reaction not found.")
        val post = when (kind) { "post" -> st.posts[id]; "reply" -> st.replies[id]?.let { st.posts[it.postId] }; else -> null }
        if (post != null) c.s.publish(st.chatEvent(if (add) "create_reaction" else "delete_reaction", post, by = c.userId))
        return Reply(if (add) 201 else 200, mapOf("status" to if (add) 201 else 200, "message" to if (add) "Reaction added" else "Reaction removed"))
    }

    private fun postTarget(c: Call, src: Map<String, Any?>): Pair<String, Int> {
        fun v(k: String) = src[k]?.let { (it as? Number)?.toInt() ?: it.toString().toDoubleOrNull()?.toInt() }
        return v("post_content")?.let { "content" to it } ?: v("content_id")?.let { "content" to it }
            ?: v("contest_parlay_entry")?.let { "entry" to it } ?: v("contest_parlay")?.let { "parlay" to it }
            ?: v("support_message")?.let { "support" to it }
            ?: throw ApiError(400, "Give post_content, contest_parlay_entry, contest_parlay or support_message.")
    }

    private fun createPost(c: Call): Any {
        val st = c.st
        val (kind, target) = postTarget(c, c.body)
        when (kind) {
            "content" -> if (!st.content.containsKey(target)) throw ApiError(404, "Content not found.")
            "entry" -> if (!st.entries.containsKey(target)) throw ApiError(404, "Entry not found.")
            "parlay" -> st.contest(target)
            "support" -> st.supportTickets[target]?.takeIf { it.userId == c.userId } ?: throw ApiError(404, "Support ticket not found.")
        }
        val text = c.str("text") ?: ""; val media = c.str("media_url") ?: ""
        if (text.isBlank() && media.isBlank()) throw ApiError(400, "A post needs text or media.")
        if (text.length > 1000) throw ApiError(400, "Ensure this field has no more than 1000 characters.")
        val p = Post(st.newId(), c.userId!!, kind, target, text, c.str("media_type") ?: "text", media, now())
        st.posts[p.id] = p
        if (kind == "support") st.supportTickets[target]?.readUser = true
        c.s.publish(st.chatEvent("create_chat", p, by = c.userId))
        return Reply(201, ok(st.postJson(p, c.userId), message = "Post created", status = 201))
    }

    private fun paymentMethodJson(m: J, u: SUser?): J = linkedMapOf(
        "id" to m.int("id"), "name" to m.str("name"), "image" to "https://img.example/payments/${m.int("id")}.png",
        "can_deposit" to (m["can_deposit"] == true), "can_withdraw" to (m["can_withdraw"] == true), "deposit_requires_user_verification" to false,
        "requires_first_last_name" to "N", "requires_phone_number" to "N", "requires_email_address" to "N", "requires_billing_address" to "N", "requires_date_of_birth" to "N",
        "payment_method_localized" to mapOf("language" to "en", "localized_name" to m.str("name"), "disclaimer" to "", "deposit_description" to "Deposit with ${m.str("name")}",
            "withdraw_description" to "Withdraw to ${m.str("name")}"),
        "user_deposit_authorized" to (u != null), "deposit_minimum" to m.dbl("deposit_minimum"), "withdraw_minimum" to m.dbl("withdraw_minimum"),
        "deposit_fee" to m.dbl("deposit_fee"), "withdrawal_fee" to m.dbl("withdrawal_fee"), "promo" to null,
        "withdraw_available" to (m["can_withdraw"] == true && (u?.withdrawable ?: 0.0) >= m.dbl("withdraw_minimum")), "returns_qr" to false, "order" to m.int("id"))

    private fun paymentInitJson(c: Call, t: Txn, m: J): J = linkedMapOf(
        "channel" to (c.str("channel") ?: "mobile"), "trans_status" to t.status, "transaction_id" to t.id, "user" to t.userId, "transaction_currency" to 840,
        "transaction_amount" to t.amount, "currency_conversion_rate" to 1, "user_currency" to 840, "user_amount" to t.amount, "user_ip_address" to "127.0.0.1",
        "signature" to UUID.nameUUIDFromBytes(t.id.toByteArray()).toString(), "cashier_url" to "${c.s.url}/cashier/${t.id}", "smart_token" to "st-${t.id}",
        "trans_type" to t.type, "country_code" to 840, "payment_provider" to "standin", "transaction_reference" to "ref-${t.id}",
        "withdraw_available" to (m["can_withdraw"] == true), "payment_method" to m.int("id"), "http_response_code" to 200,
        "trans_fee_percent" to 0.0, "trans_fee_amount" to 0.0, "created_by" to t.userId, "response_message" to "Pending payment",
        "success_url" to "${c.s.url}/cashier/${t.id}/success", "fail_url" to "${c.s.url}/cashier/${t.id}/fail", "cancel_url" to "${c.s.url}/cashier/${t.id}/cancel",
        "check_status_url" to "${c.s.url}/cashier/${t.id}/status", "notifications_url" to "${c.s.url}/cashier/${t.id}/notify")

    private fun notificationJson(st: StandInState, n: J): J = linkedMapOf(
        "id" to n.int("id"), "bet_id" to null, "contest_pool_id" to null, "contest_pool_entry_id" to null, "contest_parlay_id" to n["contest_parlay_id"],
        "contest_parlay_entry_id" to n["contest_parlay_entry_id"], "content_id" to n["content_id"], "team_id" to null, "to_user_id" to n.int("user_id").toString(),
        "from_user_id" to null, "status" to "active", "crd" to iso(st.started - (n.dbl("hours_ago") * StandInState.HOUR).toLong()), "upd" to null,
        "notification_type" to n.str("notification_type"), "is_read" to (n["is_read"] == true), "comment_id" to null, "message" to n.str("message"),
        "image" to "", "post" to "0", "post_comment" to null, "profile_owner" to null, "url" to null, "destination" to n["destination"], "user_id" to n.int("user_id"))

    private fun chatSetting(c: Call): String = c.need("chat").lowercase().also {
        if (it !in setOf("all", "some", "mentions", "none", "off", "on")) throw ApiError(400, "chat must be all, some (replies and mentions) or none.")
    }

}
