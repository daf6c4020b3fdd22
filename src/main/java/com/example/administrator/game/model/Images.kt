/*
 * Immutable record for one image entry that carries its Extra records in extraList; only id, image
 * and seq have fixed types.
 */
package com.example.administrator.game.model

data class Images(
    val bgImage: Any,
    val createTime: Any,
    val description: Any,
    val extraList: List<Extra>,
    val id: Int,
    val image: String,
    val imageBlur: Any,
    val imageFocus: Any,
    val imageShow: Any,
    val name: Any,
    val seq: Int,
    val voice: Any
)
