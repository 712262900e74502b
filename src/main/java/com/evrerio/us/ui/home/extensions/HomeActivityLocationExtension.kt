/*
 * Looks up the device's last known location and turns it into at most one street address.
 * requestLocationPermission checks fine, then coarse location permission, and goes to
 * getLastKnownLocation if either is granted; otherwise it launches the activity's permission
 * launcher for both. handlePermissionRequest takes a permission-result map and re-enters
 * requestLocationPermission on any grant, or passes null to handleAddress. getLastKnownLocation
 * reverse-geocodes the fused provider's last fix and hands the first result to handleAddress.
 */
package com.evrerio.us.ui.home.extensions

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.evrerio.us.ui.home.HomeActivity
import java.io.IOException
import java.util.Locale

val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

fun HomeActivity.requestLocationPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        getLastKnownLocation()
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        getLastKnownLocation()
    } else {
        // Both permissions are requested together so the user can grant either precision.
        requestPermissionsLauncher.launch(LOCATION_PERMISSIONS)
    }
}

fun HomeActivity.handlePermissionRequest(permission: Map<String, Boolean>) {
    when {
        // A missing key counts as denied; re-entering requestLocationPermission checks the grant
        // again with the system instead of trusting the map.
        permission.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> requestLocationPermission()
        permission.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> requestLocationPermission()
        else -> handleAddress(null)
    }
}

fun HomeActivity.getLastKnownLocation() {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
        location?.let { loc ->
            val geocoder = Geocoder(this, Locale.getDefault())
            // API 33+ uses the callback overload, which delivers the result asynchronously; older
            // versions use the blocking call, whose IOException becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(loc.latitude, loc.longitude, 1) { addresses ->
                    handleAddress(addresses.firstOrNull())
                }
            } else {
                @Suppress("DEPRECATION")
                val addresses: List<Address>? = try {
                    geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
                } catch (e: IOException) {
                    null
                }
                handleAddress(addresses?.firstOrNull())
            }
        }
    }
}

fun HomeActivity.handleAddress(address: Address?) {
    // Receives null when permission was denied, geocoding failed or no address matched.
    println(address)
}
