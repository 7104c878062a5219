package pp.elvodex.credit.utils.seaStats.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Runs a Bluetooth discovery and keeps the addresses and names of the devices found nearby.
 */
object BluetoothUtils {

    val devices = LinkedHashMap<String, String?>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
            devices[device.address] = try { device.name } catch (e: SecurityException) { null }
        }
    }

    fun scanDevices(context: Context) {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        context.applicationContext.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        try {
            if (adapter.isEnabled) adapter.startDiscovery()
        } catch (e: SecurityException) {
            // the scan permission was refused
        }
    }
}
