/*
 * Shows one item's details in a dialog. newInstance stores the item id in the arguments, onCreate
 * passes it to the injected view model, and onCreateView binds the inflated layout to that same
 * view model. The binding's lifecycle owner follows the view lifecycle, so the layout's LiveData
 * only updates while the dialog's view exists.
 */
package com.syviro.metaverse.ui.detail.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.syviro.metaverse.databinding.DialogItemDetailBinding
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class ItemDetailDialogFragment : DaggerAppCompatDialogFragment() {

    companion object {
        private const val ARGS_ITEM_ID = "item_id"

        fun newInstance(itemId: String) = ItemDetailDialogFragment().apply {
            arguments = bundleOf(ARGS_ITEM_ID to itemId)
        }
    }

    private lateinit var binding: DialogItemDetailBinding

    @Inject
    lateinit var viewModel: ItemDetailViewModel

    /**
     * Throws if the fragment was created without newInstance, because both the arguments and the
     * id are force-unwrapped.
     */
    private val itemId get() = arguments!!.getString(ARGS_ITEM_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view lifecycle owner is only published after onCreateView returns, so binding is
        // already initialized here; when the view is destroyed, the value becomes null and
        // detaches the binding.
        viewLifecycleOwnerLiveData.observe(this, Observer {
            binding.lifecycleOwner = it
        })

        viewModel.setItemId(itemId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogItemDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

}
