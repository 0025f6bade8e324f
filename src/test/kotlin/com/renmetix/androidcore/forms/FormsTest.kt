/*
 * Runs forms through the whole app under Robolectric: a survey, a quiz, a poll, an event ticket
 * and a ticket check-in. Each test signs in, opens content by a deep link or a newsletter channel
 * link, taps views found by their text, and then checks both the screen and the state the server's
 * schedule reports. FormsJobs holds the shared steps. await and view poll through waitFor until a
 * fragment or a view with the given text exists, and views walks the view tree depth-first.
 * serverInsert reads a form back from the schedule endpoint using the app's own access token.
 * answerQuiz relies on quizCard, which needs the news feed's MagazineFragment to have loaded its
 * grid.
 */
package com.renmetix.androidcore.forms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.StandIn.find
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.forms.quiz.QuizFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.content.ticket.TicketFragment
import com.renmetix.androidcore.content.ticket.TicketScannerFragment
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.QuizCellItem
import com.renmetix.androidcore.grid.PagedGridView
import java.net.HttpURLConnection
import java.net.URL
import net.glxn.qrgen.android.QRCode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Forms, event ticket, check-in: from the app's start against the stand-in server. */
abstract class FormsJobs : StandInTest() {

    /** Each test starts on the news feed, whose paged loads would hold the previous app's disk threads. */
    @Before
    fun ioPool() = StandIn.growingIoPool()

    protected fun open(controller: ActivityController<CoreActivity>, path: String) =
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$path")))

    /** A channel, through the app's newsletter link. */
    protected fun openChannel(controller: ActivityController<CoreActivity>, id: Long) =
        open(controller, "/newsletter?view=" + Base64.encodeToString("{\"channel\":$id}".toByteArray(), Base64.NO_WRAP))

    /**
     * Polls the fragment manager until it holds a fragment of the given type that has a created
     * view and passes accept. Requiring the view keeps the callers' requireView from throwing.
     */
    protected fun <T : Fragment> await(controller: ActivityController<CoreActivity>, type: Class<T>, accept: (T) -> Boolean = { true }): T {
        var found: T? = null
        // waitFor only reports whether the condition held, so the match is captured through also
        // inside the lambda.
        waitFor { find(controller.get().supportFragmentManager, type) { it.view != null && accept(it) }?.also { found = it } != null }
        // If waitFor gives up, found is still null and the test fails with the type's simple name.
        return found ?: throw AssertionError("no ${type.simpleName}")
    }

    /**
     * Depth-first: the view itself is checked first, then its children in order. A view that
     * already matches is not descended into, and a null view yields an empty list.
     */
    protected fun <T : View> views(view: View?, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Matches the exact text of the first view of that type. On failure the message lists every
     * TextView text under root, to show what was on screen.
     */
    protected fun <T : TextView> view(root: View, type: Class<T>, text: String): T {
        var found: T? = null
        waitFor { views(root, type).firstOrNull { it.text.toString() == text }?.also { found = it } != null }
        return found ?: throw AssertionError("no '$text' in ${views(root, TextView::class.java).map { it.text }}")
    }

    /** The quiz's card in the news feed (once it [holds]). */
    protected fun quizCard(controller: ActivityController<CoreActivity>, holds: (QuizCellItem) -> Boolean = { true }): QuizCellItem {
        // Each poll looks up the MagazineFragment and its grids again, because the feed may be
        // rebuilt while the test waits.
        var card: QuizCellItem? = null
        waitFor {
            // A grid whose cells are null counts as empty; holds picks the first quiz card that
            // fits.
            card = views(find(controller.get().supportFragmentManager, MagazineFragment::class.java) { it.view != null }?.view, PagedGridView::class.java)
                .flatMap { it.cells.orEmpty() }.filterIsInstance<QuizCellItem>().firstOrNull(holds)
            card != null
        }
        // Null here means waitFor timed out with no matching card.
        return card ?: throw AssertionError("no quiz card")
    }

    /** The quiz opened from its card, started and its two questions answered; the quiz's view. */
    protected fun answerQuiz(controller: ActivityController<CoreActivity>): View {
        val activity = controller.get()
        // The card's click handler is given the feed's view, so the feed must have a view before
        // the quiz can open.
        quizCard(controller).onClick(await(controller, MagazineFragment::class.java).requireView())
        // The quiz opens in its own fragment; every later button is looked up under that
        // fragment's view.
        val quiz = await(controller, QuizFragment::class.java).requireView()
        // view waits for each button to appear, so the order matters: Start, then the first answer
        // and confirm, then the second answer and confirm.
        view(quiz, Button::class.java, "Start").performClick()
        view(quiz, Button::class.java, "1908").performClick()
        // The confirm button's label comes from the remote translations, not a literal, so it
        // follows the config the server gives.
        view(quiz, Button::class.java, text(activity, TranslationKey.QUIZ_CONFIRM_BUTTON)).performClick()
        view(quiz, Button::class.java, "Blue and yellow").performClick()
        view(quiz, Button::class.java, text(activity, TranslationKey.QUIZ_CONFIRM_BUTTON)).performClick()
        return quiz
    }

    /**
     * Looks up the translated text for a key in the app's remote config; the !! throws if the
     * config has not loaded yet.
     */
    protected fun text(activity: CoreActivity, key: TranslationKey) = activity.appComponents.remoteConfigClient.remoteConfig!!.localize.translate(key)

    /**
     * The latest dialog Robolectric recorded, or null when there is none or it is not an
     * AlertDialog.
     */
    protected fun latestAlert(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * The alert's message text, or null when there is no alert or no message view; tests compare
     * it with translated messages.
     */
    protected fun alertMessage() = latestAlert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Form [id] as the server's schedule gives it to the signed-in app. */
    protected fun serverInsert(activity: CoreActivity, id: Int): JSONObject {
        // Posts to schedule.mpl on the StandIn server with the app's access token, so the answer
        // reflects this user's completion state.
        val connection = URL(StandIn.server.baseUrl() + "schedule.mpl").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("x-iz-auth-token-user", activity.appComponents.accessTokenRepository.accessToken)
        // An empty JSON object is sent as the request body.
        connection.outputStream.use { it.write("{}".toByteArray()) }
        // Takes the inserts array from inside the schedule object of the response.
        val inserts = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("schedule").getJSONArray("inserts")
        // single throws unless exactly one insert carries the id.
        return (0 until inserts.length()).map { inserts.getJSONObject(it) }.single { it.getInt("id") == id }
    }

}

class FormsTest : FormsJobs() {
    @Test
    fun answeredSurveyReachesTheServerAndIsNotOfferedAgain() {
        val controller = signedInToContent()
        open(controller, "/form/302")
        val root = await(controller, BasicTableFragment::class.java).requireView()
        // Choosing this answer makes a text field appear, which the next step waits for.
        view(root, CheckedTextView::class.java, "Every match").performClick()
        waitFor { views(root, EditText::class.java).isNotEmpty() }
        // single fails if the form shows more than one text field.
        views(root, EditText::class.java).single().setText("More away trips")
        view(root, Button::class.java, text(controller.get(), TranslationKey.SURVEY_SUBMIT_BUTTON)).performClick()

        // The thanks alert shows that the app finished the submission; the server is then asked
        // whether it recorded it.
        assertTrue(waitFor { alertMessage() == text(controller.get(), TranslationKey.FORM_THANKS_MESSAGE) })
        val survey = serverInsert(controller.get(), 302)
        assertTrue(survey.toString(), survey.optBoolean("alreadyCompleted"))
        // Closes the thanks alert with its positive button before the form is opened again.
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The app has the completed form from its schedule refresh: a second submission is refused.
        open(controller, "/form/302")
        // The app refuses the second opening with the already-filled-in message, not the form.
        assertTrue(waitFor { alertMessage() == text(controller.get(), TranslationKey.FORM_ALREADY_FILLED_IN_MESSAGE) })
    }

    @Test
    fun quizRunsThroughItsPagesToTheResultsAndIsNotOfferedAgain() {
        val controller = signedInToContent()
        val activity = controller.get()
        val quiz = answerQuiz(controller)
        // Taps Yes on the page after the last question; the results follow.
        view(quiz, Button::class.java, text(activity, TranslationKey.YES)).performClick()
        // the results page has a title and no text, so its title bar shows the results title
        assertTrue(view(quiz, TextView::class.java, text(activity, TranslationKey.QUIZ_RESULTS_TITLE)).isShown)
        // one of two right misses the quiz's pass mark of 2
        view(quiz, TextView::class.java, text(activity, TranslationKey.QUIZ_FAILED))
        // each result shows its question above its answer
        val results = views(quiz, TextView::class.java).filter { it.isShown }.associateBy { it.text.toString() }
        // Session.assertApart is given the first question's text view and its chosen answer's text
        // view.
        Session.assertApart(results.getValue("When was the club founded?"), results.getValue("1908"))
        // Quiz 303 as the server now lists it for this user.
        val stored = serverInsert(activity, 303)
        assertTrue(stored.toString(), stored.optBoolean("alreadyCompleted"))
        // The answer at index 1 of the question at index 1 is expected to hold exactly one vote
        // after this submission.
        assertEquals(1, stored.getJSONArray("questions").getJSONObject(1).getJSONArray("answers").getJSONObject(1).getInt("votes"))

        // Done leaves the quiz; its card, refreshed from the schedule, refuses a second submission.
        view(quiz, Button::class.java, text(activity, TranslationKey.QUIZ_DONE_BUTTON)).performClick()
        // Waits for a card whose form is marked as filled in, since the card only changes once the
        // schedule refresh arrives.
        quizCard(controller) { it.form.userDidFillInForm }.onClick(await(controller, MagazineFragment::class.java).requireView())
        assertTrue(waitFor { alertMessage() == text(activity, TranslationKey.FORM_ALREADY_FILLED_IN_MESSAGE) })
    }

    @Test
    fun ticketChannelShowsTheUsersTicketAsQrCode() {
        val controller = signedInToContent()
        // Channel 13 is expected to open a TicketFragment.
        openChannel(controller, 13)
        val root = await(controller, TicketFragment::class.java).requireView()
        // The ticket shows its holder's name; the lookup fails if it never appears.
        view(root, TextView::class.java, "Alex Moreno")
        var qr: Bitmap? = null
        // The first ImageView holding a BitmapDrawable supplies the QR image; it is polled because
        // the image may load later.
        waitFor { (views(root, ImageView::class.java).firstNotNullOfOrNull { it.drawable as? BitmapDrawable })?.bitmap.also { qr = it } != null }
        // The decoded QR content must equal the ticket code.
        assertEquals("T-1001", decode(qr!!))
    }

    @Test
    fun scannedTicketIsCheckedInOnce() {
        val controller = signedInToContent()
        // Channel 14 is expected to open the scanner fragment.
        openChannel(controller, 14)
        val root = await(controller, TicketScannerFragment::class.java).requireView()
        // The camera permission is granted before scanning, so the scan button launches the camera
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A 200×200 QR code for the ticket code acts as the camera's returned picture.
        val camera = QRCode.from("T-1001").withSize(200, 200).bitmap()
        val result = root.findViewById<TextView>(R.id.checkInResult)
        // The same ticket is scanned twice: the first scan checks it in, and the second reports it
        // as already used.
        for (expected in listOf("Checked in\nAlex Moreno", "Ticket already used\nAlex Moreno")) {
            root.findViewById<View>(R.id.scanButton).performClick()
            // The scan button starts an activity for a result; Robolectric records it here.
            val shot = shadowOf(controller.get()).nextStartedActivityForResult
            // The bitmap is returned under the "data" extra with RESULT_OK, as a camera capture
            // result.
            shadowOf(controller.get()).receiveResult(shot.intent, Activity.RESULT_OK, Intent().putExtra("data", camera))
            // The assertion message is the text the result view actually shows.
            assertTrue(result.text.toString(), waitFor { result.text.toString() == expected })
        }
    }

    /**
     * Copies the bitmap's ARGB pixels into a luminance source, binarizes them and reads them with
     * ZXing's QRCodeReader. The reader throws if it finds no code.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}

/** The poll on an app of its own: the earlier app starts of a class keep running in its JVM. */
class FormsPollTest : FormsJobs() {
    @Test
    fun answeredPollShowsTheServersCountAndIsNotOfferedAgain() {
        val controller = signedInToContent()
        open(controller, "/form/301")
        // The first form fragment is kept so that the second opening can be told apart from it.
        val first = await(controller, BasicTableFragment::class.java)
        // every answer shows, not only the first
        assertTrue(view(first.requireView(), Button::class.java, "Sam de Vries").isShown)
        view(first.requireView(), Button::class.java, "Alex Moreno").performClick()
        // If the wait fails, the assertion message is whatever alert text is showing.
        assertTrue(alertMessage(), waitFor { alertMessage() == text(controller.get(), TranslationKey.FORM_THANKS_MESSAGE) })
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The stand-in had 3 of 4 votes for the answer; with this one it is 4 of 5.
        view(first.requireView(), TextView::class.java, "80%")
        // the answer's percentage shows beside its text
        val results = views(first.requireView(), TextView::class.java).filter { it.isShown }.associateBy { it.text.toString() }
        // Session.assertApart is given the answer's text view and its percentage view.
        Session.assertApart(results.getValue("Alex Moreno"), results.getValue("80%"))
        assertTrue(serverInsert(controller.get(), 301).optBoolean("alreadyCompleted"))

        // Opening the poll again after voting.
        open(controller, "/form/301")
        // The check !== first skips the earlier fragment if the manager still holds it.
        val again = await(controller, BasicTableFragment::class.java) { it !== first }.requireView()
        view(again, TextView::class.java, "80%")
        // The second opening shows the result but no button for the answer already voted for.
        assertTrue(views(again, Button::class.java).none { it.text.toString() == "Alex Moreno" })
    }
}

/** The quiz without its opt-in page, on an app of its own: its last question is on screen when the results come. */
class FormsQuizWithoutOptInTest : FormsJobs() {
    @Test
    fun resultsAfterTheLastQuestionShowTheResultsHeader() {
        // Changes the insert list the StandIn server serves before the app signs in, so the app
        // loads the changed quiz; the cast is unchecked.
        val inserts = StandIn.storeField("inserts") as List<MutableMap<String, Any?>>
        val quiz = inserts.single { it["id"] == 303L }
        // Removes every question whose type is 7L from quiz 303.
        quiz["questions"] = (quiz["questions"] as List<Map<String, Any?>>).filter { it["type"] != 7L }
        val controller = signedInToContent()
        val activity = controller.get()
        val root = answerQuiz(controller)
        // the results page's title bar shows the results header, not the last question's counter
        view(root, TextView::class.java, text(activity, TranslationKey.QUIZ_RESULTS_TITLE))
        // Both the results title and the results header must appear once the last question is
        // answered.
        view(root, TextView::class.java, text(activity, TranslationKey.QUIZ_RESULT_HEADER_TITLE))
    }
}
