/*
 * Tests the help centre and the support contact form against the test server. One test walks from
 * the More tab through the topic, question and answer screens. Two tests fill in ContactUsActivity
 * and attach a file through a faked picker result. Before opening the form, each form test signs
 * in, confirms the account's e-mail through the API client and buys a paid order for the form to
 * refer to. Results are read back from the server's held uploads list and tickets map, and from
 * the confirmation popup. Screens.follow builds each next activity from the intent the app
 * started, so each tap must come before its follow.
 */
package app.orderview

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.orderview.Screens.follow
import app.orderview.Screens.launchSignedIn
import app.orderview.Screens.layout
import app.orderview.Screens.tap
import app.orderview.Screens.texts
import app.orderview.Screens.waitFor
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.entry.held
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.testing.Backend
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Help centre and contact support: anna (DK). */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun helpCentreGoesFromTopicToQuestionToAnswer() {
        val main = launchSignedIn(server, "anna@example.com")
        tap(main.findViewById(R.id.item_more))
        tap(main, "Help center")
        val topics = follow(ChooseTopicActivity::class.java)
        assertTrue(texts(topics).toString(), texts(topics).containsAll(listOf("My order", "Sign up and partnerships")))
        tap(topics, "How does it work?")
        val questions = follow(ChooseQuestionActivity::class.java)
        tap(questions, "Can I pay with cash?")
        val answer = follow(AnswerActivity::class.java)
        assertTrue(texts(answer).toString(), texts(answer).any { it.startsWith("No. All orders are paid in the app") })
    }

    /** The picker's choice list: picks its first entry. */
    private fun pickFirst(spinner: android.view.View) {
        // Tapping the spinner opens a dialog; its list is clicked at position 0 with a row view
        // the adapter builds for that position, then settle lets the form take the choice.
        tap(spinner)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0); Screens.settle()
    }

    /** The mistake: a file that is no picture (JPEG, BMP or PNG by its content) is refused, and nothing is sent. */
    @Test
    fun anAttachmentThatIsNoPictureSendsNothing() {
        Backend.signIn(server, "anna@example.com")
        // The token is null when the server has nothing pending for the address, and then no
        // confirmation call is made.
        server.emailTokenFor("anna@example.com")?.let { runBlocking { Backend.api().confirmEmail(it) } }
        // The order is fetched back after purchase, so the form gets the full order object rather
        // than only its id.
        val bread = runBlocking { Backend.api().getOrder(buyPaidOrder(server)).order }
        // the contact form as the order screen opens it
        val form = org.robolectric.Robolectric.buildActivity(ContactUsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContactUsActivity::class.java).putExtra("entryData", contact.ContactUsForm(bread))).setup().get()
        form.binding.etSubject.setText("Missing bag")
        form.binding.etMessage.setText("The bread bag was missing, please help.")
        pickFirst(form.binding.tvReasonSpinner)
        pickFirst(form.binding.tvTopicSpinner)
        // The file has a .jpg name but holds plain text, so only a check on its content can tell
        // it is not a picture.
        val notes = java.io.File(form.cacheDir, "notes.jpg").apply { writeText("not a picture at all") }
        tap(form.binding.ivPickImage)
        // Answers the intent the image tap started for a result with RESULT_OK and a file Uri, as
        // the system picker would.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(notes)))
        tap(form.binding.btnSend)
        waitFor { form.binding.btnSend.isEnabled }
        assertTrue("Send stays disabled after the refusal", form.binding.btnSend.isEnabled)
        // Both server stores stay empty: no file was uploaded and no ticket was opened.
        assertEquals(0, (server.held("uploads") as List<*>).size)
        assertEquals(0, (server.held("tickets") as Map<*, *>).size)
    }

    @Test
    fun orderHelpLeadsToContactSupportWhichSendsTheTicketWithItsPicture() {
        // anna's e-mail is confirmed (the stand-in takes tickets only from confirmed addresses)
        Backend.signIn(server, "anna@example.com")
        server.emailTokenFor("anna@example.com")?.let { runBlocking { Backend.api().confirmEmail(it) } }
        val main = launchSignedIn(server, "anna@example.com")
        // The returned id is what the order screen's intent carries under ORDERID below.
        val bread = buyPaidOrder(server)
        runBlocking { Backend.api().cancelOrder(bread, CancelOrderRequest("1")) }   // no refund is then offered
        main.startActivity(Intent(main, OrderActivity::class.java).putExtra("ORDERID", bread))
        val order = follow(OrderActivity::class.java)
        // Layout runs inside the wait, so each retry measures the screen again and the store name
        // can show once the order has loaded.
        waitFor { layout(order); texts(order).any { it.contains("Nordic Crumb Bakery") } }

        tap(order, "Need help?")
        val questions = follow(ChooseQuestionActivity::class.java)
        tap(questions, "I had a bad experience")
        val answer = follow(AnswerActivity::class.java)
        tap(answer, "Contact us")
        val form = follow(ContactUsActivity::class.java)
        // Checked on the empty form, before any field is filled.
        assertFalse(form.binding.btnSend.isEnabled)

        form.binding.etSubject.setText("Missing bag")
        form.binding.etMessage.setText("The bread bag was missing, please help.")
        pickFirst(form.binding.tvReasonSpinner)
        pickFirst(form.binding.tvTopicSpinner)
        // the system's picture picker answers with the user's photo of the receipt
        val photo = java.io.File(form.cacheDir, "receipt.jpg").apply {
            // The file is 4 header bytes followed by 2044 filler bytes cycling from 0 to 250, 2048
            // bytes in all.
            writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()) + ByteArray(2044) { (it % 251).toByte() })
        }
        tap(form.binding.ivPickImage)
        val pick = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        // Lets the form handle the picked file before Send is tapped.
        Screens.settle()
        tap(form.binding.btnSend)

        // the ticket is sent and confirmed, and the confirmation shows
        val confirmation = "Thanks for confirming your email address. We will get back to you soon."
        // Reads the texts of the latest popup only while it is showing; with no popup, or a
        // dismissed one, it gives an empty list, so contains is just false.
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.let { texts(it.contentView) }.orEmpty() }
        waitFor { popup().contains(confirmation) }
        assertTrue("${popup()} ${texts(form)}", popup().contains(confirmation))
        val uploads = server.held("uploads") as List<*>
        assertEquals(1, uploads.size)
        // The upload carries the app's own file name, supportPic0.jpg, not the picked receipt.jpg.
        assertTrue("$uploads", uploads.single().toString().contains("supportPic0.jpg"))
        val ticket = (server.held("tickets") as Map<*, *>).values.single()!!
        // The ticket's fields are private to the server's ticket class, so they are read by
        // reflection after forcing access.
        val field = { name: String -> ticket.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(ticket) }
        assertEquals(bread, field("orderId"))
        // True because the e-mail was confirmed before the app was launched.
        assertEquals(true, field("confirmed"))
    }
}
