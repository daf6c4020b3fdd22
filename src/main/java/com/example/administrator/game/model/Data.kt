/*
 * Holds one content record as an immutable value: names, image and voice paths, ids, seq and
 * status, plus a nested Images list and a Template.
 */
package com.example.administrator.game.model

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor field; all
 * fields are non-nullable, including those typed Any.
 */
data class Data(
    val age: String,
    val bgImages: String,
    val createTime: Any,
    val description: Any,
    val fileList: Any,
    val gamePath: String,
    val href: String,
    val hrefPrefix: String,
    val id: Int,
    val images: String,
    val imagesCurrent: String,
    val imagesFocus: String,
    val imagesList: List<Images>,
    val isFree: Any,
    val logo: String,
    val name: String,
    val parentId: Int,
    val picture: Any,
    val seq: Int,
    val simpleSpell: Any,
    val status: Int,
    val template: Template,
    val type: String,
    val voice: String,
    val voiceCorrect: String,
    val voiceError: String,
    val voiceFail: String,
    val voiceHome: String,
    val voicePrepare: Any,
    val voiceStart: Any,
    val voiceSuccess: String,
    val year: Any
)
