/*
 * Immutable record for one extra entry; the data class generates equality, hashing and copy from
 * all nine properties.
 */
package com.example.administrator.game.model

data class Extra(
    val imagesId: Any,
    val image: Any,
    val imageBlur: Any,
    val imageFocus: Any,
    val seq: Int,
    val voice: Any,
    val createTime: Any,
    val updateTime: Any,
    val id: Int
)
