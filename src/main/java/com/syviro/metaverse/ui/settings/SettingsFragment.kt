/*
 * Runs the profile settings screen and bridges its view model to Android camera and permission
 * APIs. Layout bindings, toolbar menu clicks and photo-choice selections all go straight to the
 * view model. LiveData observers keep the save item's visibility and enabled state in sync, and
 * apply the top system inset. The view model asks for UI work through UiEvents: one shows a
 * take-or-select popup under the edit icon, and another starts a camera capture into a given file.
 * The camera and permission results come back through request code 1 and are reported to the view
 * model.
 */
package com.syviro.metaverse.ui.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.FragmentSettingsBinding
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.widget.TakeSelectPhotoView
import java.io.File

class SettingsFragment : MainActivity.Fragment<SettingsViewModel, FragmentSettingsBinding>() {
    override val viewModelClass = SettingsViewModel::class.java
    private val saveMenuItem get() = binding.toolbar.menu.findItem(R.id.save)
    /**
     * Built on first use. Measuring with an UNSPECIFIED spec lets the popup take the view's own
     * natural width and height.
     */
    private val takeSelectPhotoPopupWindow by lazy {
        val takeSelectPhotoView = TakeSelectPhotoView(requireContext())
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        takeSelectPhotoView.measure(measureSpec, measureSpec)
        takeSelectPhotoView.onSelectListener = viewModel
        PopupWindow(
            takeSelectPhotoView,
            takeSelectPhotoView.measuredWidth,
            takeSelectPhotoView.measuredHeight,
        )
    }

    override fun buildBindings(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(
            layoutInflater,
            container,
            false,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.toolbar.inflateMenu(R.menu.settings)
        binding.toolbar.setOnMenuItemClickListener(viewModel)
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)
        // A null value counts as false, so the save item stays hidden until the view model reports
        // true.
        viewModel.canSaveProfileChanges.observe(viewLifecycleOwner, Observer { canSave ->
            saveMenuItem.isVisible = canSave == true
        })
        // A null value counts as not busy. While busy, the keyboard is hidden and the byline field
        // loses focus.
        viewModel.isBusy.observe(viewLifecycleOwner, Observer { isBusy ->
            saveMenuItem.isEnabled = isBusy != true
            if (isBusy == true) {
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(binding.bylineEditLayout.editText?.windowToken, 0)
                binding.bylineEditLayout.editText?.clearFocus()
            }
        })
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer { insets ->
            with(binding.root) {
                // Only the top padding changes, and it follows the inset top. Null insets set it
                // to 0, and the other sides keep their current padding.
                setPadding(paddingLeft, insets?.top ?: 0, paddingRight, paddingBottom)
            }
        })
    }

    override fun handleUiEvent(event: UiEvent): Boolean {
        // Every event closes the popup first. A TakeSelectProfilePicture event then shows it
        // again, and any other event leaves it closed.
        takeSelectPhotoPopupWindow.dismiss()
        return when (event) {
            is SettingsViewModel.TakeSelectProfilePicture -> {
                takeSelectPhotoPopupWindow.showAsDropDown(binding.editIcon)
                true
            }
            is SettingsViewModel.TakeNewProfilePicture -> {
                takePicture(event.targetFile)
                true
            }
            else -> super.handleUiEvent(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAPTURE_PROFILE_ACTIVITY) {
            // Only success or failure is reported, and the result Intent is ignored. The image was
            // written to the target file passed through EXTRA_OUTPUT.
            viewModel.onEditProfileImageResult(resultCode == Activity.RESULT_OK)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == CAPTURE_PROFILE_ACTIVITY) {
            // The view model hears back only when the camera permission is granted. A denial, or a
            // request with no permissions in it, leads to no call at all.
            if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.editProfileImage()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * If no installed app can handle the capture intent, nothing is started and the view model
     * gets no result.
     */
    private fun takePicture(targetFile: File) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Wrap our image file requested as a content URI for an external app.
            val photoUri =
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.syviro.metaverse.fileprovider",
                    targetFile,
                )
            /* ensure that there's a camera activity to handle the intent */
            if (hasImageCaptureActivity(takePhotoIntent, photoUri)) {
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                @Suppress("DEPRECATION")
                startActivityForResult(takePhotoIntent, CAPTURE_PROFILE_ACTIVITY)
            }
        } else {
            // Ask for the camera permission; the result arrives in onRequestPermissionsResult.
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAPTURE_PROFILE_ACTIVITY)
        }
    }

    private fun hasImageCaptureActivity(
        takePhotoIntent: Intent,
        photoUri: Uri,
    ): Boolean {
        val context = requireContext()
        // The fold visits every matching activity and grants each one's package read and write
        // access to the URI. It returns true if any handler exists, and false if the list is
        // empty.
        return context.packageManager.queryIntentActivities(
            takePhotoIntent,
            PackageManager.MATCH_DEFAULT_ONLY,
        ).fold(false) { hasHandler, resolveInfo ->
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                photoUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
            true
        }
    }

    private companion object {
        /**
         * The permission request and the capture activity both use this code, so each result
         * callback recognises it.
         */
        const val CAPTURE_PROFILE_ACTIVITY = 1
    }
}
