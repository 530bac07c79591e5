/*
 * Maps the stored integer codes 0, 1 and 2 to AR modes; fromValue throws for any other code.
 */
package io.syviro.sdk.ui.ar

enum class ARMode(val value: Int) {
    AR_CORE(0),
    DEFAULT(1),
    NONE(2);

    companion object {
        fun fromValue(value: Int): ARMode {
            return when (value) {
                AR_CORE.value -> AR_CORE
                DEFAULT.value -> DEFAULT
                NONE.value -> NONE
                else -> throw IllegalArgumentException("Invalid value: $value")
            }
        }
    }
}
