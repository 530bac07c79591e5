/*
 * Runs a frame loop posted on an overlay view every 16 ms. Each frame drops expired particles,
 * moves the rest by their speed and the shared acceleration, emits new ones at the set rate from
 * the emit point, and invalidates the overlay. Speed, angle and scale are sampled only at birth in
 * newParticle. Acceleration, rotation, fade-out and modifiers are read on every frame or draw, so
 * changing them affects particles already alive. emit starts the loop and adds the overlay once;
 * cancel stops the loop and removes the overlay.
 */
package io.syviro.support.particles

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import io.syviro.support.particles.modifiers.ScaleModifier

import java.util.Random

import kotlin.math.cos
import kotlin.math.sin

/**
 * Emits copies of one drawable from a point into a view laid over the parent. Speeds are in dp per
 * millisecond, accelerations in dp per square millisecond, angles in degrees clockwise from the
 * positive x axis (90 points down), the rotation speed in degrees per second. At most
 * maxParticles live at once, each for timeToLive milliseconds.
 */
class ParticleSystem(
    private val parent: ViewGroup,
    private val maxParticles: Int,
    drawable: Drawable?,
    private val timeToLive: Long
) {
    /**
     * Position and speed are in pixels and pixels per millisecond, since the dp values are
     * multiplied by density; startMillis is uptime at birth and gives the age.
     */
    private class Particle {
        var x = 0F
        var y = 0F
        var speedX = 0F
        var speedY = 0F
        var scale = 1F
        var startMillis = 0L
    }

    // Mutated, so the alpha set per particle does not reach other users of the resource.
    private val image = drawable?.mutate()
    private val density = parent.resources.displayMetrics.density
    private val random = Random()
    private val particles = ArrayList<Particle>()
    private val modifiers = ArrayList<ScaleModifier>()

    private var speedMin = 0F
    private var speedMax = 0F
    private var angleMin = 0
    private var angleMax = 0
    private var scaleMin = 1F
    private var scaleMax = 1F
    private var rotationSpeed = 0F
    private var accelerationX = 0F
    private var accelerationY = 0F
    private var fadeOutMillis = 0L

    private var emitX = 0
    private var emitY = 0
    private var particlesPerSecond = 0
    private var emitting = false
    private var lastUpdateMillis = 0L
    /**
     * Fraction of a particle owed by earlier frames, carried over so that low rates still emit.
     */
    private var pendingEmission = 0F

    private val particleView = ParticleView(parent.context)

    fun setSpeedModuleAndAngleRange(speedMin: Float, speedMax: Float, minAngle: Int, maxAngle: Int) {
        this.speedMin = speedMin
        this.speedMax = speedMax
        // A range that wraps through 0 degrees, such as 315 to 90, is taken as 315 to 450.
        angleMin = minAngle
        angleMax = if (maxAngle < minAngle) maxAngle + 360 else maxAngle
    }

    fun setScaleRange(minScale: Float, maxScale: Float) {
        scaleMin = minScale
        scaleMax = maxScale
    }

    fun addModifier(modifier: ScaleModifier) {
        modifiers.add(modifier)
    }

    fun setFadeOut(millis: Long) {
        fadeOutMillis = millis
    }

    fun setRotationSpeed(degreesPerSecond: Float) {
        rotationSpeed = degreesPerSecond
    }

    /**
     * Splits the acceleration into x and y parts; for example, angle 90 puts all of it on y,
     * pointing down the screen.
     */
    fun setAcceleration(acceleration: Float, angle: Int) {
        val radians = Math.toRadians(angle.toDouble())
        accelerationX = (acceleration * cos(radians)).toFloat()
        accelerationY = (acceleration * sin(radians)).toFloat()
    }

    fun emit(x: Int, y: Int, particlesPerSecond: Int) {
        updateEmitPoint(x, y)
        this.particlesPerSecond = particlesPerSecond
        // A second emit while running only moves the point and changes the rate; it does not post
        // a second frame loop.
        if (!emitting) {
            emitting = true
            lastUpdateMillis = SystemClock.uptimeMillis()
            // The parent check keeps the overlay from being added twice when emit follows an
            // earlier emit.
            if (particleView.parent == null) {
                parent.addView(particleView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            particleView.postDelayed(frame, FRAME_MILLIS)
        }
    }

    fun updateEmitPoint(x: Int, y: Int) {
        emitX = x
        emitY = y
    }

    /**
     * Stops emitting at once and removes every particle.
     */
    fun cancel() {
        // Clearing the flag also makes any frame already posted return at once.
        emitting = false
        particleView.removeCallbacks(frame)
        particles.clear()
        parent.removeView(particleView)
    }

    private val frame = object : Runnable {
        override fun run() {
            if (!emitting) return
            val now = SystemClock.uptimeMillis()
            // The first frame measures from the time emit set, so elapsed starts near
            // FRAME_MILLIS.
            val elapsed = now - lastUpdateMillis
            lastUpdateMillis = now

            // Expired particles are removed before moving, so a particle lives until the first
            // frame at or after timeToLive.
            particles.removeAll { now - it.startMillis >= timeToLive }
            particles.forEach {
                // Speed is updated before position, so this frame's acceleration already moves the
                // particle.
                it.speedX += accelerationX * density * elapsed
                it.speedY += accelerationY * density * elapsed
                it.x += it.speedX * elapsed
                it.y += it.speedY * elapsed
            }
            // For example, at 60 per second and 16 ms, 0.96 is added; the next frame reaches 1.92,
            // emits one particle and keeps 0.92.
            pendingEmission += particlesPerSecond * elapsed / 1000F
            while (pendingEmission >= 1F) {
                pendingEmission -= 1F
                // At the cap, the owed particle is dropped rather than kept for later.
                if (particles.size < maxParticles) particles.add(newParticle(now))
            }
            particleView.invalidate()
            particleView.postDelayed(this, FRAME_MILLIS)
        }
    }

    private fun newParticle(now: Long) = Particle().apply {
        x = emitX.toFloat()
        y = emitY.toFloat()
        val speed = (speedMin + random.nextFloat() * (speedMax - speedMin)) * density
        // The bound is inclusive: for a range of 315 to 450, nextInt(136) yields 315 to 450
        // degrees; cos and sin handle angles past 360.
        val angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1).toDouble())
        speedX = (speed * cos(angle)).toFloat()
        speedY = (speed * sin(angle)).toFloat()
        scale = scaleMin + random.nextFloat() * (scaleMax - scaleMin)
        startMillis = now
    }

    private inner class ParticleView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // Without a drawable, nothing is drawn, though the frame loop still runs.
            val drawable = image ?: return
            val now = SystemClock.uptimeMillis()
            val halfWidth = drawable.intrinsicWidth / 2
            val halfHeight = drawable.intrinsicHeight / 2
            // Bounds are centred on the origin, so the translate below puts the image's centre on
            // the particle.
            drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight)
            particles.forEach {
                val age = now - it.startMillis
                // Each modifier's factor at this age multiplies the particle's own scale.
                val scale = modifiers.fold(it.scale) { scale, modifier -> scale * modifier.scaleAt(age) }
                val timeLeft = (timeToLive - age).coerceAtLeast(0L)
                // For example, with timeToLive 1000, fade-out 200 and age 900, timeLeft is 100 and
                // the alpha is 25500/200 = 127; with fade-out 0, the alpha stays 255.
                drawable.alpha = if (timeLeft < fadeOutMillis) (255 * timeLeft / fadeOutMillis).toInt() else 255
                canvas.save()
                canvas.translate(it.x, it.y)
                // The rotation grows with age and has no start angle of its own.
                canvas.rotate(rotationSpeed * age / 1000F)
                canvas.scale(scale, scale)
                drawable.draw(canvas)
                canvas.restore()
            }
        }
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
