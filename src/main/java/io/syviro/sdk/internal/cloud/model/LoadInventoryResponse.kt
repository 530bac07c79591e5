/*
 * Decodes the inventory reply, which arrives either as a plain status object or as an array of
 * arrays of item entries. The adapter peeks at the first token to choose the path. On the array
 * path, entries that share an id are folded into one Item, and each later entry adds its relation
 * id to that item's instance ids.
 */
package io.syviro.sdk.internal.cloud.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import io.syviro.sdk.internal.repository.ReadTypeAdapter
import io.syviro.sdk.util.Provider

import java.io.IOException
import java.util.ArrayList

class LoadInventoryResponse(statusResponse: StatusResponse,
                            val inventory: List<Item>) : StatusResponse(statusResponse.success, statusResponse.error) {
    internal class Adapter(gsonProvider: Provider<Gson>) : ReadTypeAdapter<LoadInventoryResponse>(gsonProvider) {
        @Throws(IOException::class)
        override fun read(reader: JsonReader): LoadInventoryResponse {
            // Peeking does not consume the token, so whichever parse is chosen still sees the
            // whole value.
            return if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                // A plain status object carries no items
                val statusResponse = gson.fromJson<StatusResponse>(reader, StatusResponse::class.java)
                LoadInventoryResponse(statusResponse, arrayListOf())
            } else {
                // We receive an array of arrays of bundled items here.
                // Merge those items with identical ids to make it a single list.
                val itemMap = HashMap<String, Item>()

                gson.fromJson<JsonElement>(reader, JsonElement::class.java).asJsonArray.forEach {
                    it.asJsonArray.forEach {
                        val entry = gson.fromJson<InventoryEntry>(it, InventoryEntry::class.java)
                        // Example: entries (a, r1), (a, r2) and (b, r3) yield two items, with r2
                        // appended to a's instance ids.
                        if (itemMap.containsKey(entry.id)) {
                            (itemMap[entry.id]?.instanceIds as ArrayList<String>).add(entry.relationId)
                        } else {
                            itemMap[entry.id] = Item(entry)
                        }
                    }
                }

                // The result order follows HashMap iteration, not the order the server sent.
                LoadInventoryResponse(StatusResponse(true, null), ArrayList(itemMap.values))
            }
        }
    }
}
