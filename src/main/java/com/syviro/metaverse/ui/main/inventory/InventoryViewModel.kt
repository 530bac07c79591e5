/*
 * View model built by injection, holding no state or logic.
 */
package com.syviro.metaverse.ui.main.inventory

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class InventoryViewModel @Inject constructor() : ViewModel()
