/*
 * Sets up and reads back the state the booking tests need, through the AppDriver's requests and
 * the running activity. locateInBeijing sets a location system property and grants both location
 * permissions, and the tests call it before the app starts. booked binds a kit to a new member and
 * books it. booking and pins only read, so tests can call them over and over inside waitFor polls.
 */
package com.leaf.game.edh.book

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.MapView
import com.amap.apis.cluster.Cluster
import com.leaf.game.edh.AppDriver
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.kit.Kits
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The booking tests' own setup: where the phone is, its location permission, a booked kit; the pins on the map. */
object Clinics {
    /** The phone stands in Beijing (the AMap stand-in reads it) and location is allowed. */
    fun locateInBeijing() {
        System.setProperty("edh.location", "39.91,116.40")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Binds the kit to a new member and books it at clinic 1 tomorrow 09:00-10:00; returns the kit id. */
    fun booked(app: AppDriver, token: String, kitNo: String): Long {
        val kit = Kits.bind(app, token, kitNo, Kits.member(app, token, "丈夫"))
        app.post("api/clinic/book", mapOf("kit_id" to kit, "clinic_id" to 1, "date" to day(1), "times" to "09:00-10:00"), token)
        return kit
    }

    /**
     * Gives the date n days from today as LocalDate's ISO text (yyyy-MM-dd), so day(1) is
     * tomorrow.
     */
    fun day(n: Long) = LocalDate.now().plusDays(n).toString()

    /** The backend's booking of this kit (booking code, time, clinic), or null when it has none. */
    fun booking(app: AppDriver, token: String, kitNo: String): Map<*, *>? {
        // kitLists nests its page under data.data, and only the first 50 rows are searched, so a
        // kit beyond them reads as having no booking.
        val list = (app.post("api/clinic/kitLists", mapOf("listRows" to 50), token)["data"] as Map<*, *>)["data"] as List<*>
        // When no row carries this kit number, the method returns null without asking for
        // bookDetail.
        val kit = list.map { it as Map<*, *> }.firstOrNull { it["kit_no"] == kitNo } ?: return null
        return app.post("api/clinic/bookDetail", mapOf("id" to kit["id"]), token)["data"] as Map<*, *>
    }

    /** The clinic names of each pin on the map (a pin of several is a cluster), sorted. */
    fun pins(app: AppDriver): List<List<String>> {
        // onActivity runs the block on the activity, and the result leaves it through this var.
        var pins = listOf<List<String>>()
        app.main.onActivity { a ->
            val map = views(a.window.decorView).filterIsInstance<MapView>().first().map
            // Only markers whose object is a Cluster count. Each pin becomes its sorted clinic
            // names, and the pins are ordered by their first name, so the result does not depend
            // on marker order. The !! fails the read if an item has no clinic name.
            pins = map.mapScreenMarkers.mapNotNull { it.`object` as? Cluster }
                .map { c -> c.clusterItems.map { (it as SamplingPointBean).clinicName!! }.sorted() }
                .sortedBy { it.first() }
        }
        return pins
    }

    /**
     * Returns the view itself followed by all its descendants, depth first, so a MapView nested
     * anywhere under the decor view is found.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
