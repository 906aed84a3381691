/*
 * Drives the home screen's Add icon dialog against a local HTTP server and checks the other two
 * menu items. start resets the app through TestApp, then binds an HttpServer to a system-chosen
 * loopback port and serves three paths: a GIF, an HTML page, and an address whose HEAD succeeds
 * but whose GET returns 404. stop shuts the server down after each test. addDialog opens the
 * dialog from the menu, fills both fields and presses the positive button. errors reads the two
 * field errors, and settle waits until the positive button is enabled or the dialog has closed.
 */
package com.belrorex.iconify2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.belrorex.iconify2.TestApp.io
import com.google.android.material.textfield.TextInputLayout
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {
    /** A 1x1 GIF image. */
    private val gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==")
    private lateinit var server: HttpServer
    /**
     * base reads the port the server actually bound, so it is valid only after start has created
     * the server.
     */
    private val base get() = "http://127.0.0.1:${server.address.port}"

    @Before fun start() {
        TestApp.reset()
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        fun serve(path: String, type: String, body: ByteArray) = server.createContext(path) { exchange ->
            exchange.responseHeaders.add("Content-Type", type)
            // A HEAD request gets length -1 and no body, so the caller sees the Content-Type
            // without a download; any other method gets the exact byte count.
            exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
            if (exchange.requestMethod != "HEAD") exchange.responseBody.write(body)
            exchange.close()
        }
        serve("/party.gif", "image/gif", gif)
        serve("/page", "text/html", "<html></html>".toByteArray())
        // A HEAD request here answers 200 with image/gif, and a GET answers 404 with no body. The
        // address therefore passes a probe and fails only when fetched, which produces the "could
        // not be created" error below.
        server.createContext("/gone.gif") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/gif")
            exchange.sendResponseHeaders(if (exchange.requestMethod == "HEAD") 200 else 404, -1)
            exchange.close()
        }
        server.start()
    }

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges.
     */
    @After fun stop() = server.stop(0)

    private fun addDialog(activity: MainActivity, name: String, url: String): AlertDialog {
        shadowOf(activity).clickMenuItem(R.id.action_add_icon)
        // Idling lets the menu click show the dialog before getLatestDialog looks for it.
        TestApp.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.new_icon_name_layout)!!.editText!!.setText(name)
        dialog.findViewById<TextInputLayout>(R.id.new_icon_url_layout)!!.editText!!.setText(url)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // The dialog is returned whether or not it closed, so callers can read its errors or its
        // showing state.
        return dialog
    }

    /**
     * Gives [name error, address error], with null for a field that shows no error.
     */
    private fun errors(dialog: AlertDialog) = listOf(R.id.new_icon_name_layout, R.id.new_icon_url_layout).map { dialog.findViewById<TextInputLayout>(it)!!.error?.toString() }

    /**
     * waitUntil fails the test if neither condition holds within its 300 rounds.
     */
    private fun settle(dialog: AlertDialog) = TestApp.waitUntil { dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled || !dialog.isShowing }

    @Test fun aGifAtItsAddressIsSavedUnderItsSlug() {
        val activity = TestApp.launch()
        // The test expects the padded, punctuated name to become the slug party-time: trimmed,
        // lower-cased, the space turned into a hyphen and the trailing "!!" dropped.
        val dialog = addDialog(activity, "  Party Time!! ", "$base/party.gif")
        settle(dialog)
        assertFalse(dialog.isShowing)
        assertEquals("party-time saved", ShadowToast.getTextOfLatestToast())
        val saved = io { getAll() }.single { it.name == "party-time" }
        assertEquals(listOf("party-time.png", "PNG", "GIF", "$base/party.gif", "SMILE"), listOf(saved.fileName, saved.staticIconType.name, saved.animatedIconType.name, saved.remotePath, saved.iconType.name))
    }

    @Test fun eachFormErrorKeepsTheDialogOpen() {
        val activity = TestApp.launch()
        val required = "This field is required"
        // " !!! " leaves no usable name and "  " is blank, so both fields report required; these
        // checks need no network reply, hence no settle.
        assertEquals(listOf(required, required), errors(addDialog(activity, " !!! ", "  ")))
        assertEquals(listOf(null, "Enter an http or https address"), errors(addDialog(activity, "new", "ftp://example.org/a.gif")))
        // "fire" is expected to exist among the seeded icons, so only the name field errs.
        val duplicate = addDialog(activity, "fire", "$base/party.gif").also { settle(it) }
        assertEquals(listOf("An icon with this name already exists", null), errors(duplicate))
        // /page answers text/html, so the format check rejects the address.
        val page = addDialog(activity, "page", "$base/page").also { settle(it) }
        assertEquals(listOf(null, "The address does not serve an image of this format"), errors(page))
        val gone = addDialog(activity, "gone", "$base/gone.gif").also { settle(it) }
        assertEquals(listOf(null, "The image could not be created"), errors(gone))
        assertTrue(gone.isShowing)
        // 119 is the count launch waits for, so none of the five rejected attempts added a record.
        assertEquals(119, io { getAll() }.size)
    }

    @Test fun theOtherItemsOpenTheFirstIconAndTheSettings() {
        val activity = TestApp.launch()
        shadowOf(activity).clickMenuItem(R.id.action_first_icon)
        TestApp.waitUntil { activity.navController().currentDestination!!.id == R.id.iconDisplayFragment }
        TestApp.idle()
        // The display fragment must have been opened with the first record that getAll returns.
        assertEquals(io { getAll() }.first().id, TestApp.secondFragment(activity).iconRecordId)
        // This returns to the home screen so that the Settings item is clicked from there.
        activity.onSupportNavigateUp()
        TestApp.idle()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        TestApp.idle()
        // Settings is expected to be a destination of the activity's navigation graph, not a
        // separately started activity.
        assertEquals(R.id.SettingsActivity, activity.navController().currentDestination!!.id)
    }
}
