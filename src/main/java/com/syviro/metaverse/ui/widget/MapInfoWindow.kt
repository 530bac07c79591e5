/*
 * A data-bound info window whose only logic turns a distance in metres into a short localized
 * label for its layout.
 */
package com.syviro.metaverse.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syviro.metaverse.databinding.ViewMapInfoWindowBinding
import java.util.Locale

class MapInfoWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMapInfoWindowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Results are truncated by toInt, and %.01f uses the default locale, so the decimal mark may
     * be a comma.
     */
    fun setDistanceMeters(distance: Double) {
        // Countries using imperial units get feet/miles, everyone else metres/kilometres.
        binding.distanceText = when (Locale.getDefault().country) {
            "LR", "MM", "US" -> when {
                // For example, 250 m gives 820.2 ft and shows as 820ft.
                distance < 300 -> "%dft".format((distance * 3.28084).toInt())
                // Up to about ten miles one decimal is kept: 5000 m gives 3.1mi, while 20000 m
                // falls to the next branch as 12mi.
                distance < 16093 -> "%.01fmi".format(distance * 0.000621371)
                else -> "%dmi".format((distance * 0.000621371).toInt())
            }
            else -> when {
                // For example, 50.25 m shows as 50.3m; from 100 m whole metres are shown instead.
                distance < 100 -> "%.01fm".format(distance)
                distance < 1000 -> "%dm".format(distance.toInt())
                // For example, 2500 m gives 2.5km; from 100 km whole kilometres are shown, so
                // 123456 m gives 123km.
                distance < 100000 -> "%.01fkm".format(distance / 1000)
                else -> "%dkm".format((distance / 1000).toInt())
            }
        }
    }
}
