/*
 * Runs the full start-up path in one test. It resolves the launcher activity from the manifest,
 * pumps the main looper while the splash works, and rebuilds MainActivity from the intent the
 * splash started. It then walks the visible view tree for texts and draws the decor view twice
 * into a bitmap.
 */
package launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ralnodor.appsteam.stickersforwhatsapp.MainActivity
import stickerserver.StickerServer
import java.io.File
import java.time.Duration

/**
 * The start (README): runs the app in its host, Robolectric. Starts the stub sticker server, launches the manifest's
 * launcher activity, lets the splash hand over to MainActivity, then prints the home screen's visible texts and saves
 * a screenshot to target/home.png. Run only on demand: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Each step moves looper time 100 ms and sleeps 50 ms of real time so background threads can
     * post results; run(3) is 30 steps, 3 s of looper time.
     */
    private fun run(seconds: Int) = repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    @Test
    fun start() {
        StickerServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        println("Launching $launcher")
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<android.app.Activity>, launch).setup()
        run(3)
        // Robolectric records rather than starts the splash's next activity; its intent is read
        // here and replayed into MainActivity below.
        val next = shadowOf(splash.get()).nextStartedActivity
        println("Splash handed over to ${next?.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        run(10)
        val root = main.get().window.decorView
        println("Home screen shows:")
        texts(root).forEach { println("  $it") }
        // coerceAtLeast(1) avoids createBitmap's exception on a zero-size view.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        run(1) // the first draw starts the images' cross-fades; draw again once they are done
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/home.png")
    }

    /**
     * Walks depth-first over shown views only, dropping blank texts; a hidden parent hides its
     * whole subtree.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
