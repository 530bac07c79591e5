/*
 * Shows a modal bottom sheet with a QR code, driven by an injected view model that renders through
 * data binding and sends copy and share requests back as UI events. Injection happens in onAttach,
 * and the share value is passed to the view model in onCreate. The view is inflated and bound in
 * onCreateView. The fragment must be built with newInstance, because both argument keys are read
 * with non-null assertions. UI events are observed per view lifecycle, so a handler only runs
 * while a view exists.
 */
package com.syviro.metaverse.ui.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syviro.metaverse.databinding.DialogQrCodeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Modal bottom sheet which displays a QR code
 */
class QrCodeBottomSheetFragment : BottomSheetDialogFragment(), HasSupportFragmentInjector {

    private lateinit var binding: DialogQrCodeBottomSheetBinding

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModel: QrCodeBottomSheetViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModel and childFragmentInjector are set
        // before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // This outer observer is tied to the fragment's lifecycle, so it stays for the fragment's
        // whole life. Each new view lifecycle owner it receives gets its own binding owner and its
        // own uiEvent observer, and that observer ends when the view is destroyed.
        this.viewLifecycleOwnerLiveData.observe(this, Observer {
            binding.lifecycleOwner = it
            viewModel.uiEvent.observe(it, Observer { uiEvent ->
                when (uiEvent?.get()) {
                    is QrCodeBottomSheetViewModel.UiEvent.CopyToClipboard -> {
                        copyToClipboard()
                    }
                    is QrCodeBottomSheetViewModel.UiEvent.ShareOther -> {
                        // The intent comes from the arguments bundle filled by newInstance. The
                        // view model event carries no data of its own.
                        val sendIntent: Intent? = arguments!!.getParcelable(KEY_SEND_INTENT)

                        startActivity(sendIntent)
                    }
                }
            })
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs after onAttach, so viewModel has already been injected. A missing share
        // value throws here, which is why the fragment must come from newInstance.
        viewModel.setValue(arguments!!.getString(KEY_SHARE_VALUE)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogQrCodeBottomSheetBinding.inflate(inflater, container, false)
        // Layout expressions read from this view model. The binding's lifecycle owner is attached
        // later, by the observer registered in onAttach, once the view lifecycle owner is
        // published.
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Child fragments of this sheet are injected from the same component as the sheet.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector

    internal fun copyToClipboard() {
        // The same stored send intent serves both actions: here its subject becomes the clip label
        // and its text becomes the copied content.
        val intent: Intent = arguments?.getParcelable(KEY_SEND_INTENT)!!

        val clip: ClipData = ClipData.newPlainText(
            intent.getStringExtra(Intent.EXTRA_SUBJECT),
            intent.getStringExtra(Intent.EXTRA_TEXT)
        )


        val clipboard: ClipboardManager = requireContext().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Link copied", Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val KEY_SEND_INTENT = "send_intent"
        const val KEY_SHARE_VALUE = "share_value"
        /**
         * Both values go into the arguments bundle, so they survive the fragment being recreated
         * and are read back in onCreate and in the event handlers.
         */
        fun newInstance(
            shareValue: String,
            sendIntent: Intent
        ): QrCodeBottomSheetFragment {
            return QrCodeBottomSheetFragment().apply {
                arguments = bundleOf(
                    KEY_SHARE_VALUE to shareValue,
                    KEY_SEND_INTENT to sendIntent
                )
            }
        }
    }
}
