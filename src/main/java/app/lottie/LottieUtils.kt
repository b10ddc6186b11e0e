package app.lottie

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

/**
 * Loads Lottie animations from the app's assets. Lottie caches each composition under its asset
 * name, so loading the same file again returns the cached result.
 */
object LottieUtils {

    fun load(context: Context, fileName: String): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromAsset(context, fileName)

    fun loadComposition(context: Context, fileName: String): LottieTask<LottieComposition> = load(context, fileName)

    fun fromAsset(context: Context, fileName: String): LottieTask<LottieComposition> = load(context, fileName)
}
