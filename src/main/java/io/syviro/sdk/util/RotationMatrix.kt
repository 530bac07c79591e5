package io.syviro.sdk.util

import android.content.Context
import android.content.Context.SENSOR_SERVICE
import android.hardware.Sensor
import android.hardware.Sensor.TYPE_GAME_ROTATION_VECTOR
import android.hardware.Sensor.TYPE_ROTATION_VECTOR
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.SensorManager.SENSOR_DELAY_FASTEST
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Tracks the device rotation and exposes it as a 4x4 rotation matrix in [value].
 */
class RotationMatrix(context: Context) : LifecycleObserver, SensorEventListener {
    /**
     * Callback-interface emitted on update.
     *
     * @see [onRotationMatrixChanged]
     */
    fun interface OnRotationMatrixChangedListener {
        fun onRotationMatrixChanged(matrix: FloatArray)
    }

    /**
     * Assigns a lambda as [OnRotationMatrixChangedListener].
     *
     * @see [OnRotationMatrixChangedListener.onRotationMatrixChanged]
     */
    fun setOnRotationMatrixChangedListener(body: (FloatArray) -> Unit) {
        onRotationMatrixChangedListener = OnRotationMatrixChangedListener(body)
    }

    /**
     * Currently assigned [OnRotationMatrixChangedListener], if any.
     *
     * @see [OnRotationMatrixChangedListener.onRotationMatrixChanged]
     */
    var onRotationMatrixChangedListener: OnRotationMatrixChangedListener? = null

    private val sensorManager: SensorManager =
        context.getSystemService(SENSOR_SERVICE) as SensorManager

    private val rotationSensor: Sensor? = sensorManager.getDefaultSensor(TYPE_ROTATION_VECTOR)

    private val gameRotationSensor: Sensor? =
        sensorManager.getDefaultSensor(TYPE_GAME_ROTATION_VECTOR)

    /**
     * Current 4x4 rotation matrix, initially the identity.
     */
    val value: FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )

    var rotationQuaternionValues: FloatArray = FloatArray(4)

    var gameQuaternionValues: FloatArray = FloatArray(4)

    private var rotationValues: FloatArray? = null

    private val rotationVectorQuaternion: Quaternion = Quaternion()

    private var isCalibrating: Boolean = false

    private var isActive: Boolean = false

    var calibrationCount: Int = 0

    var calibrationGameCount: Int = 0

    var calibrationQuaternion: FloatArray? = null

    var calibrationGameQuat: FloatArray? = null

    var calibration: Quaternion? = null

    private var dbgPrintCount: Int = 0

    /**
     * Starts calibration by resetting the calibration state and registering for both the
     * rotation vector and the game rotation vector sensors.
     *
     * @see [stopCalibration]
     */
    fun beginCalibration() {
        val gameRotationSensor = this.gameRotationSensor
        isCalibrating = true
        calibration = null
        calibrationQuaternion = null
        calibrationCount = 0
        calibrationGameQuat = null
        calibrationGameCount = 0

        sensorManager.registerListener(this, rotationSensor, SENSOR_DELAY_FASTEST)
        sensorManager.registerListener(this, gameRotationSensor, SENSOR_DELAY_FASTEST)
    }

    /**
     * Stops calibration. Unregisters from all sensors if not active, otherwise only from the
     * rotation vector sensor, unless onStart registered that one.
     *
     * @see [beginCalibration]
     */
    fun stopCalibration() {
        isCalibrating = false
        // While active, the sensor registered in onStart stays registered and only the rotation
        // vector listener is removed unless it is that sensor.
        if (!isActive) {
            sensorManager.unregisterListener(this)
        } else if (gameRotationSensor != null) {
            sensorManager.unregisterListener(this, rotationSensor)
        }
    }

    /**
     * @see [LifecycleObserver]
     */
    @OnLifecycleEvent(ON_START)
    fun onStart() {
        isActive = true
        // The game rotation vector is preferred, and the rotation vector is used when it is
        // absent.
        val sensor = gameRotationSensor ?: rotationSensor
        sensorManager.registerListener(this, sensor, SENSOR_DELAY_FASTEST)
    }

    /**
     * @see [LifecycleObserver]
     */
    @OnLifecycleEvent(ON_STOP)
    fun onStop() {
        isActive = false
        // While calibrating, the sensors stay registered until stopCalibration.
        if (!isCalibrating) sensorManager.unregisterListener(this)
    }

    /**
     * @see [SensorEventListener.onAccuracyChanged]
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int): Unit = Unit

    /**
     * While calibrating, sums up the quaternions of both sensors. Otherwise applies the averaged
     * calibration to the low-pass filtered rotation vector and publishes the resulting matrix.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (isCalibrating) {
            if (event.sensor.type == TYPE_ROTATION_VECTOR) {

                // The quaternion is written as w, x, y, z.
                SensorManager.getQuaternionFromVector(rotationQuaternionValues, event.values)

                calibrationQuaternion?.run {
                    for (i in 0..3) {
                        rotationQuaternionValues[i] += this[i]
                    }
                }

                // A copy is needed because rotationQuaternionValues is overwritten on the next
                // event. Storing the same array would add each new quaternion to itself.
                calibrationQuaternion = rotationQuaternionValues.copyOf()
                calibrationCount++
            } else if (event.sensor.type == TYPE_GAME_ROTATION_VECTOR) {

                SensorManager.getQuaternionFromVector(gameQuaternionValues, event.values)

                calibrationGameQuat?.run {
                    for (i in 0..3) {
                        gameQuaternionValues[i] += this[i]
                    }
                }

                calibrationGameQuat = gameQuaternionValues.copyOf()
                calibrationGameCount++
            }
        } else {
            // With a game rotation sensor, rotation vector events outside calibration are dropped,
            // so only one sensor drives the matrix.
            if (gameRotationSensor != null && event.sensor.type == TYPE_ROTATION_VECTOR) return

            val q1 = calibrationQuaternion
            val q2 = calibrationGameQuat

            // Both sums exist only if each sensor delivered at least one event, so neither count
            // is zero here.
            if (q1 != null && q2 != null) {
                for (i in 0..3) {
                    // Turns the sums into averages in place. This runs on the first event after
                    // calibration only, because both sums are cleared below.
                    q1[i] /= calibrationCount.toFloat()
                    q2[i] /= calibrationGameCount.toFloat()
                }

                // Taking conj(game) * rotation gives the offset from the game rotation frame to
                // the rotation vector frame.
                val quat = Quaternion(q2)
                quat.conjugate()

                val q = quat * Quaternion(q1)
                // Zeroing x and y keeps only rotation about the z axis. Normalizing rescales it to
                // unit length, e.g. w=0.6, z=0.6 becomes about 0.707 each.
                q.x = 0f
                q.y = 0f
                q.normalize()

                calibration = q
            }

            calibrationQuaternion = null
            calibrationGameQuat = null

            // The first event passes through unfiltered. Later events are blended into
            // rotationValues in place.
            val filtered = lowPass(event.values, rotationValues)
            rotationValues = filtered

            rotationVectorQuaternion.setFromRotationVector(filtered)

            calibration?.run { rotationVectorQuaternion.preMult(this) }

            rotationVectorQuaternion.getRotationMatrix(value)
            // The listener gets the same value array on every update, so a snapshot must be
            // copied.
            onRotationMatrixChangedListener?.onRotationMatrixChanged(value)
        }
    }

    /**
     * Low-pass filters [input] into [output]; returns a copy of [input] if there is no previous [output].
     */
    private fun lowPass(input: FloatArray, output: FloatArray?): FloatArray {
        if (output == null) {
            return input.copyOf()
        }

        // Each step moves 15% toward the input, e.g. 0 with input 1 gives 0.15, then 0.2775.
        val alpha = 0.15f

        for (i in input.indices) {
            output[i] = output[i] + alpha * (input[i] - output[i])
        }

        return output
    }

    companion object {
        private const val TAG = "RotationMatrix"

        private const val DBG = false
    }
}
