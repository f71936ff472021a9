/*
 * Supplies location helpers through one lazily created shared instance: formatting a latitude and
 * longitude as hemisphere-labelled text, and geocoding an address into a LatLng. Geocoding returns
 * null when no Geocoder is present, no match is found, or the lookup throws IOException.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import tai.mengzhu.circle.App

class LocationHelper {

  private val mLocationManager =
    App.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

  /**
   * 根据经纬度返回位置信息
   */
  fun formatLatLng(latitude: Double, longitude: Double): String {
    val numberFormat: NumberFormat = NumberFormat.getInstance()
    numberFormat.run {
      minimumFractionDigits = 2
      maximumFractionDigits = 2
    }
    // The sign becomes the hemisphere label and abs drops it, so zero counts as north or east; for
    // example -33.868, 151.209 yields 南纬33.87, 东经151.21.
    return (if (latitude >= 0) "北纬" else "南纬") + numberFormat.format(abs(latitude)) + ", " +
        (if (longitude >= 0) "东经" else "西经") + numberFormat.format(abs(longitude))
  }

  data class LatLng(val latitude: Double, val longitude: Double)

  fun getLatLngByAddress(address: String) =
    if (Geocoder.isPresent()) {
      val geocoder = Geocoder(App.appContext, Locale.getDefault())
      try {
        // Only the single best match is requested and used.
        val list = geocoder.getFromLocationName(address, 1)
        if (list != null && list.isNotEmpty()) {
          list[0].run {
            LatLng(latitude, longitude)
          }
        } else {
          null
        }
      } catch (e: IOException) {
        e.printStackTrace()
        null
      }
    } else {
      null
    }

  @SuppressLint("StaticFieldLeak")
  companion object {
    @Volatile
    private var instance: LocationHelper? = null

    // Double-checked locking on the companion object
    @JvmStatic
    fun getSharedInstance(): LocationHelper {
      return instance ?: synchronized(this) {
        // Rechecking inside the lock stops two threads that both saw null from creating separate
        // instances.
        instance ?: LocationHelper().also { instance = it }
      }
    }
  }
}
