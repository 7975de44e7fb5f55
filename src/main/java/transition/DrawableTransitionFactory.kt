package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.TransitionFactory

/** The images' transition: a loaded image fades in over its placeholder. */
class DrawableTransitionFactory :
    TransitionFactory<Drawable> by DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
