/*
 * Immutable record for one template, with every property typed String except the Int id.
 */
package com.example.administrator.game.model

data class Template(
    val createTime: String,
    val desc: String,
    val id: Int,
    val status: String,
    val templateName: String,
    val templatePath: String,
    val templateType: String
)
