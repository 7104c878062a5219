package pp.elvodex.credit.utils.seaStats.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Listens to the given sensors (accelerometer, magnetometer) and keeps the last reading of each
 * sensor type.
 */
object SensorUtils : SensorEventListener {

    private val values = HashMap<Int, FloatArray>()

    fun registerListeners(sensorManager: SensorManager?, sensors: List<Pair<Sensor?, Int>>) {
        sensors.forEach { (sensor, _) ->
            sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
    }

    fun unregisterListeners(sensorManager: SensorManager?) {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        values[event.sensor.type] = event.values.clone()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
