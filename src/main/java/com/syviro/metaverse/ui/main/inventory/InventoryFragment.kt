/*
 * Empty fragment that only receives an injected InventoryViewModel.
 */
package com.syviro.metaverse.ui.main.inventory

import com.syviro.metaverse.ui.BaseFragment
import javax.inject.Inject

class InventoryFragment : BaseFragment() {
    @Inject lateinit var viewModel: InventoryViewModel
}
